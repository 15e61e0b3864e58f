/*
 * Shows one row of the home recommendation list, with up to two products side by side, and sends
 * clicks on them to the product detail screen. The constructor binds the views and keeps the
 * vertical divider as tall as the left column. setViews stores the RecommendBean and fills each
 * side. It calls price, which picks either the commission layout (hasCommissionPrice) or the plain
 * layout (noCommissionPrice) and may show PV/BV values. setViews must run before any click,
 * because onViewClick and price both read the stored bean. Favourite-star clicks go to
 * recommendProductCallback, which the owner assigns.
 */
package com.ixrabex.shop.home.view.viewholder;

import android.content.Intent;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.SquareImageView;

import com.ixrabex.shop.R;
import com.ixrabex.shop.home.model.bean.HomeListBean;
import com.ixrabex.shop.home.model.bean.RecommendBean;
import com.ixrabex.shop.home.view.ProductFavChangedListener;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;

import java.text.DecimalFormat;
import java.util.HashMap;

public class RecommendGoodsHolder extends RecyclerView.ViewHolder {

    /**
     * Always gives two decimal places and at least one integer digit, so 0.5 prints as "0.50" and
     * 1234.5 as "1234.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("###0.00");
    @BindView(R.id.recommend_left_layout)
    View leftView;
    @BindView(R.id.recommend_item_bottom_divider)
    View horizontalDivider;
    @BindView(R.id.divider)
    View verticalDivder;
    @BindView(R.id.guess_goods_icon_left)
    SquareImageView guessGoodsIconLeft;
    @BindView(R.id.guess_goods_desc_left)
    TextView guessGoodsDescLeft;
    @BindView(R.id.guess_goods_name_left)
    TextView guessGoodsNameLeft;
    @BindView(R.id.guess_goods_price_left)
    TextView guessGoodsPriceLeft;
    @BindView(R.id.guess_goods_original_price_left)
    TextView originalPriceLeft;
    @BindView(R.id.guess_goods_fav_left)
    ImageView guessGoodsFavLeft;
    @BindView(R.id.guess_goods_straight_down_left)
    TextView straightDownLeft;
    @BindView(R.id.guess_goods_full_cut_left)
    TextView fullCutLeft;
    @BindView(R.id.recommend_right_layout)
    View rightView;
    @BindView(R.id.guess_goods_icon_right)
    SquareImageView guessGoodsIconRight;
    @BindView(R.id.guess_goods_desc_right)
    TextView guessGoodsDescRight;
    @BindView(R.id.guess_goods_name_right)
    TextView guessGoodsNameRight;
    @BindView(R.id.guess_goods_price_right)
    TextView guessGoodsPriceRight;
    @BindView(R.id.guess_goods_original_price_right)
    TextView originalPriceRight;
    @BindView(R.id.guess_goods_fav_right)
    ImageView guessGoodsFavRight;
    @BindView(R.id.guess_goods_straight_down_right)
    TextView straightDownRight;
    @BindView(R.id.guess_goods_full_cut_right)
    TextView fullCutRight;
    @BindView(R.id.flag_is_direct_left)
    View isDirectViewLeft;
    @BindView(R.id.flag_is_direct_right)
    View isDirectViewRight;
    @BindView(R.id.salePrice_left)
    View salePrice_left;
    @BindView(R.id.tv_make_money_left)
    View makeMoneyLeft;
    @BindView(R.id.iv_discount_price_left)
    View iv_discount_price_left;
    @BindView(R.id.salePrice_Right)
    View salePrice_Right;
    @BindView(R.id.tv_make_money_right)
    View makeMoneyRight;
    @BindView(R.id.iv_discount_price_right)
    View iv_discount_price_right;
    /**
     * These two containers are looked up by hand in the constructor rather than bound, because
     * each one holds children with the same ids.
     */
    View pvbvLayoutLeft;
    View pvbvLayoutRight;
    /**
     * Found inside their side's container, so the same tv_pv and tv_bv ids resolve to separate
     * views for the left and right sides.
     */
    private final TextView tv_pv_left;
    private final TextView tv_pv_right;
    private final TextView tv_bv_left;
    private final TextView tv_bv_right;
    /**
     * Set by setViews and read later by click handling and price, so it holds the pair that is
     * currently shown.
     */
    private RecommendBean bean;
    private String channelName;


