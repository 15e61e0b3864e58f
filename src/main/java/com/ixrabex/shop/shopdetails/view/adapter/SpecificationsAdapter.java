/*
 * Drives a picker for product specifications: one row per type, each holding a chip list run by
 * its own SpecificationsChildAdapter. A tap in any child list updates the chosen value for that
 * row. All child lists are then re-scored against the rules, so values that cannot form a valid
 * combination with the current choices become disabled (-1). Once every type has a choice, the
 * matching rule is found, and callers read it through getCheckSkuRule and getSku.
 */
package com.ixrabex.shop.shopdetails.view.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.quademex.utils.DisplayUtils;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.ixrabex.shop.R;
import com.ixrabex.shop.shopdetails.model.bean.ShopDetailsBean;
import com.ixrabex.shop.shopdetails.view.holder.SpecificationsHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class SpecificationsAdapter extends RecyclerView.Adapter<SpecificationsHolder> {

	/**
	 * Child adapter per outer row position, filled during binding; a rebind replaces the entry for
	 * that position.
	 */
	private TreeMap<Integer, SpecificationsChildAdapter> adapters;
	/**
	 * Chosen value per outer row position. TreeMap keeps keys ascending, so results follow row
	 * order.
	 */
	private TreeMap<Integer, ShopDetailsBean.SkuChild>   checkSkus;
	private Context                                      context;
	private List<ShopDetailsBean.Sku>                    list;
	/**
	 * Each rule's skuTypeValueAll lists the values that together form one valid combination.
	 */
	private List<ShopDetailsBean.SkuRule>                ruleList;

	public SpecificationsAdapter(Context context, List<ShopDetailsBean.Sku> list, List<ShopDetailsBean.SkuRule> ruleList) {
		this.adapters = null;
		this.checkSkus = null;
		this.context = context;
		this.list = list;
		this.ruleList = ruleList;

		adapters = new TreeMap<Integer, SpecificationsChildAdapter>();
		checkSkus = new TreeMap<Integer, ShopDetailsBean.SkuChild>();

		// Seeds the choices from the data: for each type, the first value with chooseStatus 1
		// becomes that row's choice.
		for (int i = 0; i < list.size(); i++) {
			ShopDetailsBean.Sku sku = list.get(i);
			for (int j = 0; j < sku.skuAttrList.size(); j++) {
				if (sku.skuAttrList.get(j).chooseStatus == 1) {
					checkSkus.put(i, sku.skuAttrList.get(j));
					break;
				}
			}
		}
	}

	/**
	 * Returns the chosen values in row order. For example, choices {0: Red, 1: XL} give [Red, XL].
	 */
	public List<String> getCheckValueList() {
		List<String> resultList = new ArrayList<>();
		for (Integer key : checkSkus.keySet()) {
			resultList.add(checkSkus.get(key).skuTypeValue);
		}
		return resultList;
	}

	/**
	 * Joins the chosen values with single spaces, so [Red, XL] becomes "Red XL". An empty
	 * selection gives "".
	 */
	public String getSku() {
		List<String> skuList = getCheckValueList();
		StringBuilder builder = new StringBuilder();
		for (String sku : skuList) {
			if (!TextUtils.isEmpty(builder.toString())) {
				builder.append(" ");
			}
			builder.append(sku);
		}
		return builder.toString();
	}

	private ShopDetailsBean.SkuRule checkSkuRule;

	/**
	 * Computed lazily. A null result is recomputed on every call until all types are chosen and a
	 * rule matches.
	 */
	public ShopDetailsBean.SkuRule getCheckSkuRule() {
		if (checkSkuRule == null) {
			initCheckSkuRule();
		}
		return checkSkuRule;
	}

	@Override
	public SpecificationsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SpecificationsHolder(LayoutInflater.from(context).inflate(R.layout.item_specifications, parent, false));
	}

	@Override
	public void onBindViewHolder(SpecificationsHolder holder, final int position) {
		ShopDetailsBean.Sku bean = list.get(position);
		holder.tv_name.setText(bean.skuType);
		// Each bind creates a fresh chip layout and child adapter over the Sku's own skuAttrList.
		// The child therefore edits the same SkuChild objects that the rules are checked against.
		ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(context).build();
		SpecificationsChildAdapter adapter = new SpecificationsChildAdapter(context, bean.skuAttrList);
		adapter.setOnItemClickListener(new SpecificationsChildAdapter.ChildItemClickListener() {
			@Override
			public void onItemClick(View itemView, ShopDetailsBean.SkuChild bean) {
				resetData(position, bean);
			}
		});
		adapters.put(position, adapter);
		holder.rv.setLayoutManager(layoutManager);
		holder.rv.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dip2px(context, 10),
				DisplayUtils.dip2px(context, 10)));
		holder.rv.setAdapter(adapter);
	}

	/**
	 * 点击事件处理
	 *
	 * @param position
	 * @param skuChild
	 */
	private void resetData(int position, ShopDetailsBean.SkuChild skuChild) {
		// The child adapter has already toggled chooseStatus before calling back. A value of 1
		// means it was just selected; otherwise the row's choice was cleared.
		if (skuChild.chooseStatus == 1) {
			checkSkus.put(position, skuChild);
		} else {
			if (checkSkus.get(position) != null) {
				checkSkus.remove(position);
			}
		}

		Set<Integer> set = adapters.keySet();
		List<Integer> adapterKeys = new ArrayList<>();
		for (Integer key : set) {
			adapterKeys.add(key);
		}
		// Re-scores every value of every bound child list against the rules.
		for (int i = 0; i < adapterKeys.size(); i++) {
			List<ShopDetailsBean.SkuChild> subSkuList = adapters.get(adapterKeys.get(i)).getList();
			for (int j = 0; j < subSkuList.size(); j++) {
				ShopDetailsBean.SkuChild subSku = subSkuList.get(j);
				int joinCount = 0;
				for (int k = 0; k < ruleList.size(); k++) {
					ShopDetailsBean.SkuRule sr = ruleList.get(k);
					if (sr != null && sr.skuTypeValueAll != null) {
						for (int l = 0; l < sr.skuTypeValueAll.size(); l++) {
							String value = sr.skuTypeValueAll.get(l);
							// A value counts as compatible when some rule containing it also
							// agrees with every other row. A row agrees if it has no choice, is
							// the value's own row, or has its chosen value in that rule.
							if (subSku.skuTypeValue.equals(value)) {
								joinCount = 0;
								for (int m = 0; m < adapterKeys.size(); m++) {
									if (checkSkus.get(m) == null) {
										joinCount++;
									} else {
										if (m != i) {
											for (int n = 0; n < sr.skuTypeValueAll.size(); n++) {
												String rv = sr.skuTypeValueAll.get(n);
												if (checkSkus.get(m).skuTypeValue.equals(rv)) {
													joinCount++;
													break;
												}
											}
										} else {
											joinCount++;
										}
									}
								}
								// Reaching the number of bound rows means the rule fits all rows.
								// For example, with rules [Red,S] and [Blue,L] and Red chosen, S
								// scores 2 of 2, but L scores only 1 because Red is not in
								// [Blue,L].
								if (joinCount >= adapters.size()) {
									break;
								}
							}
						}
						if (joinCount >= adapters.size()) {
							break;
						}
					}
				}
				// Compatible values keep their 0 or 1 state, and a disabled value is restored to
				// 0. A value found in no fitting rule becomes -1, which the child adapter greys
				// out and ignores on tap.
				if (joinCount >= adapters.size()) {
					if (subSku.chooseStatus != 1 && subSku.chooseStatus != 0) {
						subSku.chooseStatus = 0;
					}
				} else {
					subSku.chooseStatus = -1;
				}
			}
			adapters.get(adapterKeys.get(i)).notifyDataSetChanged();

			// Refreshes the matched rule and informs the listener after the child list has been
			// redrawn.
			initCheckSkuRule();

			if (skuChangeLintener != null) {
				skuChangeLintener.onSkuChanged();
			}
		}
	}

	private void initCheckSkuRule() {
		// A rule is looked up only when every type has a choice; otherwise the result is null.
		if (checkSkus.size() == list.size()) {
			checkSkuRule = null;
			Set<Integer> set = checkSkus.keySet();
			for (int i = 0; i < ruleList.size(); i++) {
				ShopDetailsBean.SkuRule bean = ruleList.get(i);
				if (bean != null && bean.skuTypeValueAll != null) {
					int joinCount = 0;
					for (Integer key : set) {
						for (int j = 0; j < bean.skuTypeValueAll.size(); j++) {
							String value = bean.skuTypeValueAll.get(j);
							if (checkSkus.get(key).skuTypeValue.equals(value)) {
								joinCount++;
								break;
							}
						}
					}
					// The first rule containing every chosen value wins. For example, choices Red
					// and S match rule [Red,S] with 2 hits of 2.
					if (joinCount >= list.size()) {
						checkSkuRule = bean;
						break;
					}
				}
			}
		} else {
			checkSkuRule = null;
		}
	}

	/**
	 * Fired after a tap has changed the choices and the matched rule has been recomputed.
	 */
	public interface SkuChangeListener {
		void onSkuChanged();
	}

	private SkuChangeListener skuChangeLintener;

	public void setSkuChangeLintener(SkuChangeListener skuChangeLintener) {
		this.skuChangeLintener = skuChangeLintener;
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}
}
