/*
 * Time helpers in the device's default time zone. isInRange turns two HH:mm strings into minutes
 * since midnight and checks the current minute against them, with both ends inclusive. getDate
 * formats today as yyyyMMdd.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 当前时间是否在 HH:mm 时间段内；开始晚于结束时为跨夜时间段
     */
    public static boolean isInRange(String startTime, String endTime) {
        int start = minuteOfDay(startTime);
        int end = minuteOfDay(endTime);
        // An unparsable bound makes the range never match, rather than throwing.
        if (start < 0 || end < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        if (start <= end) {
            return current >= start && current <= end;
        }
        // Overnight case: with start 22:00 (1320) and end 02:00 (120), 23:30 (1410) and 01:00 (60)
        // match, while 12:00 (720) fails both tests.
        return current >= start || current <= end;
    }

    private static int minuteOfDay(String time) {
        // Extra parts are ignored, so "08:30:15" reads as 08:30; a string with no colon fails on
        // parts[1] and gives -1.
        String[] parts = time.split(":");
        try {
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * 今天的日期，如 20240101
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
