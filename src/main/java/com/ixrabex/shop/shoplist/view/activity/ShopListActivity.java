/*
 * Shows products for a keyword, category or brand in a two-column staggered grid, and lets the
 * user re-sort, narrow by tag, favorite, refresh and page through them. onCreate builds one
 * ParamBean from the launch extras or from saved state. Every user action then changes that same
 * ParamBean in place and asks ShopListPresenter to load again. The ShopListView methods
 * implemented here take the results and render the grid, append pages or show an empty page. A bus
 * subscription keeps each product's collection flag in step with SelectableItem events. The
 * presenter and the subscription are both released in onDestroy.
 */
package com.ixrabex.shop.shoplist.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseActivity;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.RxBus.RxBus;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.utils.statistics.StatisticsUtils;
import cn.com.quademex.views.PriceSortView;
import cn.com.quademex.views.recyclerview.BasePullUpScrollListener;
import cn.com.quademex.views.recyclerview.GridSpaceDecroation;

import com.ixrabex.shop.R;
import com.ixrabex.shop.search.view.activity.SearchActivity;
import com.ixrabex.shop.shopdetails.view.activity.ShopDetailsActivity;
import com.ixrabex.shop.shoplist.event.SelectableItem;
import com.ixrabex.shop.shoplist.model.bean.BaseShopListBean;
import com.ixrabex.shop.shoplist.model.bean.ParamBean;
import com.ixrabex.shop.shoplist.model.bean.ShopListBean;
import com.ixrabex.shop.shoplist.presenter.ShopListPresenter;
import com.ixrabex.shop.shoplist.view.ShopListView;
import com.ixrabex.shop.shoplist.view.adapter.ShopListAdapter;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class ShopListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener, ShopListView {

    /**
     * Created once and kept across initViews calls, so the 1dp grid spacing is added to the
     * RecyclerView a single time; adding it again on every reload would stack decorations and
     * widen the gaps.
     */
    GridSpaceDecroation gridSpaceDecroation;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ps_price)
    PriceSortView psPrice;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * The single query state shared by every handler. Keyword, tags and sort are changed in place
     * and the whole object is passed to each presenter call, so changes build up across actions
     * until a new intent replaces it.
     */
    ParamBean paramBean;
    ShopListAdapter adapter;
    ShopListPresenter shopListPresenter;

    Subscription subscription;
    /**
     * Lets the entry statistics event in addSearchTag fire once per activity instance, although
     * addSearchTag runs again on new intents and tag clicks.
     */
    boolean isFisrtLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created and attached before any load, because loadData further down
        // already needs it.
        shopListPresenter = new ShopListPresenter(this);
        shopListPresenter.attachView(this);
        // Saved state takes priority over the intent. onSaveInstanceState writes the same five
        // keys, so both bundles are parsed the same way.
        if (savedInstanceState != null) {
            initParamBean(savedInstanceState);
        } else {
            initParamBean(getIntent().getExtras());
        }
        // initParamBean calls finish and leaves paramBean null when it gets no bundle. Returning
        // here skips loading, listeners and the bus subscription for an activity that is closing.
        if (paramBean == null) return;
        shopListPresenter.loadData(paramBean);
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeColors(getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color));
        subscription = RxBus.getDefault().
                toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // For each SelectableItem, its title is compared with productId and its count is
                // copied into collection. Rows whose type is not SHOP_LIST are skipped, because
                // the cast to Product applies only to them. The loop stops at the first match.
                if (o instanceof SelectableItem) {
                    SelectableItem s = (SelectableItem) o;
                    // The adapter exists only after the first initViews, so events that arrive
                    // earlier change nothing.
                    if (adapter != null) {
                        for (BaseShopListBean baseShopListBean : adapter.getList()) {
                            if (baseShopListBean.type == BaseShopListBean.SHOP_LIST) {
                                if (((ShopListBean.Product) baseShopListBean).productId.equals(s.title)) {
                                    ((ShopListBean.Product) baseShopListBean).collection = s.count;
                                    break;
                                }
                            }
                        }

                        // Redraws the whole list even when no product matched.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        addSearchTag();
        initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent matters because onSaveInstanceState reads its values from getIntent(). Without
        // it, recreating the activity would restore the old query.
        setIntent(intent);
        // The new extras replace paramBean entirely, so tags and sort chosen earlier are dropped
        // before the reload.
        initParamBean(intent.getExtras());
        addSearchTag();
        shopListPresenter.loadData(paramBean);
    }

    /**
     * Builds a fresh ParamBean from a bundle, or finishes the activity when the bundle is null.
     * The brand name is read under "BrandName", which must match the key written in
     * onSaveInstanceState.
     */
    private void initParamBean(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            finish();
        else {
            String categoryId = savedInstanceState.getString("categoryId");
            String categoryName = savedInstanceState.getString("categoryName");
            String brandId = savedInstanceState.getString("brandId");
            String brandName = savedInstanceState.getString("BrandName");
            String keyword = savedInstanceState.getString("keyword");

            paramBean = new ParamBean();
            if (!TextUtils.isEmpty(keyword)) {
                paramBean.keyword = keyword;
            }
            // A category counts only when both its id and its name are present. A brand needs only
            // its id, and its name is optional.
            if (!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(categoryName)) {
                paramBean.tag = "categoryId=" + categoryId;
                paramBean.tagNames.add(categoryName);
            }
            if (!TextUtils.isEmpty(brandId)) {
                // When category and brand are both present, the brand tag replaces the category
                // tag while both names stay listed. Example: categoryId 5 "Shoes" with brandId 9
                // "X" gives tag "brandId=9" and tagNames [Shoes, X].
                paramBean.tag = "brandId=" + brandId;
                if (!TextUtils.isEmpty(brandName)) {
                    paramBean.tagNames.add(brandName);
                }

            }
            // New queries start on the composite sort, which matches the rb_complex choice.
            paramBean.orderField = ParamBean.COMPLEX;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps later presenter results away from a destroyed view. Unsubscribing lets
        // the bus drop the anonymous subscriber, which holds a reference to this activity.
        shopListPresenter.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected int layoutID() {
        return R.layout.activity_shoplist;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    /**
     * Rebuilds the adapter from each first page, so the previous list is replaced rather than
     * merged. closeEmptyPage runs first so a no-data or no-network page does not cover the new
     * results.
     */
    @Override
    public void initViews(ShopListBean shopListBean) {
        closeEmptyPage();
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapter = new ShopListAdapter(this, shopListBean.list);
        adapter.setOnItemClickListener(new ShopListAdapter.ProductClickListener() {
            @Override
            public void onProductClick(ShopListBean.Product product) {
                Intent intent = new Intent(ShopListActivity.this, ShopDetailsActivity.class);
                intent.putExtra("productId", product.productId);
                intent.putExtra("productLable", product.productLable);
                startActivity(intent);
            }

            @Override
            public void onTagChildClick(ShopListBean.TagChild tagChild) {
                // Appends "type=id" to the tag string, with "&" only when it already has content.
                // Example: "categoryId=5" plus tagType "brandId" and id 9 gives
                // "categoryId=5&brandId=9". The display name is added only if it is not already
                // listed.
                if (!TextUtils.isEmpty(paramBean.tag)) {
                    paramBean.tag += "&";
                }
                paramBean.tag += tagChild.tagType + "=" + tagChild.tagTypeId;
                if(!paramBean.tagNames.contains(tagChild.tagName))
                    paramBean.tagNames.add(tagChild.tagName);
                addSearchTag();
                shopListPresenter.loadData(paramBean);
            }

            @Override
            public void onProductCollect(ShopListBean.Product product, ShopListAdapter.CollectionCallback callback) {
                // A collection of 1 marks a product as favorited, so the request sends "0" to
                // remove it. Any other value sends "1" to add it. The adapter's callback is handed
                // on with the request.
                String cancelCollection = product.collection == 1 ? "0" : "1";
                shopListPresenter.collect(product.productId, cancelCollection, "1", callback);
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        if (gridSpaceDecroation == null) {
            gridSpaceDecroation = new GridSpaceDecroation(2, DisplayUtils.dip2px(this, 1), false);
            rv.addItemDecoration(gridSpaceDecroation);
        }
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new BasePullUpScrollListener() {
            @Override
            public void loadMore() {
                // Requests the next page using the same ParamBean as the current list.
                shopListPresenter.loadMore(paramBean);
            }
        });
    }

    @Override
    public void loadMore(ShopListBean shopListBean) {
        try {

            // Appends after the existing rows and notifies only the new range, so earlier rows are
            // not rebound. Example: 20 shown plus 10 new notifies positions 20 to 29. Exceptions,
            // including a null adapter before the first initViews, are printed and ignored.
            int positionStart = adapter.getList().size();
            adapter.getList().addAll(shopListBean.list);
            adapter.notifyItemRangeInserted(positionStart, shopListBean.list.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {


        rg.setOnCheckedChangeListener(this);


        psPrice.setOnClickListener(new PriceSortView.OnClickListener() {
            @Override
            public void onClick(int sort) {
                // The listener is removed while the radio selection is cleared, so clearCheck does
                // not trigger onCheckedChanged. That callback would reset the price view and start
                // a second load.
                rg.setOnCheckedChangeListener(null);
                rg.clearCheck();
                rg.setOnCheckedChangeListener(ShopListActivity.this);
                // 1 sorts by price ascending and 2 by price descending. Any other value changes
                // nothing and does not reload.
                switch (sort) {
                    //低价在前
                    case 1:
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type_en", "price");
                        params.put("type_cn", "价格");
                        AppliedStatistics.onEvent(ShopListActivity.this, "goods_list", params);
                        paramBean.orderField = ParamBean.PRICE;
                        paramBean.orderType = ParamBean.ASC;
                        shopListPresenter.loadData(paramBean);
                        break;
                    //高价在前
                    case 2:
                        HashMap<String, String> params3 = new HashMap<>();
                        params3.put("type_en", "price");
                        params3.put("type_cn", "价格");
                        AppliedStatistics.onEvent(ShopListActivity.this, "goods_list", params3);
                        paramBean.orderField = ParamBean.PRICE;
                        paramBean.orderType = ParamBean.DESC;
                        shopListPresenter.loadData(paramBean);
                        break;
                    //不排序
                    default:


                }
            }
        });
    }

    /**
     * Joins the keyword and tag names with single spaces, for example "shoe" with [Sports, X]
     * gives "shoe Sports X". The result is shown as one chip, replacing any earlier chip. When the
     * text is empty, the bar keeps its current content.
     */
    public void addSearchTag() {
        String keyword = "";

        if (!TextUtils.isEmpty(paramBean.keyword)) {
            keyword = paramBean.keyword;
        }
        for (String str : paramBean.tagNames) {
            if (!TextUtils.isEmpty(keyword)) {
                keyword += " ";
            }
            keyword += str;
        }
        if (!TextUtils.isEmpty(keyword)) {
            if (isFisrtLoad) {
                isFisrtLoad = false;
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("关键词", keyword);
                StatisticsUtils.track("进入-分类-商品列表页", stringMap);
            }

            View view = View.inflate(this, R.layout.item_shoplist_search_tag, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            textView.setText(keyword);
            llSearch.removeAllViews();
            llSearch.addView(view);
        }
    }

    /**
     * The back arrow closes the list. The search bar, its delete icon and the placeholder all open
     * SearchActivity without closing this screen.
     */
    @OnClick({R.id.iv_back, R.id.ll_search, R.id.tv_placeholder, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
            case R.id.iv_delete:
            case R.id.tv_placeholder:
                startActivity(new Intent(ShopListActivity.this, SearchActivity.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The radio sorts and the price sort exclude each other, so choosing a radio button resets
        // the price arrow. Each case sets only orderField, so orderType keeps whatever value the
        // price sort last gave it.
        psPrice.clear();
        switch (checkedId) {
            case R.id.rb_complex:
                HashMap<String, String> params = new HashMap<>();
                params.put("type_en", "synthesize");
                params.put("type_cn", "综合");
                AppliedStatistics.onEvent(ShopListActivity.this, "goods_list", params);
                paramBean.orderField = ParamBean.COMPLEX;
                shopListPresenter.loadData(paramBean);
                break;
            case R.id.rb_sales:
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("type_en", "sales_volume");
                params2.put("type_cn", "销量");
                AppliedStatistics.onEvent(ShopListActivity.this, "goods_list", params2);
                paramBean.orderField = ParamBean.SALES;
                shopListPresenter.loadData(paramBean);
                break;
            case R.id.rb_new:
                HashMap<String, String> params3 = new HashMap<>();
                params3.put("type_en", "new_goods");
                params3.put("type_cn", "新品");
                AppliedStatistics.onEvent(ShopListActivity.this, "goods_list", params3);
                paramBean.orderField = ParamBean.NEW;
                shopListPresenter.loadData(paramBean);
                break;


        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the current query. The spinner stays on until refreshFinish.
        shopListPresenter.refreshData(paramBean);
    }

    @Override
    public void refreshFinish() {
        refresh.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        // The retry listener hides the empty page and reloads with the same ParamBean.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦", DisplayUtils.dip2px(this, 91) + 1, 0, 0, DisplayUtils.dip2px(this, 50) + 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEmptyPage();
                shopListPresenter.loadData(paramBean);
            }
        });
    }

    @Override
    public void noData() {
        // Clears the old products so they do not stay behind the empty page. No retry listener is
        // passed here.
        if (adapter != null) {
            adapter.getList().clear();
            adapter.notifyDataSetChanged();
        }
        showEmptyPage(R.drawable.shop_list_nodata, "没有搜索到相关商品", DisplayUtils.dip2px(this, 91) + 1, 0, 0, DisplayUtils.dip2px(this, 50) + 1, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the launch intent's extras, not paramBean, so tags and sort chosen on this screen
        // are not restored after the activity is recreated.
        savedInstanceState.putString("categoryId", getIntent().getStringExtra("categoryId"));
        savedInstanceState.putString("categoryName", getIntent().getStringExtra("categoryName"));
        savedInstanceState.putString("brandId", getIntent().getStringExtra("brandId"));
        savedInstanceState.putString("BrandName", getIntent().getStringExtra("BrandName"));
        savedInstanceState.putString("keyword", getIntent().getStringExtra("keyword"));
    }
}
