/*
 * Tests for null, an empty string, or a string of only the characters String.trim strips, which
 * are code points up to U+0020.
 */
package cn.com.quademex.utils;

/**
 * @类介绍 字符串工具类
 */
public class StringUitls {

    /**
     * 是否为空：null、空串或只有空白字符
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
