package com.norlanix.base;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.reports.summary.DateFormatHolder;

/**
 * Provides a general purpose date parser, which tries to convert from generic formats
 * to standard dates.
 */
public class DateParser {

  /**
   * Tried in this order, and the first pattern that parses wins, so the pattern with a zone comes
   * before the ones without.
   */
  public static final String[] DATE_TIME_PATTERNS= {
    "yyyy-MM-dd HH:mm:ss Z",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd HH:mm"
  };
  
  /**
   * Order matters, because the first pattern that parses wins. parse(String) need not consume the
   * whole string, so an earlier, shorter pattern can accept text meant for a later one.
   */
  public static final String[] DATE_PATTERNS= {
    "MM/dd/yy",
    "MM/dd/yyyy",
    "dd.MM''yy",
    "dd.MM''yyyy",
    "MM/dd''yy",
    "MM/dd''yyyy",
    "dd-MM''yy",
    "yy-MM-dd",
    "yyyy-MM-dd",
    "yyyy-MMdd",
    "yyyyMMdd",
    "MMM d, yyyy",
    "dd.MM.yyyy",
    "dd-MMM-yy",
    "dd-MMM-yyyy"
  };
  
  public DateParser() {
    for (String pattern : DATE_PATTERNS) {
      addParser(pattern, dateParsers);
    }
    // dateParsers is filled by its field initializer, which runs before this constructor body.
    // dateTimeParsers is set here, and both lists must exist before addParser runs.
    dateTimeParsers= new ArrayList<>();    
    for (String pattern : DATE_TIME_PATTERNS) {
      addParser(pattern, dateTimeParsers);
    }
  }
  
  List<DateFormatHolder> dateParsers= new ArrayList<>();
  List<DateFormatHolder> dateTimeParsers;
  
  public Date parse2(String dateStr) throws ParseException {
    // First, try the date-time formats.
    for (final DateFormatHolder parser : dateTimeParsers) {
      try {
        return parser.get().parse(dateStr);
      } catch (ParseException pEx) {
        // Try the next format.
      }
    }
    
    // Second, try the date formats on the normalized string.
    final String ddStr= normalize(dateStr);
    // In the normalized string, spaces become zeros, so "01/ 5/2020" becomes "01/05/2020".
    for (final DateFormatHolder parser : dateParsers) {
      try {
        return parser.get().parse(ddStr);
      } catch (ParseException pEx) {
        // Try the next format.
      }
    }
    
    // Third, try the date formats on the original string.
    for (final DateFormatHolder parser : dateParsers) {
      try {
        return parser.get().parse(dateStr);
      } catch (ParseException pEx) {
        // Try the next format.
      }
    }
    
    throw new ParseException("None of the configured date formats could parse the string, '" + dateStr + 
    										"' (normalized to '" + ddStr + "').", 1);
  }

  private void addParser(String pattern, List<DateFormatHolder> parsers) {
    parsers.add(new DateFormatHolder(pattern));
  }
    
  /**
   * Only spaces are replaced, not tabs or other whitespace. A null date throws
   * NullPointerException.
   */
  String normalize(String date) {
  	return date.trim().replace(" ", "0");
  }
}
