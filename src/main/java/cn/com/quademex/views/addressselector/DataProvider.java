/*
 * Source of options for each level of the address selector, keyed by level and the id of the item
 * chosen one level up.
 */
package cn.com.quademex.views.addressselector;

import java.util.List;

/**
 * 地址选择器的数据来源：按级别（0 起）和上一级选中项的 id 给出这一级的可选项
 */
public interface DataProvider {

    /**
     * Results come back through the receiver rather than a return value, so implementations can
     * answer either immediately or later.
     */
    void provideData(int level, int parentId, DataReceiver receiver);

    interface DataReceiver {
        void send(List<ISelectAble> data);
    }
}
