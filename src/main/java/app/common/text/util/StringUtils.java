package app.common.text.util;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;

/**
 * Small shared steps: joining text, app file paths, week dates and list copies.
 */
public final class StringUtils {

    /**
     * Each part's string form, joined, e.g. concat(2021, "年", 3, "月") gives "2021年3月".
     */
    public static String concat(Object... parts) {
        return builder(parts).toString();
    }

    public static StringBuilder builder(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static String append(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The app's files directory followed by path, e.g. ".../files/audio".
     */
    public static String filesPath(Context context, StringBuilder sb, String path) {
        return sb.append(context.getFilesDir()).append(path).toString();
    }

    /**
     * The app's package name followed by a class suffix, e.g. "com.x.Theme1".
     */
    public static String packageClass(Context context, StringBuilder sb, String suffix) {
        return sb.append(context.getPackageName()).append(suffix).toString();
    }

    /**
     * Sets the calendar to millis and returns the user's first day of the week
     * (Calendar.SUNDAY, MONDAY or SATURDAY).
     */
    public static int weekStart(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);
        return AppPrefs.getWeekStart();
    }

    /**
     * Moves the calendar to the last of `days` units (field) counted from its date, e.g. the last
     * day of a week starting on it, and returns the date formatter.
     */
    public static DateHelper lastOf(int days, Calendar calendar, int field) {
        calendar.add(field, days - 1);
        return DateHelper.getInstance();
    }

    /**
     * A copy of list.get(index) as cls, made through Gson.
     */
    public static <T> T copyItem(List list, int index, Gson gson, Class<T> cls) {
        return gson.fromJson(gson.toJson(list.get(index)), cls);
    }
}
