/*
 * Renders the presenter's flat row list in a RecyclerView and uses each row's type field as the
 * view type. The four type constants map to their own layouts and holders; any other value gets an
 * empty TransparentViewHolder that is left unbound. Binding casts each row by its holder class, so
 * a row's type must match its class: AD for NoticeBoard, COMMON_TITLE for PopularCategoryBean,
 * COMMON for CommonBean. Taps on the ad and on sub-category cells send statistics events and open
 * other screens.
 */
package com.ixrabex.shop.classification.view.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.TransparentViewHolder;

import com.ixrabex.shop.R;
import com.ixrabex.shop.classification.model.bean.BaseClassificationBean;
import com.ixrabex.shop.classification.model.bean.CommonBean;
import com.ixrabex.shop.classification.model.bean.NoticeBoard;
import com.ixrabex.shop.classification.model.bean.PopularCategoryBean;
import com.ixrabex.shop.classification.view.holder.CommonChildHolder;
import com.ixrabex.shop.classification.view.holder.CommonHolder;
import com.ixrabex.shop.classification.view.holder.CommonTitleHolder;
import com.ixrabex.shop.classification.view.holder.ContentAdHolder;
import com.ixrabex.shop.classification.view.holder.LineHolder;
import com.ixrabex.shop.shopcart.view.activity.ShopCartPromotionActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.view.activity.ShopListActivity;
import com.ixrabex.shop.webview.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, not copied, so later changes to it show only after a notify
     * call.
     */
    private List<BaseClassificationBean> list;

    public ContentAdapter(Context context, List<BaseClassificationBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's type constant unchanged, so known rows have view types 0 to 3.
        return list.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view = null;
        switch (viewType) {
            case BaseClassificationBean.AD:
                view = LayoutInflater.from(context).inflate(R.layout.item_classification_content_ad, parent, false);
                vh = new ContentAdHolder(view);
                break;

            case BaseClassificationBean.COMMON_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.item_classification_content_common_title, parent, false);
                vh = new CommonTitleHolder(view);
                break;

            case BaseClassificationBean.COMMON:
                view = LayoutInflater.from(context).inflate(R.layout.item_classification_content_common, parent, false);
                vh = new CommonHolder(view);
                break;

            case BaseClassificationBean.LINE:
                view = LayoutInflater.from(context).inflate(R.layout.item_classification_content_line, parent, false);
                vh = new LineHolder(view);
                break;

            // Unknown type: an empty holder keeps the list laid out, and onBindViewHolder matches
            // none of its branches for it.
            default:
                vh = new TransparentViewHolder(context);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final BaseClassificationBean object = list.get(position);

        // Binding is chosen by holder class rather than by type; LineHolder and the default holder
        // need no binding.
        if (holder instanceof ContentAdHolder) {
            // AD rows must be NoticeBoard instances, because BaseClassificationBean itself also
            // defaults to AD and would fail this cast.
            final NoticeBoard noticeBoard = (NoticeBoard) object;
            ContentAdHolder contentAdHolder = (ContentAdHolder) holder;

            // Loads the banner image from pictureAddr, passing a default drawable resource along.
            GlideUtils.loadImage(context, contentAdHolder.iv_ad,
                    noticeBoard.pictureAddr, R.drawable.image_default_300_600);

            contentAdHolder.iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logs an ad event tagged as the classification page banner before any
                    // navigation.
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("type_en", "classification");
                    map.put("type_cn", "分类页固定广告位广告");
                    AppliedStatistics.onEvent(context, "ad", map);
                    // Stays empty for types 1, 2 and unknown values, and for types 4 to 6 when
                    // adUrl is empty, so the tracking event can carry an empty name.
                    String adName = "";
                    // Values outside 1 to 6 match no case: no screen opens, but both statistics
                    // events are still sent.
                    switch (noticeBoard.adUrlType) {
                        case 1://活动
                            // Activity type: adUrl carries the activity id passed as activityId,
                            // and nothing opens when it is empty.
                            if (!TextUtils.isEmpty(noticeBoard.adUrl)) {
                                Intent  intent = new Intent(context, ShopCartPromotionActivity.class);
                                intent.putExtra("activityId",noticeBoard.adUrl);
                                context.startActivity(intent);
                            }
                            break;
                        case 2://商品
                            // The product type opens the details screen even if productId is null;
                            // the label goes under the key productLable exactly as written.
                            Intent intent = new Intent(context, ShopDetailsActivity.class);
                            intent.putExtra("productId", noticeBoard.productId);
                            intent.putExtra("productLable",noticeBoard.productLabel);
                            context.startActivity(intent);
                            break;
                        case 3: //品牌
                            adName = noticeBoard.brandName;
                            // The brand type opens the product list by brand id, with the name
                            // under the key BrandName with a capital B.
                            Intent mintent = new Intent(context, ShopListActivity.class);
                            mintent.putExtra("brandId", noticeBoard.brandId);
                            mintent.putExtra("BrandName", noticeBoard.brandName);
                            context.startActivity(mintent);
                            break;
                        case 4://店铺
                            if (!TextUtils.isEmpty(noticeBoard.adUrl)) {
                                adName = noticeBoard.shopName;
                                // The shop and topic types append the session id with "&", so
                                // adUrl is expected to already contain a query string.
                                WebViewActivity.start(context, noticeBoard.adUrl
                                        + "&jsessionId=" + PublicDataUtils.getInstance(context).getJsessionId(), noticeBoard.shopName);
                            }
                            break;
                        case 5://专题
                            if (!TextUtils.isEmpty(noticeBoard.adUrl)) {
                                adName = noticeBoard.specialName;
                                WebViewActivity.start(context, noticeBoard.adUrl
                                        + "&jsessionId=" + PublicDataUtils.getInstance(context).getJsessionId(), noticeBoard.specialName);
                            }
                            break;
                        case 6:
                            if (!TextUtils.isEmpty(noticeBoard.adUrl)) {
                                adName = noticeBoard.adName;
                                // Type 6 opens adUrl as it is, without the session id.
                                WebViewActivity.start(context, noticeBoard.adUrl, noticeBoard.adName);
                            }
                            break;
                    }

                    // A second tracking event carries the banner name chosen above.
                    Map<String, String> nMap = new HashMap<>();
                    nMap.put("banner名称", adName);
                    StatisticsUtils.track("点击-分类-banner", nMap);
                }
            });

        } else if (holder instanceof CommonTitleHolder) {
            // Title rows show only the category name; their other fields are not read.
            initCommonTitle((CommonTitleHolder) holder, (PopularCategoryBean) object);

        } else if (holder instanceof CommonHolder) {
            initCommon((CommonHolder) holder, (CommonBean) object);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void initCommonTitle(CommonTitleHolder holder, PopularCategoryBean object) {
        holder.tv_name.setText(object.categoryName);
    }

    private void initCommon(CommonHolder holder, CommonBean object) {
        initCommonChlid(holder.leftChildHolder, object.left);
        initCommonChlid(holder.midChildHolder, object.mid);
        initCommonChlid(holder.rightChildHolder, object.right);
    }

    /**
     * A null slot comes from a short last row; the cell is made INVISIBLE rather than GONE, so it
     * still takes its space and the other cells keep their columns.
     */
    private void initCommonChlid(CommonChildHolder holder, final PopularCategoryBean.Child entity) {
        if (entity == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            // Set back to visible because holders are recycled and this one may have been hidden
            // for an earlier row.
            holder.itemView.setVisibility(View.VISIBLE);

            // The image comes from url and the label from categoryName; the click listener is
            // replaced on every bind, so a recycled cell never opens its old category.
            GlideUtils.loadImage(context, holder.iv_image, entity.url);
            holder.tv_name.setText(entity.categoryName);

            // On tap, sends two statistics events, then opens the product list for this
            // sub-category with its id and name.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppliedStatistics.onEvent(context, "classification_secondLevel");
                    Map<String, String> map = new HashMap<>();
                    map.put("三级分类名称", entity.categoryName);
                    StatisticsUtils.track("点击-分类-商品分类", map);
                    Intent in = new Intent(context, ShopListActivity.class);
                    in.putExtra("categoryId",
                            entity.categoryId);
                    in.putExtra("categoryName",
                            entity.categoryName);

                    context.startActivity(in);
                }
            });
        }
    }
}
