/*
 * Parses dates with one configured pattern first, then falls back to the general formats inherited
 * from DateParser. A null or empty pattern, or AUTO in any case with surrounding spaces trimmed,
 * sets no configured format, so only the inherited formats run.
 */
package com.norlanix.base;

import java.text.ParseException;
import java.util.Date;

import app.reports.summary.DateFormatHolder;

public class ConfiguredDateParser extends DateParser {

  public ConfiguredDateParser(String explicitPattern) {
    this.pattern= explicitPattern;
    if (explicitPattern == null || explicitPattern.isEmpty() ||
        "AUTO".equals(explicitPattern.trim().toUpperCase())) {
      parser= null;
    } else {
      parser= new DateFormatHolder(pattern);
    }
  }
  
  private final String pattern;
  private final DateFormatHolder parser;

  @Override
  public Date parse2(String dateStr) throws ParseException {
    // First, try the configured pattern.
    if (parser != null) {
      try {
        return parser.get().parse(dateStr);
      } catch (ParseException pEx) {
        // Fall through and try the general formats.
      }
    }
    // Reached when no pattern is set or the configured one failed; this can still throw
    // ParseException.
    return super.parse2(dateStr);
  }
}
