/*
 * Bottom-sheet dialog that hosts a Selector's view, wiring the cancel and selection listeners into
 * the selector before adding its view.
 */
package cn.com.quademex.views.addressselector;

import android.content.Context;

import cn.com.quademex.views.dialog.DialogBottomUtils;

/**
 * 从底部弹出的地址选择器
 */
public class AddressSelectorDialog extends DialogBottomUtils {

    public AddressSelectorDialog(Context context, Selector selector, Selector.OnCancelClickListener cancelListener,
                                 SelectedListener selectedListener) {
        // 0.5f is passed through to the DialogBottomUtils constructor.
        super(context, 0.5f);
        selector.setOnCancelClickListener(cancelListener);
        selector.setSelectedListener(selectedListener);
        init(selector.getView());
    }
}
