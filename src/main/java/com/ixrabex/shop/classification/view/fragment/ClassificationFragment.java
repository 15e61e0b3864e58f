/*
 * Shows a two-pane category browser: first-level categories in rvType on one side, the selected
 * category's content in rvContent, and a search field above them. A CategoryPresenter is created
 * and attached in onActivityCreated and detached in onDestroy. Results come back through the
 * CategoryView callbacks: initViews builds both lists, initContent replaces only the content list,
 * and noNetWork shows an empty page with a retry. Tapping a first-level item asks the presenter to
 * load that item's categoryId. The initial load and the retry both pass the same empty id.
 */
package com.ixrabex.shop.classification.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.quademex.base.BaseFragment;
import cn.com.quademex.utils.DisplayUtils;
import cn.com.quademex.utils.statistics.AppliedStatistics;
import cn.com.quademex.views.recyclerview.DividerItemDecoration;

import com.ixrabex.shop.R;
import com.ixrabex.shop.classification.presenter.CategoryPresenter;
import com.ixrabex.shop.classification.model.bean.BaseClassificationBean;
import com.ixrabex.shop.classification.model.bean.ClassificationBean;
import com.ixrabex.shop.classification.view.CategoryView;
import com.ixrabex.shop.classification.view.adapter.ContentAdapter;
import com.ixrabex.shop.classification.view.adapter.TypeAdapter;
import com.ixrabex.shop.search.view.activity.SearchActivity;

import java.util.HashMap;
import java.util.List;

public class ClassificationFragment extends BaseFragment implements CategoryView {

    /**
     * Null until onActivityCreated runs; onDestroy dereferences it, so the presenter must have
     * been created by then.
     */
    CategoryPresenter classificationPresenter;
    DividerItemDecoration dividerItemDecoration;
    /**
     * Filled in by ClassificationFragment_ViewBinding, which fails if the layout lacks any of
     * these ids.
     */
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter gets the application context rather than the activity, so the context it
        // keeps is not tied to this screen's activity.
        classificationPresenter = new CategoryPresenter(getActivity().getApplicationContext());
        classificationPresenter.attachView(this);
        // The initial request uses the same empty id as the retry in noNetWork.
        classificationPresenter.loadCategories("");
    }

    @Override
    protected int layoutID() {
        // This layout must contain rv_type, rv_content and tv_search, because the binding looks
        // all three up as required views.
        return R.layout.activity_classification;
    }

    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from calling back into this fragment after it is
        // destroyed.
        classificationPresenter.detachView();
    }

    @Override
    public void initViews(final ClassificationBean bean) {
        initType(bean);

        initContent(bean.list);
    }

    private void initType(final ClassificationBean bean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter and the click listener use the same firstLevelList, so a click position
        // indexes straight into it.
        final TypeAdapter typeAdapter = new TypeAdapter(getActivity(), bean.firstLevelList);
        // Item 0 starts out selected each time the type list is built.
        typeAdapter.toggleItemSelectState(0);
        typeAdapter.setOnItemClickListener(new TypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list position picks the category. For example, tapping position 2 loads
                // firstLevelList.get(2).categoryId.
                classificationPresenter.loadCategories(bean.firstLevelList.get(position).categoryId);
            }
        });
        rvType.setBackgroundColor(getResources().getColor(R.color.bg_color));
        rvType.setLayoutManager(layoutManager);
        rvType.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.divider_color), 1));
        // This tells RecyclerView that its own size does not change with adapter content, so it
        // can skip some layout passes.
        rvType.setHasFixedSize(true);
        rvType.setAdapter(typeAdapter);
    }

    @Override
    public void initContent(List<BaseClassificationBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ContentAdapter contentAdapter = new ContentAdapter(getActivity(), list);
        rvContent.setLayoutManager(layoutManager);
        rvContent.setAdapter(contentAdapter);
    }

    /**
     * Records a "search" statistics event tagged with this screen's type keys, then opens
     * SearchActivity.
     */
    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("type_en", "classification");
                stringStringHashMap.put("type_cn", "分类_搜索");
                AppliedStatistics.onEvent(getActivity(), "search", stringStringHashMap);
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void noNetWork() {
        // The 51 dp and 100 dp offsets are converted to pixels and one is added to each before
        // they go to showEmptyPage.
        showEmptyPage(R.drawable.no_network, "无法连接网络哦", DisplayUtils.dip2px(getActivity(), 51) + 1, 0, 0, DisplayUtils.dip2px(getActivity(), 100) + 1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty page is closed before the reload starts, so a later failure can show
                // it again.
                closeEmptyPage();
                classificationPresenter.loadCategories("");
            }
        });
    }
}
