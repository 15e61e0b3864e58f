/*
 * Shrinks a photo for upload. The file is decoded at a power-of-two sample size so its longer side
 * is at most 1280 pixels, optionally turned upright from its EXIF orientation, and written as a
 * JPEG at quality 80 into Constants.EXTERNAL_PATH_APK. Both public methods end in saveBitmap,
 * which takes over and recycles the bitmap it receives.
 */
package cn.com.quademex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @类介绍 图片压缩工具类：按比例采样缩小后存成 JPEG（缓存目录），供上传使用
 */
public class ImageUtils {

    /**
     * 压缩后图片的最长边（像素）
     */
    private static final int MAX_SIZE = 1280;

    /**
     * JPEG 压缩质量
     */
    private static final int QUALITY = 80;

    /**
     * 压缩图片
     *
     * @param path 原图路径
     * @return 压缩后的图片文件，写文件失败时为 null
     */
    public static File compressImage(String path) {
        return saveBitmap(decodeSampledBitmap(path));
    }

    /**
     * 压缩图片，并按照拍摄方向（EXIF）旋转为正向
     *
     * @param path 原图路径
     * @return 压缩后的图片文件，写文件失败时为 null
     */
    public static File compressCorrectDirectionImage(String path) {
        Bitmap bitmap = decodeSampledBitmap(path);
        int degree = readPictureDegree(path);
        // A missing bitmap or an upright photo skips rotation.
        if (degree != 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap may return the source itself, and recycling it then would destroy the
            // result.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return saveBitmap(bitmap);
    }

    /**
     * 按采样率解码，使最长边不超过 MAX_SIZE
     */
    private static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles until both sides fit, e.g. 4000x3000 goes 1 → 2 (2000 still too wide) → 4 and
        // decodes at 1000x750. If the file can't be read, the sizes are -1, the loop never runs
        // and the second decode returns null.
        while (options.outWidth / inSampleSize > MAX_SIZE || options.outHeight / inSampleSize > MAX_SIZE) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 读取图片的旋转角度
     */
    private static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations also fall to default and return 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable EXIF block means no rotation.
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 存成 JPEG 放到存储卡的 MaYa 目录（上传后由 AppCleanUtils.deleteMaYaFile 删除）
     */
    private static File saveBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            File dir = new File(Constants.EXTERNAL_PATH_APK);
            dir.mkdirs();
            // Each result gets a unique compress_*.jpg name, so repeated calls never overwrite
            // each other; if the directory could not be created this throws and the method returns
            // null.
            File file = File.createTempFile("compress_", ".jpg", dir);
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The bitmap is recycled whether or not the write succeeded, so callers must not use
            // it afterwards.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
