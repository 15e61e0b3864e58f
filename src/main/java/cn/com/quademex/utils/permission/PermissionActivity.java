/*
 * Headless activity that drives a runtime permission request and reports the outcome on the RxBus.
 * onCreate requests the permissions from the "permission" extra. If all are granted the activity
 * posts SUCCESS and finishes. Otherwise PermissionDialog offers either another request or, when
 * the system will no longer show its prompt, the app's settings page. Returning from settings or
 * backing out of the dialog posts FAILED unless everything has since been granted. Every outcome
 * ends in finish().
 */
package cn.com.quademex.utils.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.com.quademex.utils.RxBus.RxBus;

/**
 * @类介绍 权限申请页（无界面，清单中使用透明主题）：申请 extra "permission" 中的权限，
 * 全部授予发 PermissionEvent SUCCESS；被拒绝时弹 PermissionDialog（重新申请 / 去设置），
 * 用户返回放弃或从设置回来仍未授予时发 PermissionEvent FAILED，然后关闭
 */
public class PermissionActivity extends Activity {

    private static final int REQUEST_CODE_PERMISSION = 1;
    private static final int REQUEST_CODE_SETTING = 2;

    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra("permission");
        // The permission array is kept in a field because the grant checks and any repeat request
        // reuse it.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_CODE_PERMISSION) return;
        if (isAllGranted()) {
            onGranted();
        } else {
            // Reaching this line means at least one permission is still denied.
            showPermissionDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings page is started with this code; the dialog is not shown again
        // afterwards, so this check decides the final result.
        if (requestCode != REQUEST_CODE_SETTING) return;
        //从设置页回来
        if (isAllGranted()) {
            onGranted();
        } else {
            onRefused();
        }
    }

    /**
     * 被拒绝：还能再次弹系统申请框时提示重新申请，勾选了不再询问的引导去设置页
     */
    private void showPermissionDialog() {
        // Evaluated once, when the dialog is built, so the button's action is fixed for the
        // dialog's lifetime.
        final boolean gotoSetting = isNeverAskAgain();
        PermissionDialog dialog = new PermissionDialog(this, new PermissionDialog.onConfirmListener() {
            @Override
            public void confirm() {
                if (gotoSetting) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, REQUEST_CODE_SETTING);
                } else {
                    ActivityCompat.requestPermissions(PermissionActivity.this, permissions, REQUEST_CODE_PERMISSION);
                }
            }
        }, gotoSetting);
        //对话框不可取消，按返回键即放弃申请
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Acts on ACTION_UP only, so the DOWN/UP pair of a single press posts FAILED just
                // once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                    onRefused();
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    private boolean isAllGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否有被拒绝且系统不会再弹申请框的权限
     */
    private boolean isNeverAskAgain() {
        // After a denial, shouldShowRequestPermissionRationale returning false means the system
        // will not prompt again, so only the settings page can grant the permission.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    private void onGranted() {
        RxBus.getDefault().send(new PermissionEvent(PermissionEvent.Result.SUCCESS));
        finish();
    }

    private void onRefused() {
        RxBus.getDefault().send(new PermissionEvent(PermissionEvent.Result.FAILED));
        finish();
    }
}