    public RecommendGoodsHolder(View itemView, String channelName) {

        super(itemView);
        this.channelName = channelName;
        ButterKnife.bind(this, itemView);
        // Runs on every layout pass. It copies the left column's measured height onto the vertical
        // divider, so the divider spans the row even when the left content grows.
        leftView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = leftView.getMeasuredHeight();
                ViewGroup.LayoutParams params = verticalDivder.getLayoutParams();
                // Returning early when the height already matches stops setLayoutParams from
                // requesting yet another layout, which would start the listener again in an
                // endless loop.
                if (params.height == height) return;
                params.height = height;
                verticalDivder.setLayoutParams(params);
            }
        });

         // Must run after ButterKnife.bind, and the final TextView fields must be assigned here in
         // the constructor, so these lookups live here.
         pvbvLayoutLeft = itemView.findViewById(R.id.pv_bv_layout_left);
         pvbvLayoutRight = itemView.findViewById(R.id.pv_bv_layout_right);
         tv_pv_left = (TextView) pvbvLayoutLeft.findViewById(R.id.tv_pv);
         tv_pv_right = (TextView) pvbvLayoutRight.findViewById(R.id.tv_pv);
         tv_bv_left = (TextView) pvbvLayoutLeft.findViewById(R.id.tv_bv);
         tv_bv_right = (TextView) pvbvLayoutRight.findViewById(R.id.tv_bv);


    }

    @OnClick({R.id.recommend_left_layout, R.id.recommend_right_layout})
    void onViewClick(View v) {
        // Each side looks up its own product from the stored bean. A missing product makes the
        // click do nothing instead of opening an empty detail screen.
        switch (v.getId()) {
            case R.id.recommend_left_layout:
                final HomeListBean.ProductRecommendListBean leftBean = bean.getLeftBean();
                if (leftBean != null) {

                    // Only the left-side path records a tracking event before navigating. Its map
                    // carries the product name, id and displayed price.
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("商品名称", leftBean.getProductName());
                    map.put("商品id", leftBean.getProductId());
                    // Uses the activity price when it is non-empty and falls back to the sale
                    // price. For example, activity "79" with sale "99" records "79".
                    String price = TextUtils.isEmpty(leftBean.getActivityPrice()) ? leftBean.getSalePrice() : leftBean.getActivityPrice();
                    map.put("商品价格", price);
                    StatisticsUtils.track("点击-猜你喜欢-商品", map);

                    Intent intentToShopDetail = new Intent(itemView.getContext(), ShopDetailsActivity.class);
                    // The detail screen receives the product id and label as string extras under
                    // these keys.
                    intentToShopDetail.putExtra("productId", leftBean.getProductId());
                    intentToShopDetail.putExtra("productLable", leftBean.getProductLable());
                    itemView.getContext().startActivity(intentToShopDetail);
                }
                break;
            case R.id.recommend_right_layout:
                final HomeListBean.ProductRecommendListBean rightBean = bean.getRightBean();
                if (rightBean != null) {
                    Intent intentToShopDetailRight = new Intent(itemView.getContext(), ShopDetailsActivity.class);
                    intentToShopDetailRight.putExtra("productId", rightBean.getProductId());
                    intentToShopDetailRight.putExtra("productLable", rightBean.getProductLable());
                    itemView.getContext().startActivity(intentToShopDetailRight);
                }
                break;
        }
    }



    /**
     * If the left product is null, no view is touched, not even the right side. The recycled row
     * then keeps whatever it showed before.
     */
    public void setViews(RecommendBean recommendBean) {
        bean = recommendBean;
        HomeListBean.ProductRecommendListBean _left = recommendBean.getLeftBean();
        HomeListBean.ProductRecommendListBean _right = recommendBean.getRightBean();
        if (_left != null) {
            final HomeListBean.ProductRecommendListBean leftBean = _left;
            GlideUtils.loadImage(itemView.getContext(), guessGoodsIconLeft, leftBean.getPictureAddr());
            guessGoodsNameLeft.setText(leftBean.getProductName());
            guessGoodsDescLeft.setText(leftBean.getProductTitle());
            // A collection value of exactly "1" shows the checked star. Any other value, null
            // included, shows the empty star.
            guessGoodsFavLeft.setImageResource("1".equals(leftBean.getCollection())? R.drawable.shoplist_star_check :R.drawable.shoplist_star);
            // With an activity price, the large price shows it and the struck-through original
            // shows the sale price. Without one, the original view is hidden so a recycled row
            // drops an old strike price.
            if (!TextUtils.isEmpty(leftBean.activityPriceString)) {
                guessGoodsPriceLeft.setText("￥" + leftBean.activityPriceString);
                originalPriceLeft.setVisibility(View.VISIBLE);
                originalPriceLeft.setText("￥" + leftBean.getSalePrice());
                originalPriceLeft.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                // 销售价格
                guessGoodsPriceLeft.setText("￥" + leftBean.getSalePrice());
                originalPriceLeft.setVisibility(View.GONE);
            }
            // Must come after the default price text is set, because hasCommissionPrice may
            // replace guessGoodsPriceLeft with the price net of commission.
            price(Side.LEFT);
            // Both promotion tags are hidden first so a recycled row never keeps tags from an
            // earlier product. Only the types found in the list are turned back on.
            straightDownLeft.setVisibility(View.GONE);
            fullCutLeft.setVisibility(View.GONE);
            if (leftBean.activityType != null) {
                if (leftBean.activityType.size() == 0) {
                } else {
                    for (Integer it : leftBean.activityType) {
                        // Type 1 shows the straight-down tag and type 2 the full-cut tag. Other
                        // values are ignored, and a list such as [2, 2] simply shows the full-cut
                        // tag.
                        switch (it) {
                            case 1: // 直降
                                straightDownLeft.setVisibility(View.VISIBLE);
                                break;
                            case 2: // 满减
                                fullCutLeft.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
            // The listener captures this side's product. It reads recommendProductCallback at
            // click time, so assigning the callback after binding still works.
            guessGoodsFavLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recommendProductCallback != null) {
                        recommendProductCallback.onProductFavChanged(leftBean);
                    }
                }
            });
            // Merchant type "2" hides the direct flag. Any other value, null included, shows it.
            isDirectViewLeft.setVisibility("2".equals(leftBean.getMerchantType())? View.GONE : View.VISIBLE);
            if (_right != null) {
                final HomeListBean.ProductRecommendListBean rightBean = _right;
                // Set back to VISIBLE because an earlier bind with no right product may have left
                // this side invisible.
                rightView.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(itemView.getContext(), guessGoodsIconRight, rightBean.getPictureAddr());
                guessGoodsNameRight.setText(rightBean.getProductName());
                guessGoodsDescRight.setText(rightBean.getProductTitle());
                guessGoodsFavRight.setImageResource("1".equals(rightBean.getCollection()) ?R.drawable.shoplist_star_check :R.drawable.shoplist_star);
                if (!TextUtils.isEmpty(rightBean.activityPriceString)) {
                    guessGoodsPriceRight.setText("￥" + rightBean.activityPriceString);
                    originalPriceRight.setVisibility(View.VISIBLE);
                    originalPriceRight.setText("￥" + rightBean.getSalePrice());
                    originalPriceRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    // 销售价格
                    guessGoodsPriceRight.setText("￥" + rightBean.getSalePrice());
                    originalPriceRight.setVisibility(View.GONE);
                }
                // Runs only inside the null check, since price dereferences the right product
                // without checking it.
                price(Side.RIGHT);
                straightDownRight.setVisibility(View.GONE);
                fullCutRight.setVisibility(View.GONE);
                if (rightBean.activityType != null) {
                    if (rightBean.activityType.size() == 0) {
                    } else {
                        for (Integer it : rightBean.activityType) {
                            switch (it) {
                                case 1: // 直降
                                    straightDownRight.setVisibility(View.VISIBLE);
                                    break;
                                case 2: // 满减
                                    fullCutRight.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }
                guessGoodsFavRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recommendProductCallback != null) {
                            recommendProductCallback.onProductFavChanged(rightBean);
                        }
                    }
                });

                isDirectViewRight.setVisibility("2".equals(rightBean.getMerchantType())? View.GONE : View.VISIBLE);

            } else {

                // INVISIBLE rather than GONE keeps the right column's layout space, so the left
                // column's position does not shift.
                rightView.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * Setting GONE, not INVISIBLE, in the hide method also removes the divider's space from the
     * row.
     */
    public void showHorizontalDivider() {
        horizontalDivider.setVisibility(View.VISIBLE);
    }

    public void hideHorizontalDivider() {
        horizontalDivider.setVisibility(View.GONE);
    }

    /**
     * Left null, favourite clicks do nothing.
     */
    public ProductFavChangedListener recommendProductCallback;

    /**
     * Picks the product for the requested side from the stored bean. That bean must hold a
     * non-null product there, and setViews ensures this.
     */
    private void price(Side side ){
        HomeListBean.ProductRecommendListBean bean;

        if(side == Side.LEFT){

            bean =this. bean.getLeftBean();
        }else {

            bean =this. bean.getRightBean();
        }

        // A null level leaves this side's commission and PV/BV views as they were from an earlier
        // bind.
        if (bean.level != null ) {
            // Any level except "5" is written back as "0" on the product object itself, so later
            // reads of that object's level also see "0". For example, level "3" becomes "0" and
            // goes to noCommissionPrice.
            if(!"5".equals(bean.level)){
                bean.level="0";
            }
            switch (bean.level) {
                case "0":
                    noCommissionPrice(bean, side);
                    break;
                case "1":
                case "2":
                case "3":
                case "4":

                    // The commission layout needs a positive numeric bonus. Bonus "12.5" goes to
                    // hasCommissionPrice, while "0" or an empty value goes to the plain layout.
                    // Non-numeric text makes parseDouble throw NumberFormatException.
                    if (!TextUtils.isEmpty(bean.pushBonusMoney)
                            && Double.parseDouble(bean.pushBonusMoney) > 0.0) {
                        hasCommissionPrice(bean, side);
                    } else {
                        noCommissionPrice(bean, side);
                    }
                    break;
                case "5":

                    // The plain layout hides the PV and BV texts first, and setPvBvShow may then
                    // show them again, so this order matters.
                    noCommissionPrice(bean, side);
                    setPvBvShow(bean,side);

                    break;
                default:

                    noCommissionPrice(bean, side);
                        break;
            }
        }
    }

    private void setPvBvShow(HomeListBean.ProductRecommendListBean bean, Side side) {

        // The side picks which pair of PV/BV texts and which container this call changes.
        TextView tv_pv = side == Side.LEFT ? this.tv_pv_left : tv_pv_right;
        TextView tv_bv = side == Side.LEFT ? this.tv_bv_left : tv_bv_right;
        View pvbv_layout = side == Side.LEFT ? this.pvbvLayoutLeft : pvbvLayoutRight;
        switch (bean.level) {
            case "0":

                tv_pv.setVisibility(View.GONE);
                tv_bv.setVisibility(View.GONE);
                pvbv_layout.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
            case "3":
            case "4":

                tv_pv.setVisibility(View.GONE);
                tv_bv.setVisibility(View.GONE);
                pvbv_layout.setVisibility(View.GONE);

                break;
            case "5":

                // The container is hidden only when both values are present and both parse to
                // zero. For example, pv "0" with bv "0.0" hides it, and the texts keep their
                // earlier visibility.
                if (!TextUtils.isEmpty(bean.pv) && !TextUtils.isEmpty(bean.bv)) {
                    if (Double.parseDouble(bean.pv) == 0.0
                            && Double.parseDouble(bean.bv) == 0.0) {
                        pvbv_layout.setVisibility(View.GONE);
                        break;
                    }
                }
                // In every other level-5 case the container is shown and an empty value displays
                // as "0". For example, pv "12" with bv "" shows 12 and 0.
                pvbv_layout.setVisibility(View.VISIBLE);
                tv_pv.setVisibility(View.VISIBLE);
                tv_bv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.pv)) {
                    tv_pv.setText(bean.pv);
                } else {
                    tv_pv.setText("0");
                }
                if (!TextUtils.isEmpty(bean.bv)) {
                    tv_bv.setText(bean.bv);
                } else {
                    tv_bv.setText("0");
                }
                break;
            default:

                tv_pv.setVisibility(View.GONE);
                tv_bv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The casts require the bound salePrice and make-money views to be TextViews in the layout.
     */
    private void hasCommissionPrice(HomeListBean.ProductRecommendListBean bean, Side side) {
        TextView tv_price, tv_makeMoney, v_original_price, v_price;
        View iv_temp_discount;
        TextView tv_pv_temp, tv_bv_temp;
        if (side == Side.LEFT) {
            tv_price = (TextView) salePrice_left;
            tv_makeMoney = (TextView) makeMoneyLeft;
            iv_temp_discount = iv_discount_price_left;
            v_original_price = originalPriceLeft;
            v_price = guessGoodsPriceLeft;
            tv_pv_temp = this.tv_pv_left;
            tv_bv_temp = this.tv_bv_left;
        } else {
            tv_price = (TextView) this.salePrice_Right;
            tv_makeMoney = (TextView) this.makeMoneyRight;
            iv_temp_discount = this.iv_discount_price_right;
            v_original_price = this.originalPriceRight;
            v_price = this.guessGoodsPriceRight;
            tv_pv_temp = tv_pv_right;
            tv_bv_temp = tv_bv_right;

        }
        // Shows the sale-price line, the earnings text and the discount icon, and hides PV/BV,
        // since the commission layout never shows them.
        tv_price.setVisibility(View.VISIBLE);
        tv_makeMoney.setVisibility(View.VISIBLE);
        iv_temp_discount.setVisibility(View.VISIBLE);
        tv_pv_temp.setVisibility(View.GONE);
        tv_bv_temp.setVisibility(View.GONE);
        tv_makeMoney.setText("赚:￥" + bean.pushBonusMoney);
        if (!TextUtils.isEmpty(bean.getActivityPrice())) {
            v_original_price.setVisibility(View.VISIBLE);
            // The large price is the activity price minus the bonus. For example, activity "99"
            // with bonus "10" shows "￥89.00", and the sale-price line shows the activity price
            // "99".
            v_price.setText("￥" + decimalFormat.format(Double.parseDouble(bean.getActivityPrice()) - Double.parseDouble(bean.pushBonusMoney)));
            tv_price.setText("销售价：￥" + bean.getActivityPrice());
            v_original_price.setText("￥" + bean.getSalePrice());
            v_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Without an activity price the strike-through view is hidden and the sale price is
            // used instead. For example, sale "50" with bonus "5.5" shows "￥44.50".
            v_original_price.setVisibility(View.GONE);
            v_price.setText("￥" + decimalFormat.format(Double.parseDouble(bean.getSalePrice()) - Double.parseDouble(bean.pushBonusMoney)));
            tv_price.setText("销售价：￥" + bean.getSalePrice());
        }

    }

    /**
     * Hides only the PV/BV texts, the sale-price line, the earnings text and the discount icon. It
     * leaves the main price and the PV/BV container as they are.
     */
    private void noCommissionPrice(HomeListBean.ProductRecommendListBean bean, Side side) {
        TextView tv_pv = side == Side.LEFT ? this.tv_pv_left : tv_pv_right;
        TextView tv_bv = side == Side.LEFT ? this.tv_bv_left : tv_bv_right;
        tv_pv.setVisibility(View.GONE);
        tv_bv.setVisibility(View.GONE);
        View tv_sale_price, tv_makeMoney;
        View iv_temp_discount;
        tv_sale_price = side == Side.LEFT ? this.salePrice_left : this.salePrice_Right;
        tv_makeMoney = side == Side.LEFT ? this.makeMoneyLeft : this.makeMoneyRight;
        iv_temp_discount = side == Side.LEFT ? this.iv_discount_price_left : iv_discount_price_right;
        tv_sale_price.setVisibility(View.GONE);
        tv_makeMoney.setVisibility(View.GONE);
        iv_temp_discount.setVisibility(View.GONE);

    }

    /**
     * Picks which column's views a shared helper updates.
     */
    enum Side {
        LEFT, RIGHT
    }

}
