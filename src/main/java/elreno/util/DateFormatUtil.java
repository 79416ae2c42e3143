/*
 * Formats dates for display in the default locale, using the platform's DateFormat styles or short
 * SimpleDateFormat patterns. No formatter is kept in a field, so no formatter state is shared
 * between calls or threads.
 */
package elreno.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the app shows them, in the device's locale. */
public final class DateFormatUtil {

    private DateFormatUtil() {
    }

    public static String getShortDate(final Context context, final Date date) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
    }

    public static String getMediumDate(final Context context, final Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public static String getLongDate(final Context context, final Date date) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }

    /**
     * Of the methods here, only this one and getDayNumber check the date for null, and they return
     * null for it.
     */
    public static String getLongDateTimeNormal(final Context context, final Date date) {
        return date == null ? null : DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(date);
    }

    public static String getMonthAbbrev(final Context context, final Date date) {
        return new SimpleDateFormat("MMM", Locale.getDefault()).format(date);
    }

    public static String getYear(final Context context, final Date date) {
        return new SimpleDateFormat("yyyy", Locale.getDefault()).format(date);
    }

    /**
     * Pattern "d" has no zero padding, so the fifth day of a month gives "5", not "05".
     */
    public static String getDayNumber(final Context context, final Date date) {
        return date == null ? null : new SimpleDateFormat("d", Locale.getDefault()).format(date);
    }
}
