/*
 * Receives the final per-level choices from the address selector.
 */
package cn.com.quademex.views.addressselector;

import java.util.ArrayList;

/**
 * 选完最后一级（或下一级没有可选项）时回调：每一级选中的项，没有选的级为 null
 */
public interface SelectedListener {

    void onAddressSelected(ArrayList<ISelectAble> selectAbles);
}
