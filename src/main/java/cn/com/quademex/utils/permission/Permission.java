/*
 * Requests runtime permissions for an RxFragmentActivity and reports the outcome to a
 * PermissionSubscriber. The subscriber is first attached to PermissionEvent posts on the RxBus,
 * bound to the activity's lifecycle, and only then does PermissionUtil check the permissions. A
 * full grant is delivered straight to the subscriber; any denial opens PermissionActivity with the
 * denied names.
 */
package cn.com.quademex.utils.permission;

import android.content.Intent;
import android.support.annotation.NonNull;

import cn.com.quademex.utils.Constants;
import cn.com.quademex.utils.RxBus.RxBus;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.util.List;

/**
 * @类介绍 权限申请
 */
public class Permission {

    /**
     * 请求权限
     * @param context
     * @param subscriber
     * @param permissions
     */
    public static void checkPermission(@NonNull final RxFragmentActivity context, @NonNull final PermissionSubscriber subscriber, final String... permissions) {

        RxBus.getDefault().toObservable(PermissionEvent.class)
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(subscriber);

        PermissionUtil.checkPermission(context,
                permissions == null || permissions.length == 0 ? Constants.permissions : permissions, new PermissionUtil.permissionInterface() {
            @Override
            public void success() {
                // Success calls the subscriber directly rather than posting to the bus.
                subscriber.onNext(new PermissionEvent(PermissionEvent.Result.SUCCESS));
            }
            @Override
            public void fail(List<String> permissionsFail) {
                Intent mIntent = new Intent(context, PermissionActivity.class);
                // The denied list becomes a String array under the "permission" extra.
                mIntent.putExtra("permission", permissionsFail.toArray(new String[permissionsFail.size()]));
                context.startActivity(mIntent);
            }
        });
    }
}
