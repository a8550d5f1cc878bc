/*
 * Holds SimpleDateFormat patterns and helpers that reformat timestamps and name months.
 * formatDateByString parses input in the WHOLE_TIME layout and prints it again with
 * getTimeByFormat in any pattern.
 */
package xiang.ai.chen2.ww.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static final String sDateFormat = "yyyy年MM月dd日 EEEE";
    public static final String sDateFormat2 = "yyyy年MM月dd日 HH:mm";
    public static final String sDateFormat3 = "MM月dd日 HH:mm";
    public static final String sDateFormat4 = "MM月dd日";
    public static final String sDateFormat5 = "dd日";

    public static final String MonthFormat1 = "MM";
    public static final String DAYFormat1 = "dd";


    public static final String WHOLE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String WHOLE_TIME2 = "yyyy-MM-dd HH:mm";
    public static final String WHOLE_TIME3 = " HH:mm";
    public static final String WHOLE_TIME4 = "MM-dd HH:mm";
    public static final String WHOLE_TIME5 = "yyyy-MM-dd";
    public static final String WHOLE_TIME6 = "yyyy-MM";
    public static final String YEAR_MONTH_DAY_HOUR_MINS_WEEK = "yyyy-MM-dd HH:mm EEEE";
    private static String[] months = new String[]{" 一月 January", "  二月  February", " 三月 March", "  四月 April", " 五月 May", " 六月 June", " 七月 July",
            " 八月 August", " 九月 September", " 十月 October", " 十一月 November", "  十二月 December"};
    private static long lastClickTime;

    /**
     * The input must match yyyy-MM-dd HH:mm:ss; a parse failure is printed and an empty string is
     * returned.
     */
    public static String formatDateByString(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(WHOLE_TIME);
        String dateString = "";
        try {
            Date date = sdf.parse(time);

            dateString = getTimeByFormat(date, format);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateString;
    }

    public static String getTimeByFormat(Date date, String format) {
        // A new formatter is built on each call; EEEE patterns print the weekday in the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Takes a month number as text: 1 maps to index 0 and 12 to index 11. Numbers outside 1 to 12
     * throw ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public static String getmMonth(String month) {
        return months[Integer.parseInt(month) - 1];
    }
}
