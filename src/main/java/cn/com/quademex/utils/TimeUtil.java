/*
 * Holds three shared date patterns and converts between epoch milliseconds, Date objects and text
 * in a format the caller chooses.
 */
package cn.com.quademex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @类介绍 时间工具类
 */
public class TimeUtil {

    /**
     * 年-月-日 时:分:秒（下单、付款、发货时间，评价时间）
     */
    public static final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * 年-月-日（生日，优惠券到期日）
     */
    public static final SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * 年.月.日（优惠券有效期）
     */
    public static final SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    /**
     * 毫秒时间戳转为字符串
     */
    public static String parseLongDateToString(long time, SimpleDateFormat format) {
        // Takes milliseconds since the epoch. The output uses the format's time zone, which for
        // the three formats here is the default zone when the class loaded.
        return format.format(new Date(time));
    }

    /**
     * 字符串转为日期，格式不符时返回 null
     */
    public static Date parseDate(SimpleDateFormat format, String date) {
        try {
            // parse(String) reads from the start and ignores trailing text. These formats are
            // lenient, so a month of 13 rolls into the next year instead of failing.
            return format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Callers must handle the null result; the error is only printed.
            return null;
        }
    }
}
