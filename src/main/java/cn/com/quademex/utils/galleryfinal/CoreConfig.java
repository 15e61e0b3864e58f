/*
 * Points the camera output folder at DCIM/Camera under external storage.
 */
package cn.com.quademex.utils.galleryfinal;

import android.os.Environment;

import java.io.File;

/**
 * @类介绍 图片选择的全局配置：拍照图片的保存目录
 */
public class CoreConfig {

    public File getTakePhotoFolder() {
        // Only builds the path; the folder is not created here.
        return new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
    }
}
