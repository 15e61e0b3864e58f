/*
 * Takes an order through submission, shipping and receipt, then exercises after-sale and rating
 * screens under Robolectric against the rule's shop server. received builds that state:
 * MyOrdersTest.submit places the order, MyOrderApi.ship marks it shipped, and the details screen
 * confirms receipt, so each test starts from a received order of one product. pickPhoto writes a
 * real JPEG where MediaStore says the image lives and picks it in PhotoSelectActivity, so uploads
 * carry a decodable file. Each screen is started from the intent the previous one produced, and
 * outcomes are read from the server's state arrays and last requests.
 */
package com.ixrabex.shop.usercenter;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.quademex.utils.Constants;
import cn.com.quademex.utils.galleryfinal.PhotoSelectActivity;
import cn.com.quademex.views.StarBar;

import com.google.gson.JsonObject;
import com.ixrabex.shop.R;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.evaluate.view.activity.EvaluateActivity;
import com.ixrabex.shop.evaluate.view.holder.EvaluateHolder;
import com.ixrabex.shop.usercenter.view.activity.AllOrderActivity;
import com.ixrabex.shop.usercenter.view.activity.ApplyForAfterSaleActivity;
import com.ixrabex.shop.usercenter.view.activity.EvaluateSuccessActivity;
import com.ixrabex.shop.usercenter.view.activity.OrderDetailsActivity;
import com.ixrabex.shop.usercenter.view.activity.OrderRatingSheetActivity;
import com.ixrabex.shop.usercenter.view.activity.ProductRatingSheetActivity;
import com.ixrabex.shop.usercenter.view.activity.RefundAfterSaleListActivity;
import com.ixrabex.shop.usercenter.view.activity.SupplementaryNotesActivity;
import com.ixrabex.shop.usercenter.view.fragment.PendingEvaluationFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import shopserver.MyOrderApi;
import shopserver.ProductApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.fromUserTab;
import static com.ixrabex.shop.Screens.lastLabel;
import static com.ixrabex.shop.Screens.logIn;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static com.ixrabex.shop.usercenter.MyOrdersTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** after-sale of a received order's line (reason, refund, a photo from the picker, the list of services) and its ratings */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AfterSaleTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    private final ShopServer server = rule.server;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test: logs member 8001 in, grants the permissions listed in Constants, and
     * mounts external storage, where pickPhoto writes its file.
     */
    @Before
    public void setUp() {
        logIn(server, "8001");
        shadowOf(app).grantPermissions(Constants.permissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aLineAppliedForWithAReasonAndAPhotoIsListedAndASecondApplicationIsRefused() throws Exception {
        // Product 1004 costs 89.00 with 10.00 freight, so the order total reads ￥99.00.
        OrderDetailsActivity details = received("1004", "￥99.00");
        tap(root(details), "申请售后");
        // The intent is kept because the same form is opened again from it at the end of the test.
        Intent apply = shadowOf(details).getNextStartedActivity();
        ApplyForAfterSaleActivity form = start(ApplyForAfterSaleActivity.class, apply);
        View root = root(form);
        await(() -> shows(root, "坚果礼盒 每日坚果30袋") && shows(root, "李小依"));
        tap(root, "请选择");
        // The reason list is a dialog, so its decor view is the root for the tap.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "质量问题");
        await(() -> shows(root, "建议您描述问题并上传问题商品的图片"));
        // The refund is the line's goods price, 89.00, without the 10.00 freight included in the
        // order's 99.00.
        assertTrue(shows(root, "￥89.00"));
        pickPhoto(form);
        EditText mobile = form.findViewById(R.id.et_mobile);
        mobile.setText("1380000001"); // the contact's mobile typed in full: a wrong one is refused
        tap(root, "提交");
        // tap idles the looper, so the refusal toast for the ten-digit number can be read at once.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        mobile.setText("13800000009");
        tap(root, "提交");
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent list = shadowOf(form).getNextStartedActivity();
        assertEquals(RefundAfterSaleListActivity.class.getName(), list.getComponent().getClassName());

        RefundAfterSaleListActivity services = start(RefundAfterSaleListActivity.class, list);
        // Both texts come from the list screen's own request to the server, so the test polls for
        // them.
        await(() -> shows(root(services), "待审核") && shows(root(services), "退款：￥89.00"));
        JsonObject service = ProductApi.state(server, "afterSales").get(0).getAsJsonObject();
        assertEquals("2", service.get("saleType").getAsString());
        assertEquals("质量问题", service.get("reason").getAsString());
        assertEquals("13800000009", service.get("mobile").getAsString());
        // The photo field holds the uploaded file's URL under the server's base URL.
        assertTrue(service.get("photos").getAsString().contains(server.baseUrl() + "upload/1.jpg"));
        try (InputStream in = new URL(server.baseUrl() + "upload/1.jpg").openStream()) {
            // Decoding the upload checks that the picked file's bytes arrived: its width of 40
            // matches the 40 by 30 bitmap that pickPhoto wrote.
            assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
        }
        String serviceId = service.get("serviceId").getAsString();
        services.findViewById(R.id.btn_payment).performClick();
        // The page URL must name this service and then carry the session; it is checked only up to
        // the session parameter.
        assertTrue(shadowOf(services).getNextStartedActivity().getStringExtra("url")
                .startsWith("https://h.shop.example/#/afterSaleDetail?serviceId=" + serviceId + "&jsessionId="));
        // the details page's bridge (toSupplementPage) adds a note
        SupplementaryNotesActivity notes = start(SupplementaryNotesActivity.class, new Intent(app, SupplementaryNotesActivity.class).putExtra("serviceId", serviceId));
        ((EditText) notes.findViewById(R.id.et_rating)).setText("外包装也破了");
        tap(root(notes), "提交");
        // The note is appended to the same service object read above, so its notes array can be
        // polled directly.
        await(() -> service.getAsJsonArray("notes").size() == 1);
        assertEquals("mallAfterSaleApi/supplementaryNotes", lastLabel(server, "order/mallAfterSaleApi/supplementaryNotes"));
        assertEquals("外包装也破了", service.getAsJsonArray("notes").get(0).getAsJsonObject().get("note").getAsString());

        // the same line again, as a screen opened before the first application
        View again = root(start(ApplyForAfterSaleActivity.class, apply));
        await(() -> shows(again, "坚果礼盒 每日坚果30袋"));
        tap(again, "请选择");
        // A different reason is chosen, so the refusal below comes from the line already having a
        // service, not from repeating the same choice.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "无理由退货");
        await(() -> shows(again, "请注意保持商品的完好，寄回全套商品（包含附件，赠品等）"));
        tap(again, "提交");
        // The refusal arrives with a server answer, so the toast is polled, and the server must
        // still hold a single service.
        await(() -> "该商品已申请售后，请勿重复申请".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ProductApi.state(server, "afterSales").size());
    }

    @Test
    public void theStoreIsRatedOnItsSheetAndAProductFromTheToRateTabShowsInItsReviewsWithPhotos() throws Exception {
        // Product 1002 at its 35.00 activity price plus 8.00 freight gives the ￥43.00 total.
        OrderDetailsActivity details = received("1002", "￥43.00");
        String id = details.getIntent().getStringExtra("order_id");
        tap(root(details), "评价晒单");
        OrderRatingSheetActivity sheet = start(OrderRatingSheetActivity.class, shadowOf(details).getNextStartedActivity());
        await(() -> shows(root(sheet), "烟台红富士苹果 5斤"));
        // The sheet is submitted without touching the stars, so the request carries the sheet's
        // defaults, such as packing 5.
        tap(root(sheet), "提交");
        await(() -> shows(root(sheet), "评价成功"));
        ShopServer.Request rating = server.lastRequest();
        assertEquals(id, rating.str("orderId"));
        assertEquals("2", rating.str("shopId"));
        assertEquals("5", rating.str("packing"));
        assertEquals("2", rating.str("evaluateType"));

        // fromUserTab opens the 我的 tab, taps 待评价, and returns the intent that tap starts;
        // AllOrderActivity is started from it.
        AllOrderActivity orders = start(AllOrderActivity.class, fromUserTab("待评价"));
        View toRate = null;
        // AllOrderActivity holds several fragments, so the to-rate list's view is found by its
        // type.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof PendingEvaluationFragment) toRate = f.getView();
        }
        // The lambdas below need an effectively final copy of the view.
        View tab = toRate;
        await(() -> shows(tab, "烟台红富士苹果 5斤"));
        tap(tab, "评价晒单");
        // The tap happens inside the fragment, but the start is recorded on its activity, so the
        // intent is read from orders.
        ProductRatingSheetActivity product = start(ProductRatingSheetActivity.class, shadowOf(orders).getNextStartedActivity());
        ((StarBar) product.findViewById(R.id.star_quality)).setStarMark(4);
        ((EditText) product.findViewById(R.id.et_rating)).setText("脆甜多汁");
        pickPhoto(product);
        tap(root(product), "提交");
        await(() -> shadowOf(product).peekNextStartedActivity() != null);
        Intent success = shadowOf(product).getNextStartedActivity();
        assertEquals("orderEvaluate/addEvaluate", lastLabel(server, "user/orderEvaluate/addEvaluate"));
        assertEquals(EvaluateSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(id, success.getStringExtra("order_id"));
        start(EvaluateSuccessActivity.class, success);

        // product details' "all reviews"
        EvaluateActivity reviews = start(EvaluateActivity.class, new Intent(app, EvaluateActivity.class).putExtra("productLable", "P1002"));
        // The count of 1 on this tab is this test's review, the only one here with a photo.
        await(() -> shows(root(reviews), "有图(1)"));
        tap(root(reviews), "有图(1)");
        RecyclerView list = reviews.findViewById(R.id.rv_evaluate);
        // A holder for position 1 exists only after the RecyclerView has laid that row out, so the
        // count of 2 and the holder are awaited together.
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        EvaluateHolder review = (EvaluateHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("脆甜多汁", review.textEvaluate.getText().toString());
        // The name is checked in its masked form, as the review list shows it.
        assertEquals("小***", review.textName.getText().toString());
        assertEquals(4, (int) review.star.getStarMark());
        assertEquals(1, review.rvPhoto.getAdapter().getItemCount());
    }

    /** an order of the product, submitted, shipped, and received in its details */
    private OrderDetailsActivity received(String productId, String price) {
        // submit returns the new order's id, and the details screen is opened with that id.
        String id = MyOrdersTest.submit(server, productId, price);
        MyOrderApi.ship(server, id);
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class).putExtra("order_id", id));
        await(() -> shows(root(details), "确认收货"));
        tap(root(details), "确认收货");
        // Confirming receipt asks in a dialog, answered here with 是.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        // 交易成功 appears once receipt is recorded, leaving the order ready for after-sale and
        // rating.
        await(() -> shows(root(details), "交易成功"));
        return details;
    }

    /** a photo on the device (in MediaStore), picked in the picker that the screen's "add" cell opens */
    private void pickPhoto(Activity screen) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_1.jpg");
        // The row is inserted with only a display name; the query then reads back the DATA path
        // that the provider gave the new row.
        Cursor row = app.getContentResolver().query(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File photo = new File(row.getString(0));
        row.close();
        // The folders on that path may not exist yet, so they are created before the file is
        // written.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 40 by 30 pixels; the first test reads the width of 40 back from the upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.findViewById(R.id.img_add).performClick();
        // The picker's start is read from the application's record of started activities, not from
        // the screen.
        PhotoSelectActivity picker = start(PhotoSelectActivity.class, shadowOf(app).getNextStartedActivity());
        GridView grid = picker.findViewById(R.id.gv_photo);
        // The grid is polled until it lists the single photo inserted above.
        await(() -> grid.getCount() == 1);
        // performItemClick with position 0 selects that photo without needing a cell view that has
        // been laid out.
        grid.performItemClick(null, 0, 0);
        tap(root(picker), "完成");
    }
}
