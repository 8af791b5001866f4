package app.reports.summary;

/**
 * Path of Yahoo's symbol autocomplete; the answer comes as JSONP wrapped in the callback that
 * YahooSymbolSearchResource.parseStream looks for.
 */
public class YahooPathBuilder {

	public static final String CALLBACK= "YAHOO.util.ScriptNodeDataSource.callbacks";

	/**
	 * E.g. "ab" gives /aq/autoc?query=ab&region=US&lang=en-US&callback=YAHOO.util.ScriptNodeDataSource.callbacks
	 */
	public static String buildPath(String text) {
		return "/aq/autoc?query=" + HttpUtils.encode(text) + "&region=US&lang=en-US&callback=" + CALLBACK;
	}
}
