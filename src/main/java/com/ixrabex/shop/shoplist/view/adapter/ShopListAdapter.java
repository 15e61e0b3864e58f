/*
 * Feeds a RecyclerView with two kinds of rows from one list: a tag row that hosts a nested
 * two-column grid of tag children, and product cards. Each product card shows an image, name,
 * price, member-dependent PV/BV, activity badges and a favourite star. Each bind reads the bean at
 * its position, picks the price layout from the product's level and pushBonusMoney, and wires
 * clicks to a single ProductClickListener. Favouriting goes through that listener with a
 * CollectionCallback; when logged out, a lazily built login dialog runs first while the tapped
 * card waits in pendingHolder/pendingProduct. Product taps and favourite changes are logged as
 * statistics events.
 */
package com.ixrabex.shop.shoplist.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.DeviceUtils;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.PublicDataUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.glide.GlideUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.recyclerview.GridSpaceDecroation;

import com.ixrabex.shop.R;
import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.shoplist.model.bean.BaseShopListBean;
import com.ixrabex.shop.shoplist.model.bean.ShopListBean;
import com.ixrabex.shop.shoplist.view.holder.SelectTagHolder;
import com.ixrabex.shop.shoplist.view.holder.ShopListHolder;
import com.ixrabex.shop.usercenter.model.bean.UserInfomationBean;
import com.ixrabex.shop.usercenter.view.dialog.LoginDialog;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;

	private List<BaseShopListBean> list;

	private int imgHeight = 0; // 商品图片高度

	private ProductClickListener onItemClickListener;
	private LoginDialog loginDialog;
	/**
	 * Holder and product of the last star tap made while logged out. The login callback reads
	 * these when it fires, so only the most recent tap is favourited.
	 */
	private ShopListHolder pendingHolder;
	private ShopListBean.Product pendingProduct;

	public ShopListAdapter(Context context, List<BaseShopListBean> list) {
		this.context = context;
		this.list = list;
		// Half the screen width less a 1dp gap, using integer division. For example, a 1080px
		// screen at density 3 gives (1080 - 3) / 2 = 538px, which becomes each card's image
		// height.
		imgHeight = (DeviceUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 1.0F)) / 2;
	}

	public List<BaseShopListBean> getList() {
		return list;
	}

	/**
	 * Drops the held context and releases the login dialog if one was built. After this the
	 * adapter has no context for inflating rows, loading images or logging events.
	 */
	public void clear() {
		context = null;

		if (loginDialog != null) {
			loginDialog.release();
		}
	}

	@Override
	public int getItemViewType(int position) {
		BaseShopListBean bean = list.get(position);
		return bean.type == 0 ? 0 : 1;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case 0:
				holder = new SelectTagHolder(LayoutInflater.from(context).inflate(R.layout.item_shoplist_select_tag, parent, false));
				break;
			case 1:
				holder = new ShopListHolder(LayoutInflater.from(context).inflate(R.layout.item_shoplist, parent, false));
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof SelectTagHolder) {
			initSelectTag((SelectTagHolder) holder, (ShopListBean.Tag) list.get(position));
		} else if (holder instanceof ShopListHolder) {
			initShopList((ShopListHolder) holder, (ShopListBean.Product) list.get(position));
		}

		// Only product cards get the row click, and only if a listener was set before binding. At
		// tap time the product is read from the list by the captured position.
		if (onItemClickListener != null && holder instanceof ShopListHolder) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					HashMap<String, String> map = new HashMap<>();
					map.put("type_en", "goods_list");
					map.put("type_cn", "商品列表");
					AppliedStatistics.onEvent(context, "goods_detail", map);

					onItemClickListener.onProductClick((ShopListBean.Product) list.get(position));
				}
			});
		}
	}

	private void initShopList(final ShopListHolder holder, final ShopListBean.Product product) {
		// Rewrites the bean's level in place: anything other than "5" becomes "0". As a result,
		// both price() and the PV/BV switch below see only "5" or "0".
		if (!"5".equals(product.level)) {
			product.level = "0";
		}

		// imgHeight is computed once in the constructor; this check skips resizing if it came out
		// zero or negative.
		if (imgHeight > 0) {
			ViewGroup.LayoutParams params = holder.iv_image.getLayoutParams();
			params.height = imgHeight;
			holder.iv_image.setLayoutParams(params);
		}

		GlideUtils.loadImage(context, holder.iv_image, product.pictureAddr);
		holder.tv_name.setText(product.productName);
		holder.tv_des.setText(product.productTitle);

		price(holder, product);

		// 按会员等级显示或隐藏 PV/BV
		switch (product.level) {
			case "0":
				holder.tv_pv.setVisibility(View.GONE);
				holder.tv_bv.setVisibility(View.GONE);
				break;
			case "1":
			case "2":
			case "3":
			case "4":
				holder.tv_pv.setVisibility(View.GONE);
				holder.tv_bv.setVisibility(View.GONE);
				break;
			// PV and BV are shown together when either one parses above zero, and an empty one is
			// shown as "0". For example, pv "12" with bv "" shows 12 and 0. Non-empty values must
			// be numeric, or parseDouble throws.
			case "5":
				// 如果 PV BV 值均为 0 或者为空，则隐藏
				if ((!TextUtils.isEmpty(product.pv) && Double.parseDouble(product.pv) > 0)
						|| (!TextUtils.isEmpty(product.bv) && Double.parseDouble(product.bv) > 0)) {
					holder.tv_pv.setVisibility(View.VISIBLE);
					holder.tv_bv.setVisibility(View.VISIBLE);
					if (!TextUtils.isEmpty(product.pv)) {
						holder.tv_pv.setText(product.pv);
					} else {
						holder.tv_pv.setText("0");
					}
					if (!TextUtils.isEmpty(product.bv)) {
						holder.tv_bv.setText(product.bv);
					} else {
						holder.tv_bv.setText("0");
					}
				} else {
					holder.tv_pv.setVisibility(View.GONE);
					holder.tv_bv.setVisibility(View.GONE);
				}
				break;
			default:
				holder.tv_pv.setVisibility(View.GONE);
				holder.tv_bv.setVisibility(View.GONE);
				break;
		}

		// 默认全部隐藏
		holder.tv_straight_down.setVisibility(View.GONE);
		holder.tv_full_cut.setVisibility(View.GONE);

		// Both badges were hidden just above because holders are recycled. Activity type 1 turns
		// on the straight-down badge, 2 turns on the full-cut badge, and other values are ignored.
		if (product.activityType != null && product.activityType.size() != 0) {
			// 展示对应的view
			Iterator<Integer> iterator = product.activityType.iterator();
			while (iterator.hasNext()) {
				switch (iterator.next()) {
					case 1:
						holder.tv_straight_down.setVisibility(View.VISIBLE);
						break;
					case 2:
						holder.tv_full_cut.setVisibility(View.VISIBLE);
						break;
				}
			}
		}

		if (product.collection == 1) {
			holder.tv_collection.setImageResource(R.drawable.shoplist_star_check);
		} else {
			holder.tv_collection.setImageResource(R.drawable.shoplist_star);
		}

		holder.tv_collection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When logged out, this remembers the card, builds the login dialog once and
				// reuses it. The dialog's success callback favourites whichever card was stored
				// last. The cast requires the adapter's context to be an RxFragmentActivity.
				if (!PublicDataUtils.getInstance(context).getLoginState()) {
					pendingHolder = holder;
					pendingProduct = product;
					if (loginDialog == null) {
						loginDialog = new LoginDialog(context, (RxFragmentActivity) context, new LoginDialog.LoginCallback() {
							@Override
							public void success(UserInfomationBean bean) {
								collection(pendingHolder, pendingProduct);
							}
						});
					}
					loginDialog.showLoginDialog();
				} else {
					collection(holder, product);
				}
			}
		});

		// merchantType 2 gets no prefix; every other value is labelled as self-operated.
		if (product.merchantType == 2) {
			holder.tv_merchant_type.setText("");
		} else {
			holder.tv_merchant_type.setText("[自营] ");
		}
	}

	/**
	 * Builds a fresh two-column child adapter on every bind. Child taps are forwarded to
	 * onTagChildClick only if the outer listener was already set at that moment.
	 */
	private void initSelectTag(final SelectTagHolder holder, ShopListBean.Tag tag) {
		int spacing = DisplayUtils.dip2px(context, 10.0F);

		GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

		final SelectTagAdapter adapter = new SelectTagAdapter(context, tag.list);

		if (onItemClickListener != null) {
			adapter.setOnItemClickListener(new SelectTagAdapter.TagChildClickListener() {
				@Override
				public void onItemClick(View view, ShopListBean.TagChild object) {
					onItemClickListener.onTagChildClick(object);
				}
			});
		}

		holder.rv.removeAllViews();
		holder.rv.setLayoutManager(layoutManager);
		// The view tag marks a RecyclerView that already carries the spacing decoration. Without
		// it, a recycled holder would stack another 10dp decoration on each rebind.
		if (holder.rv.getTag() == null) {
			holder.rv.setTag(true);
			holder.rv.addItemDecoration(new GridSpaceDecroation(2, spacing, true));
		}
		holder.rv.setAdapter(adapter);
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	private void price(ShopListHolder holder, ShopListBean.Product product) {
		// After initShopList's rewrite the level is "0" or "5", both of which lead to
		// noCommissionPrice. The commission layout is chosen only for levels "1" to "4" whose
		// pushBonusMoney parses above zero.
		switch (product.level) {
			case "0":
				noCommissionPrice(holder, product);
				break;
			case "1":
			case "2":
			case "3":
			case "4":
				if (!TextUtils.isEmpty(product.pushBonusMoney) && Double.parseDouble(product.pushBonusMoney) > 0) {
					hasCommissionPrice(holder, product);
				} else {
					noCommissionPrice(holder, product);
				}
				break;
			case "5":
				noCommissionPrice(holder, product);
				break;
			default:
				noCommissionPrice(holder, product);
				break;
		}
	}

	/**
	 * Shows the price after commission. With activityPrice "99" and pushBonusMoney "10", the main
	 * price reads ￥89.0 from double arithmetic, the sale-price line reads 99, and salePrice
	 * appears struck through. Both strings must be numeric, or parseDouble throws.
	 */
	private void hasCommissionPrice(ShopListHolder holder, ShopListBean.Product product) {
		holder.tv_sale_price.setVisibility(View.VISIBLE);
		holder.tv_make_money.setVisibility(View.VISIBLE);
		holder.iv_discount_price.setVisibility(View.VISIBLE);
		holder.tv_make_money.setText("赚:￥" + product.pushBonusMoney);

		if (!TextUtils.isEmpty(product.activityPrice)) { // 活动期间展示
			holder.tv_original_price.setVisibility(View.VISIBLE);

			// 前台实际价格展示：销售价 — 赚
			holder.tv_price.setText("￥" + (Double.parseDouble(product.activityPrice) - Double.parseDouble(product.pushBonusMoney)));

			holder.tv_sale_price.setText("销售价：￥" + product.activityPrice);

			// 划线展示活动前价格
			holder.tv_original_price.setText("￥" + product.salePrice);
			holder.tv_original_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			holder.tv_original_price.setVisibility(View.GONE);

			// 前台实际价格展示：销售价 — 赚
			holder.tv_price.setText("￥" + (Double.parseDouble(product.salePrice) - Double.parseDouble(product.pushBonusMoney)));

			holder.tv_sale_price.setText("销售价：￥" + product.salePrice);
		}
	}

	/**
	 * Without commission, a present activityPrice becomes the main price and salePrice is shown
	 * struck through; otherwise salePrice alone is the main price.
	 */
	private void noCommissionPrice(ShopListHolder holder, ShopListBean.Product product) {
		holder.tv_sale_price.setVisibility(View.GONE);
		holder.tv_make_money.setVisibility(View.GONE);
		holder.iv_discount_price.setVisibility(View.GONE);

		if (!TextUtils.isEmpty(product.activityPrice)) { // 活动期间展示
			holder.tv_original_price.setVisibility(View.VISIBLE);

			// 前台实际价格展示：活动价
			holder.tv_price.setText("￥" + product.activityPrice);

			// 划线展示活动前价格
			holder.tv_original_price.setText("￥" + product.salePrice);
			holder.tv_original_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		} else {
			holder.tv_original_price.setVisibility(View.GONE);

			// 前台实际价格展示：销售价
			holder.tv_price.setText("￥" + product.salePrice);
		}
	}

	/**
	 * Needs onItemClickListener to be set. The listener performs the change and calls back, and
	 * only then is the local flag flipped.
	 */
	private void collection(final ShopListHolder holder, final ShopListBean.Product product) {
		onItemClickListener.onProductCollect(product, new CollectionCallback() {
			@Override
			public void onCollectionChanged() {
				// 取消收藏、收藏 打点
				if (product.collection == 1) {
					HashMap<String, String> map = new HashMap<>();
					map.put("type_en", "goods_list_cancel");
					map.put("type_cn", "商品列表_取消收藏");
					AppliedStatistics.onEvent(context, "collection_cancel", map);

					product.collection = 0;
					holder.tv_collection.setImageResource(R.drawable.shoplist_star);
				} else {
					HashMap<String, String> map = new HashMap<>();
					map.put("type_en", "goods_list");
					map.put("type_cn", "商品列表收藏");
					AppliedStatistics.onEvent(context, "collection", map);

					product.collection = 1;
					holder.tv_collection.setImageResource(R.drawable.shoplist_star_check);
				}
				holder.tv_collection.setImageResource(R.drawable.shoplist_star_check);
				// Rebinds every row so each star is redrawn from its product's collection flag.
				// The new state is then broadcast on RxBus, keyed by productId.
				notifyDataSetChanged();
				RxBus.getDefault().send(new SelectableItem(product.productId, product.collection, "collection_h5"));
			}
		});
	}

	public void setOnItemClickListener(ProductClickListener listener) {
		onItemClickListener = listener;
	}

	/**
	 * Implemented by the hosting screen. It covers product taps, tag-child taps from nested grids,
	 * and favourite requests, where only a call to cb.onCollectionChanged() flips the stored flag.
	 */
	public interface ProductClickListener {

		void onProductClick(ShopListBean.Product object);

		void onTagChildClick(ShopListBean.TagChild object);

		void onProductCollect(ShopListBean.Product object, CollectionCallback cb);
	}

	/**
	 * Tells the adapter that the favourite change went through, so it flips the product's flag,
	 * logs the event and refreshes the list.
	 */
	public interface CollectionCallback {

		void onCollectionChanged();
	}
}
