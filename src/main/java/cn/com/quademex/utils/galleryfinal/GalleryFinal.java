/*
 * Opens the multi-select photo page and hands the chosen photos back through a callback. Each open
 * call stores the request code, the feature config and the callback in package-visible static
 * fields, then starts PhotoSelectActivity. Because the state is static, a second open call
 * replaces the first one's callback, and setNullForCallback clears it when the page is destroyed.
 * getCoreConfig lazily creates one shared CoreConfig on first access.
 */
package cn.com.quademex.utils.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.com.quademex.base.BaseApplication;
import cn.com.quademex.utils.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * @类介绍 图片选择：打开图片选择页（多选），选好的图片交给回调；拍照的保存目录见 getCoreConfig()
 */
public class GalleryFinal {

    private static CoreConfig coreConfig;
    static FunctionConfig functionConfig;
    static int requestCode;
    static OnHanlderResultCallback callback;

    public static CoreConfig getCoreConfig() {
        if (coreConfig == null) {
            coreConfig = new CoreConfig();
        }
        return coreConfig;
    }

    /**
     * 多选，最多 maxSize 张
     */
    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        // Shortcut that builds a FunctionConfig with only the maximum selection count set, then
        // delegates to the config overload.
        openGalleryMuti(requestCode, new FunctionConfig.Builder().setMutiSelectMaxSize(maxSize).build(), callback);
    }

    /**
     * 多选，config 中已选的图片预先选中
     */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        // The static fields must be set before the activity starts so that they are already in
        // place when the page comes up.
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.functionConfig = config;
        GalleryFinal.callback = callback;
        Context context = BaseApplication.getContext();
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        // The application context is not an Activity, and Android requires NEW_TASK to start an
        // activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 页面销毁时释放回调
     */
    public static void setNullForCallback() {
        callback = null;
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
