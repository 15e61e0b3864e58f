/*
 * File helpers for recursive deletion and for reading a whole stream into bytes.
 */
package cn.com.quademex.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * @类介绍 文件工具类
 */
public class FileUtils {

    /**
     * 删除文件或目录（连同目录下的所有内容）
     *
     * @return 是否删除成功
     */
    public static boolean delDir(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because a directory can only be deleted once empty; the
                    // first failure stops the walk and returns false, leaving the rest in place.
                    if (!delDir(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    /**
     * 读出输入流的全部内容并关闭流
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads 1 KB at a time until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } finally {
            // The stream is closed even when a read throws.
            inputStream.close();
        }
    }
}
