/*
 * MD5 digest of a string's UTF-8 bytes, returned as a lowercase hex string.
 */
package cn.com.quademex.utils.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @类介绍 MD5 工具类
 */
public class Md5Utils {

    /**
     * MD5 摘要，32 位小写十六进制
     */
    public static String MD5(String str) {
        try {
            // Encoding is fixed to UTF-8, so the same text gives the same digest regardless of the
            // platform's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255 ("ff"); %02x pads
                // values below 16, so 16 bytes always give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked lookup failure is rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }
}
