/*
 * opens the promotion and coupon product lists with the extras their callers pass, and adds items
 * through each row's add button. After each add it checks the toast, the cart badge and the
 * server's cart lines. No member logs in, so a new line carries the serial number held by
 * PublicDataUtils
 */
package com.ixrabex.shop.shopdetails;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.quademex.utils.PublicDataUtils;

import com.google.gson.JsonObject;
import com.ixrabex.shop.ShopServerRule;
import com.ixrabex.shop.R;
import com.ixrabex.shop.coupons.view.activity.CouponsForGoodsActivity;
import com.ixrabex.shop.shopcart.view.activity.ShopCartPromotionActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ProductApi;
import shopserver.ShopServer;

import static com.ixrabex.shop.Screens.await;
import static com.ixrabex.shop.Screens.shows;
import static com.ixrabex.shop.Screens.start;
import static com.ixrabex.shop.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the products of a promotion and of a coupon, added to the cart from the list */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {

    @Rule
    public final ShopServerRule rule = new ShopServerRule();
    /**
     * set after rule by declaration order, so this reads this test's server
     */
    private final ShopServer server = rule.server;



    /** taps the add-to-cart button of the list's item at position */
    private static void addToCart(RecyclerView list, int position) {
        // the position must be laid out, because only laid-out positions have a holder
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_add_shopcart).performClick();
    }

    @Test
    public void aPromotionListAddsToTheCart() {
        ShopDetailsActivity details = ShopDetailsTest.details("1001", "P1001");
        View detailsRoot = details.getWindow().getDecorView();
        await(() -> shows(detailsRoot, "鲜果限时直降"));
        tap(detailsRoot, "鲜果限时直降");
        Intent intent = shadowOf(details).getNextStartedActivity();
        // tapping the promotion passes its activity id to the list
        assertEquals("300", intent.getStringExtra("activityId"));

        ShopCartPromotionActivity activity = start(ShopCartPromotionActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.promotion_rv);
        await(() -> shows(root, "活动商品限时直降，售完即止"));
        // three products are in the promotion
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(shows(root, "烟台红富士苹果 5斤") && shows(root, "￥35.00") && shows(root, "￥39.90"));

        // position 1 holds the apples, which join the cart carrying the activity id
        addToCart(list, 1);
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView badge = activity.findViewById(R.id.tv_shopcart_num);
        assertEquals("1", badge.getText().toString());
        JsonObject line = ProductApi.state(server, "carts").get(0).getAsJsonObject();
        assertEquals("1002", line.get("productId").getAsString());
        assertEquals("300", line.get("activityIds").getAsString());
        assertEquals(PublicDataUtils.getInstance(activity).getSerialNumber(), line.get("serialNumber").getAsString());

        // a sold-out product is refused
        addToCart(list, 2);
        await(() -> "加入购物车失败".equals(ShadowToast.getTextOfLatestToast()));
        // the refusal adds no line
        assertEquals(1, ProductApi.state(server, "carts").size());

        // an activity that is over
        Intent ended = new Intent(RuntimeEnvironment.getApplication(), ShopCartPromotionActivity.class);
        ended.putExtra("activityId", "301");
        ended.putExtra("shopId", "1");
        View endedRoot = start(ShopCartPromotionActivity.class, ended).getWindow().getDecorView();
        // an ended activity shows its notice instead of the products
        await(() -> shows(endedRoot, "您来晚了，活动结束了"));
    }

    @Test
    public void theProductsOfACouponAddToTheCart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponsForGoodsActivity.class);
        // the list reads these extras to fetch the coupon's products
        intent.putExtra("couponType", "4");
        intent.putExtra("couponTypeIds", "11");
        intent.putExtra("receiveCouponId", "");
        intent.putExtra("fullCut", "满100减10");
        intent.putExtra("isAnd", "0");
        intent.putExtra("shopIds", "2");
        CouponsForGoodsActivity activity = start(CouponsForGoodsActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.promotion_rv);
        await(() -> shows(root, "智利车厘子 2斤装"));
        assertTrue(shows(root, "以下商品可使用 满100减10 优惠券"));
        // ten products qualify for the coupon
        assertEquals(10, list.getAdapter().getItemCount());

        addToCart(list, 0);
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_shopcart_num)).getText().toString());
        assertEquals("1001", ProductApi.state(server, "carts").get(0).getAsJsonObject().get("productId").getAsString());

        // the cart button opens the cart screen
        tap(root, "购物车");
        assertEquals("com.ixrabex.shop.shopcart.view.activity.ShopCartActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
