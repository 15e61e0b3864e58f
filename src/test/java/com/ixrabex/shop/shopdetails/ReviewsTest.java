/*
 * follows a product's reviews from the details summary into the review list, where position 0 is
 * not a review row and reviews start at position 1. Paging and the with-photos filter are checked
 * through adapter counts. Holders are read only after scrolling and idling the main looper, since
 * a position has a holder only while it is laid out. A photo click opens the picture browser at
 * that photo
 */
package com.ixrabex.shop.shopdetails;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.R;
import com.ixrabex.shop.evaluate.view.activity.EvaluateActivity;
import com.ixrabex.shop.evaluate.view.holder.EvaluateHolder;
import com.ixrabex.shop.shopdetails.view.activity.BrowsePicturesActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** reviews of a product: all or with photos, paging, a photo opens the pictures */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();

    @Test
    public void reviewsFilteredToThoseWithPhotosAndPaged() {
        ShopDetailsActivity details = ShopDetailsTest.details("1001", "P1001");
        View detailsRoot = details.getWindow().getDecorView();
        await(() -> shows(detailsRoot, "评价(11)"));
        assertTrue(shows(detailsRoot, "好评率 81%"));
        assertTrue(shows(detailsRoot, "很新鲜，个头大"));
        tap(detailsRoot, "查看全部");
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals("P1001", intent.getStringExtra("productLable"));

        EvaluateActivity activity = start(EvaluateActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.rv_evaluate);
        await(() -> shows(root, "全部(11)"));
        assertTrue(shows(root, "有图(3)"));
        assertTrue(shows(root, "4.3分"));
        // one row before the reviews, plus the first page of 10
        assertEquals(1 + 10, list.getAdapter().getItemCount());

        // the next page comes when the list is scrolled to its end
        list.smoothScrollToPosition(10);
        await(() -> list.getAdapter().getItemCount() == 1 + 11);
        list.scrollToPosition(0);
        // idling lets the list lay out again, so holders exist for the visible positions
        shadowOf(Looper.getMainLooper()).idle();

        tap(root, "有图(3)");
        // the filter replaces the list with the 3 reviews that have photos
        await(() -> list.getAdapter().getItemCount() == 1 + 3);
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("木木", ((EvaluateHolder) list.findViewHolderForAdapterPosition(3)).textName.getText().toString());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("果果", ((EvaluateHolder) list.findViewHolderForAdapterPosition(2)).textName.getText().toString());

        EvaluateHolder first = (EvaluateHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("小依", first.textName.getText().toString());
        // child 1 is the second photo of the first review
        first.rvPhoto.getChildAt(1).findViewById(R.id.img_evaluate).performClick();
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(Arrays.asList("https://img.shop.example/r1.jpg", "https://img.shop.example/r2.jpg"),
                pictures.getStringArrayListExtra("list"));
        // the index of the clicked photo in the review's photo list
        assertEquals(1, pictures.getIntExtra("position", 0));
        View browse = start(BrowsePicturesActivity.class, pictures).getWindow().getDecorView();
        // the browser counts from 1, so position 1 of 2 photos shows 2/2
        assertTrue(shows(browse, "2/2"));
    }
}
