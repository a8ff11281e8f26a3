/*
 * Dates as the date picker dialog shows them.
 */
package com.baidu.ai.base.util;

import java.util.Calendar;
import java.util.Locale;

public class CalendarUtil {

    /** The date as year, month and day joined by the separator, e.g. 2024.03.05 for ".". */
    public static String getYYYYMMDD(Calendar calendar, String separator) {
        return String.format(Locale.CHINA, "%04d%s%02d%s%02d",
                calendar.get(Calendar.YEAR), separator,
                calendar.get(Calendar.MONTH) + 1, separator,
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
