package cn.com.quademex.utils.permission;

/**
 * <p>
 * 功能描述：权限回调结果
 */


public interface PermissionResult {

    /**
     * These callbacks carry no payload, so fail() does not say which permissions were denied.
     */
    void success();                   //成功

    void fail();                     //失败

}
