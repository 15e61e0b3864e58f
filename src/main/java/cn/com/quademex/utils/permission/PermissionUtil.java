/*
 * Splits a set of permissions into granted and not granted for a given activity. The callback
 * receives success() when none are missing; otherwise fail() receives the missing ones, in input
 * order, and requesting them is up to the caller.
 */
package cn.com.quademex.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * @类介绍 权限检查：全部已授予回调 success，否则把未授予的权限交给 fail（由调用者去申请，见 Permission、PermissionActivity）
 */
public class PermissionUtil {

    public static void checkPermission(Activity activity, String[] permissions, permissionInterface callback) {
        List<String> permissionsFail = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsFail.add(permission);
            }
        }
        // An empty input array also yields success().
        if (permissionsFail.isEmpty()) {
            callback.success();
        } else {
            callback.fail(permissionsFail);
        }
    }

    public interface permissionInterface {

        void success();                                 //全部已授予

        void fail(List<String> permissionsFail);        //未授予的权限
    }
}
