package com.norlanix.quotes.historical;

import app.reports.summary.ResourceInfo;

/**
 * Marker interface for all historical quote resources.
 */
public interface HistoricalQuoteResourceInfo extends ResourceInfo
{
}
