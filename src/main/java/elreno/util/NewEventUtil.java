/*
 * Builds event date strings from a start date-time, a date-only fallback and an optional end. The
 * three date-string methods share one private routine and pass it their own date style and, for
 * the medium and long forms, a short time style. isCurrentOrPastEvent compares a start with the
 * clock at the moment of the call.
 */
package elreno.util;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;

/**
 * Event dates. An event has a start time, or only a start date when its time is not known; a
 * multi-day event also shows its end.
 */
public final class NewEventUtil {

    private NewEventUtil() {
    }

    public static boolean isCurrentOrPastEvent(final Date startDateTime) {
        // An event that starts exactly now counts as current, because after() is false for equal
        // times; a null start is never current.
        return startDateTime != null && !startDateTime.after(new Date());
    }

    public static String getEventShortDateString(final Context context, final Date startDateTime, final Date displayEndTime,
                                                 final Date startDate, final boolean multiDay) {
        // No time format is passed, so the short form shows only the date even when a start time
        // is known.
        return format(DateFormat.getDateInstance(DateFormat.SHORT), null, startDateTime, displayEndTime, startDate, multiDay);
    }

    public static String getEventMediumDateTimeString(final Context context, final Date startDateTime, final Date displayEndTime,
                                                      final Date startDate, final boolean multiDay) {
        return format(DateFormat.getDateInstance(DateFormat.MEDIUM), DateFormat.getTimeInstance(DateFormat.SHORT),
                startDateTime, displayEndTime, startDate, multiDay);
    }

    public static String getEventLongDateTimeString(final Context context, final Date startDateTime, final Date displayEndTime,
                                                    final Date startDate, final boolean multiDay) {
        return format(DateFormat.getDateInstance(DateFormat.FULL), DateFormat.getTimeInstance(DateFormat.SHORT),
                startDateTime, displayEndTime, startDate, multiDay);
    }

    public static String getEventMediumTimeString(final Context context, final Date time) {
        return time == null ? null : DateFormat.getTimeInstance(DateFormat.SHORT).format(time);
    }

    /** The date (and time, when known), then " - " and the end date for a multi-day event. */
    private static String format(final DateFormat dateFormat, final DateFormat timeFormat, final Date startDateTime,
                                 final Date displayEndTime, final Date startDate, final boolean multiDay) {
        // The start date-time takes priority over startDate. When only startDate is set, no time
        // is appended, because the check below looks at startDateTime itself.
        final Date start = startDateTime != null ? startDateTime : startDate;
        if (start == null) {
            return null;
        }
        String text = dateFormat.format(start);
        if (startDateTime != null && timeFormat != null) {
            text += " " + timeFormat.format(startDateTime);
        }
        // For example, the medium form with a known start time gives "<date> <time> - <end date>".
        // The end never shows a time, and it is left out when multiDay is false even if an end is
        // given.
        if (multiDay && displayEndTime != null) {
            text += " - " + dateFormat.format(displayEndTime);
        }
        return text;
    }
}
