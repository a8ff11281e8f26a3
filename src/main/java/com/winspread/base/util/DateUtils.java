/*
 * Date formatting and parsing. Full times use "yyyy-MM-dd HH:mm:ss"; a month is shown as
 * "yyyy年MM月" and sent to the server as "yyyy-MM".
 */
package com.winspread.base.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String MONTH_SHOWN = "yyyy年MM月";
    private static final String MONTH_SENT = "yyyy-MM";

    public interface TimeCallback {
        void getTime(String time);
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The date that text holds in the given pattern, or null when it does not parse.
     */
    public static Date getDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            Logger.d("unparsable date " + text + " for " + pattern, e);
            return null;
        }
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateStr() {
        return getDateStr(TIME_PATTERN);
    }

    public static String getDateStr(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * This month as shown, e.g. "2024年05月".
     */
    public static String getDateMonth() {
        return format(new Date(), MONTH_SHOWN);
    }

    /**
     * A shown month ("2024年05月") in the form sent to the server ("2024-05"); text that is not a
     * shown month comes back unchanged.
     */
    public static String getDateMonthChange(String shownMonth) {
        Date date = getDate(shownMonth, MONTH_SHOWN);
        return date == null ? shownMonth : format(date, MONTH_SENT);
    }

    /**
     * This month as "yyyy-MM".
     */
    public static String getDateMonthStr() {
        return format(new Date(), MONTH_SENT);
    }

    /**
     * Milliseconds since the epoch of a "yyyy-MM-dd HH:mm:ss" time, 0 when it does not parse.
     */
    public static long dateToStamp(String time) {
        Date date = getDate(time, TIME_PATTERN);
        return date == null ? 0 : date.getTime();
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Lets the user pick a month (the day too when withDay) and hands it back as shown, e.g.
     * "2024年05月" (with the day: "yyyy-MM-dd"), under the given title.
     */
    public static void showTimeDialog(Activity activity, final TimeCallback callback, final boolean withDay, String title) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, withDay ? dayOfMonth : 1);
                callback.getTime(format(picked.getTime(), withDay ? "yyyy-MM-dd" : MONTH_SHOWN));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }
}
