package com.norlanix.base;

import java.util.Date;

import app.reports.summary.CalendarDate;
import app.reports.summary.ClockTime;
import app.reports.summary.DateDifference;
import app.reports.summary.DateFields;
import app.reports.summary.Moment;
import app.reports.summary.Zone;

/**
 * Helpers for shifting and comparing dates.
 */
public class DateUtil
{
  /**
   * The New York time zone.
   */
  public static final Zone newYorkZone = Zone.forId("America/New_York");
  
  public static final Zone defaultZone = Zone.DEFAULT;
  
  /**
   * Gets a date the given number of days after the date passed in.
   */
  public static Moment addDays(Date date, int days)
  {
    // The date is carried over by epoch milliseconds. A null date throws NullPointerException
    // here.
    return new Moment(date.getTime()).plusDays(days);
  }

  public static Moment addDays(Moment aggDateTime, int days)
  {
    return aggDateTime.plusDays(days);
  }

  public static Moment addDaysFromToday(int daysAgoOrFromNow)
  {
    return addDays(new Moment(), daysAgoOrFromNow);
  }

  public static Moment subtractDays(Date date, int daysAgo)
  {
    return new Moment(date.getTime()).minusDays(daysAgo);
  }

  public static Moment subtractDays(Moment aggDateTime, int daysAgo)
  {
    return aggDateTime.minusDays(daysAgo);
  }
  
  public static Moment subtractDaysFromToday(int daysAgo)
  {
    return subtractDays(new Moment(), daysAgo);
  }
  
  public static boolean isSameMonth(Date d1, Date d2) {
    return isSameMonth(new Moment(d1.getTime()), new Moment(d2.getTime()));
  }
  
  public static boolean isSameMonth(Moment d1, Date d2) {
    return isSameMonth(d1, new Moment(d2.getTime()));
  }
  
  /**
   * Only year and month are compared, so the day of the month is ignored.
   */
  public static boolean isSameMonth(DateFields d1, DateFields d2) {
    return d1.getYear() == d2.getYear() && d1.getMonth() == d2.getMonth();
  }
  
  public static boolean isSameDay(Date d1, Date d2) {
    return isSameDay(new Moment(d1.getTime()), new Moment(d2.getTime()));
  }

  public static boolean isSameDay(DateFields d1, DateFields d2) {
    // Checking the month first means equal day numbers in different months or years do not count
    // as the same day.
    if (!isSameMonth(d1, d2)) { return false; }
    return d1.getDayOfMonth() == d2.getDayOfMonth();
  }
  
  /**
   * Returns true if the first date's year and month are the same as or later
   * than those of the second date.  Days and times are not compared.
   */
  public static boolean isOnOrAfter(DateFields d1, DateFields d2) {
    return compareYearMonth(d1, d2) >= 0;
  }

  /**
   * Returns true if the first date's year and month are the same as or later
   * than those of the second date.  Days and times are not compared.
   */
  public static boolean isOnOrAfter(Date d1, Date d2)
  {
    return compareDates(d1, d2) >= 0;
  }

  /** @see #isOnOrBefore(java.util.Date, java.util.Date). */
  public static boolean isOnOrBefore(DateFields d1, DateFields d2) {
    return compareYearMonth(d1, d2) <= 0;
  }

  /**
   * Returns true if the first date's year and month are the same as or earlier
   * than those of the second date.  Days and times are not compared.
   */
  public static boolean isOnOrBefore(Date d1, Date d2) {
    return compareDates(d1, d2) <= 0;
  }
  
  /**
   * Returns true if the first date's year and month are later than those
   * of the second date.  Days and times are not compared.
   */
  public static boolean isAfter(Date d1, Date d2)
  {
    return compareDates(d1, d2) > 0;
  }
  
  /**
   * Returns true if the first date's year and month are earlier than those
   * of the second date.  Days and times are not compared.
   */
  public static boolean isBefore(Date d1, Date d2)
  {
    return compareDates(d1, d2) < 0;
  }
  
  /**
   * Compares only year and month of date.
   */
  public static int compareYearMonth(DateFields d1, DateFields d2) {
    // Null sorts before any date, and two nulls are equal. So compareDates(null, d) is -1, and
    // isOnOrBefore(null, d) is true.
    if (d1 == null && d2 == null) {
      return 0;
    } else if (d1 == null) {
      return -1;
    } else if (d2 == null) {
      return 1;
    } else {
      // The sign decides the result. Year is compared first, and month only breaks a tie.
      int first = (((Integer)d1.getYear()).compareTo(d2.getYear()));
      if (first != 0) {
        return first;
      }
      return ((Integer)d1.getMonth()).compareTo(d2.getMonth());
    }
  }
  
  /**
   * A wrapper for compareYearMonth that can handle potentially null
   * Date instances.
   */
  public static int compareDates(Date d1, Date d2) {
    Moment ad1 = null, ad2 = null;
    if (d1 != null) { ad1 = new Moment(d1.getTime()); }
    if (d2 != null) { ad2 = new Moment(d2.getTime()); }
    return compareYearMonth(ad1, ad2);
  }

  /**
   * Returns the difference between the two dates, as reported by DateDifference.
   */
  public static int compare(CalendarDate d1, CalendarDate d2) {
    return DateDifference.ofDates(d1, d2).getAmount();
  }
  
  public static int compare(ClockTime t1, ClockTime t2) {
    return DateDifference.ofTimes(t1, t2).getAmount();
  }
    
  public static boolean isWeekend(DateFields d) {
    // Day-of-week values 6 and 7 mark the weekend.
    int dayOfWeek= d.getDayOfWeek();
    if (dayOfWeek == 7 || dayOfWeek == 6) {
      return true;
    }
    return false;
  }
  
  /**
   * A weekday is returned unchanged. A weekend day moves forward one day at a time until isWeekend
   * is false.
   */
  public static Moment nextBusinessDay(Moment d) {
    while (isWeekend(d)) {
      d= d.plusDays(1);
    }
    return d;
  }

}
