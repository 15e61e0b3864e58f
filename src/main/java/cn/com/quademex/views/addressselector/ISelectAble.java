/*
 * One choosable entry in the address selector: display name, id used as the parent id for the next
 * level, and an extra argument.
 */
package cn.com.quademex.views.addressselector;

/**
 * 地址选择器中可选择的一项（省、市、区）
 */
public interface ISelectAble {

    String getName();

    int getId();

    Object getArg();
}
