/*
 * Carries one permission outcome, SUCCESS or FAILED, from the permission flow to its subscribers.
 */
package cn.com.quademex.utils.permission;

/**
 * @类介绍 权限返回信息
 */
public class PermissionEvent {

    public enum Result {

        SUCCESS,        //成功

        FAILED          //失败

    }


    private Result result;

    public PermissionEvent(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }
}
