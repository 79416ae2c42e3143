/*
 * Date helpers built on per-thread shared objects: three SimpleDateFormat patterns and one
 * Calendar are created lazily for each thread, and the getCalendarInstance overloads reset that
 * one Calendar and return it instead of a new object. The formatting methods wrap DateUtils flags,
 * getEventDayDateTime picks its wording from the event's TBD flags, and the birth-date methods
 * give the earliest and latest allowed birth dates, both set to midnight.
 */
package com.galrotro.android.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.galrotro.android.common.R;
import com.galrotro.api.model.event.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public final class DateHelper {
  /**
   * SimpleDateFormat is not thread-safe, so each thread gets its own; the default locale means
   * weekday and month names follow the device language.
   */
  public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_PRESALES =
      new ThreadLocal<SimpleDateFormat>() {
        @Override protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("EEE, MMM d 'at' h:mm aaa", Locale.getDefault());
        }
      };

  public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_ISO_8601 =
      new ThreadLocal<SimpleDateFormat>() {
        @Override protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }
      };

  /**
   * The pattern has no zone designator, so it parses and prints in the device's default time zone.
   */
  public static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT_ISO_8601 =
      new ThreadLocal<SimpleDateFormat>() {
        @Override protected SimpleDateFormat initialValue() {
          return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        }
      };

  /**
   * One Calendar per thread: a caller that holds a returned instance sees it change on the next
   * getCalendarInstance call on the same thread, so read getTime or getTimeInMillis before calling
   * again.
   */
  private static final ThreadLocal<Calendar> CALENDAR = new ThreadLocal<Calendar>() {
    @Override protected Calendar initialValue() {
      return Calendar.getInstance();
    }
  };

  // reuses this thread's calendar, set to the given time
  public static Calendar getCalendarInstance(long timeInMillis) {
    Calendar calendar = CALENDAR.get();
    calendar.setTimeInMillis(timeInMillis);
    return calendar;
  }

  // reuses this thread's calendar, set to the given date
  public static Calendar getCalendarInstance(Date date) {
    Calendar calendar = CALENDAR.get();
    calendar.setTime(date);
    return calendar;
  }

  // reuses this thread's calendar, set to the current time
  public static Calendar getCalendarInstance() {
    Calendar calendar = CALENDAR.get();
    calendar.setTimeInMillis(System.currentTimeMillis());
    return calendar;
  }

  /**
   * Formats an event's DateLocal based on TBDs
   */
  public static String getEventDayDateTime(Context context, Event event) {
    Calendar cal = getCalendarInstance(event.getDateLocal());

    // Order matters: the combined date-and-time flag is checked first, so an event with every TBD
    // flag set shows the combined TBD string.
    if (event.isDatetimeTDB()) {
      return context.getString(R.string.sg_date_time_tbd);
    } else if (event.isDateTBD()) {
      return context.getString(R.string.sg_date_tbd_time_set,
          getTime(context, cal.getTimeInMillis(), true));
    } else if (event.isTimeTBD()) {
      return context.getString(R.string.sg_date_set_time_tbd,
          getDayDate(context, cal.getTimeInMillis(), true));
    } else {
      return getDayDateTime(context, cal.getTimeInMillis(), true);
    }
  }

  public static String getDate(Context context, long timeInMillis, boolean abbrev) {
    return DateUtils.formatDateTime(context, timeInMillis,
        DateUtils.FORMAT_SHOW_DATE | (abbrev ? DateUtils.FORMAT_ABBREV_ALL : 0));
  }

  public static String getDayDate(Context context, long timeInMillis, boolean abbrev) {
    return DateUtils.formatDateTime(context, timeInMillis,
        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY | (abbrev
            ? DateUtils.FORMAT_ABBREV_ALL : 0));
  }

  public static String getDayDateTime(Context context, long timeInMillis, boolean abbrev) {
    return DateUtils.formatDateTime(context, timeInMillis,
        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY
            | DateUtils.FORMAT_SHOW_TIME | (abbrev ? DateUtils.FORMAT_ABBREV_ALL : 0));
  }

  /**
   * lowerCase only toggles FORMAT_ABBREV_ALL; it adds no other flag.
   */
  public static String getTime(Context context, long timeInMillis, boolean lowerCase) {
    return DateUtils.formatDateTime(context, timeInMillis,
        DateUtils.FORMAT_SHOW_TIME | (lowerCase ? DateUtils.FORMAT_ABBREV_ALL : 0));
  }

  public static String getDateOfBirth(Context context, Date birthDate) {
    return DateFormat.getMediumDateFormat(context)
        .format(birthDate);
  }

  public static Date getBirthDate(Context context, String birthDateStr) {
    try {
      // Uses the device's medium date format, so the text must match what getDateOfBirth produces
      // in the same locale; unparseable text gives null.
      return DateFormat.getMediumDateFormat(context)
          .parse(birthDateStr);
    } catch (ParseException e) {
      return null;
    }
  }

  public static Date getMinDateOfBirth() {
    Calendar minDate = DateHelper.getCalendarInstance(0L);
    // Month 0 is January; setMidnight then clears the time left from the epoch value, giving 1
    // January 1900 at 00:00 local time.
    minDate.set(1900, 0, 1);
    setMidnight(minDate);
    return minDate.getTime();
  }

  public static Date getMaxDateOfBirth() {
    Calendar maxDate = DateHelper.getCalendarInstance();
    // Setting the current year, month and day changes nothing by itself; setMidnight zeroes the
    // time, and add then moves 18 years back, so 14:05 today becomes 00:00 on the same day 18
    // years earlier. Calendar.add turns 29 February into 28 February when the target year is not a
    // leap year.
    maxDate.set(maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
    setMidnight(maxDate);
    maxDate.add(Calendar.YEAR, -18);
    return maxDate.getTime();
  }

  public static void setMidnight(Calendar cal) {
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
  }

  public static Date dateFromYearMonthDay(int year, int month, int day) {
    Calendar cal = DateHelper.getCalendarInstance();
    // month is zero-based, and the default lenient Calendar rolls out-of-range values over, so day
    // 32 of January lands on 1 February.
    cal.set(year, month, day);
    setMidnight(cal);
    return cal.getTime();
  }

  /**
   * Returns the start of the day after the specified date.
   *
   * @return Tomorrow's midnight
   */
  public static Date getTomorrowStart(Date timestamp) {
    Calendar cal = getCalendarInstance(timestamp);
    setMidnight(cal);
    // Adds a calendar day rather than 24 hours, so the result stays at midnight across
    // daylight-saving changes.
    cal.add(Calendar.DATE, 1);
    return cal.getTime();
  }

  /**
   * Returns the start of the day before the specified date.
   *
   * @return Yesterday's midnight
   */
  public static Date getYesterdayStart(Date timestamp) {
    Calendar cal = getCalendarInstance(timestamp);
    setMidnight(cal);
    cal.add(Calendar.DATE, -1);
    return cal.getTime();
  }
}
