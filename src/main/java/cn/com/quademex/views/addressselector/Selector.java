/*
 * Step-by-step picker over a fixed number of levels (deep). It keeps one chosen item per level in
 * selected and shows tabs for level 0 up to the current level above the options of the current
 * level. Choosing an option records it, clears deeper levels and loads the next level from the
 * DataProvider. The selection finishes when the last level is chosen or a deeper level has no
 * data. setDataProvider starts the process at level 0, so the listeners should be set before it is
 * called.
 */
package cn.com.quademex.views.addressselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.quademex.R;
import cn.com.quademex.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐级选择（如省、市、区）：上面一排是各级已选的项（点击回到那一级），下面是当前一级的可选项
 */
public class Selector {

    private final Context context;
    private final int deep;
    private final View view;
    private final LinearLayout tabs;
    private final LinearLayout items;
    /**
     * Always holds exactly deep entries, null where a level has no choice yet, so set(level, ...)
     * never goes out of range.
     */
    private final ArrayList<ISelectAble> selected = new ArrayList<>();
    /**
     * Index of the level whose options are on screen; it only changes when that level's data
     * arrives.
     */
    private int level;
    private DataProvider dataProvider;
    private SelectedListener selectedListener;
    private OnCancelClickListener cancelListener;

    public Selector(Context context, int deep) {
        this.context = context;
        this.deep = deep;
        for (int i = 0; i < deep; i++) {
            selected.add(null);
        }
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        tabs = (LinearLayout) view.findViewById(R.id.selector_tabs);
        items = (LinearLayout) view.findViewById(R.id.selector_items);
        view.findViewById(R.id.selector_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    // Passes the live internal list, not a copy.
                    cancelListener.onClick(selected);
                }
            }
        });
    }

    public void setDataProvider(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
        load(0);
    }

    public void setSelectedListener(SelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public View getView() {
        return view;
    }

    private void load(final int level) {
        // Level 0 uses parent id 0; deeper levels use the id of the item chosen one level up,
        // which select has stored by then.
        int parentId = level == 0 ? 0 : selected.get(level - 1).getId();
        dataProvider.provideData(level, parentId, new DataProvider.DataReceiver() {
            @Override
            public void send(List<ISelectAble> data) {
                // An empty answer below the top level means the chain ends early, so the current
                // choices are reported with the deeper entries still null. An empty top level just
                // shows an empty list.
                if (level > 0 && data.isEmpty()) {
                    finish();
                } else {
                    Selector.this.level = level;
                    show(data);
                }
            }
        });
    }

    private void select(ISelectAble item) {
        selected.set(level, item);
        // Clears deeper entries so that choosing a different province does not keep a city from
        // the previous one.
        for (int i = level + 1; i < deep; i++) {
            selected.set(i, null);
        }
        if (level + 1 < deep) {
            load(level + 1);
        } else {
            finish();
        }
    }

    private void finish() {
        if (selectedListener != null) {
            // Hands out a copy, so the listener does not see later changes to selected.
            selectedListener.onAddressSelected(new ArrayList<>(selected));
        }
    }

    private void show(List<ISelectAble> data) {
        tabs.removeAllViews();
        for (int i = 0; i <= level; i++) {
            ISelectAble item = selected.get(i);
            final int index = i;
            // The tab for the current level, or for any level without a choice, shows the prompt
            // text; earlier tabs show the chosen name.
            tabs.addView(textView(item == null || i == level ? "请选择" : item.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloading an earlier level keeps the deeper choices until a new item is
                    // chosen there.
                    load(index);
                }
            }));
        }
        items.removeAllViews();
        for (final ISelectAble item : data) {
            items.addView(textView(item.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(item);
                }
            }));
        }
    }

    private TextView textView(String text, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        // 10dp of padding converted to pixels for the current screen density.
        int padding = DisplayUtils.dip2px(context, 10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setOnClickListener(listener);
        return textView;
    }

    public interface OnCancelClickListener {
        void onClick(ArrayList<ISelectAble> selectAbles);
    }
}
