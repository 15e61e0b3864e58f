/*
 * Subscriber base that turns each non-null PermissionEvent into onSuccess or onFailed and ignores
 * completion and errors.
 */
package cn.com.quademex.utils.permission;

import rx.Subscriber;

/**
 * @类介绍 权限返回事件处理
 */
public abstract class PermissionSubscriber extends Subscriber<PermissionEvent> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(PermissionEvent event) {
        if (event == null) return;
        // Any result other than SUCCESS, FAILED included, goes to onFailed.
        if (event.getResult() == PermissionEvent.Result.SUCCESS) {
            onSuccess();
        } else {
            onFailed();
        }
    }

    public abstract void onFailed();

    public abstract void onSuccess();
}
