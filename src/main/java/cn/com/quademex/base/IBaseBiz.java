/*
 * Lets owners attach and detach any business model in one uniform way.
 */
package cn.com.quademex.base;

/**
 * 所有业务（Model）的公共接口
 */
public interface IBaseBiz {

    void attachBiz();

    void detachBiz();
}
