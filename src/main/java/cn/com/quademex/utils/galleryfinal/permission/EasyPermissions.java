/*
 * Reports whether every listed permission is currently granted, using ContextCompat so the check
 * also works on older API levels.
 */
package cn.com.quademex.utils.galleryfinal.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * @类介绍 权限检查
 */
public class EasyPermissions {

    /**
     * 是否已有全部权限
     */
    public static boolean hasPermissions(Context context, String... perms) {
        // Stops at the first permission that is not granted; an empty argument list skips the loop
        // and returns true.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
