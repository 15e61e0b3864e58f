/*
 * Feeds a flow layout: it reports how many items the held list has and builds one tag view per
 * item.
 */
package cn.com.quademex.views.flowlayout;

import android.view.View;

import java.util.List;

/**
 * @description TagFlowLayout 的数据适配器：每条数据生成一个标签 View
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null list reads as zero tags rather than failing.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
