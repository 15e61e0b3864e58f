/*
 * Serves count, item and id from a list held by reference, while subclasses supply getView.
 */
package cn.com.quademex.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类，子类实现 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private List<T> mList;

    public BaseListAdapter(Context context, List<T> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so the ListView never asks getItem for a row.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }
}
