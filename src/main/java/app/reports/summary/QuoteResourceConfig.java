package app.reports.summary;

/**
 * The settings of a live quote resource, under the name of its source.
 */
public class QuoteResourceConfig extends ResourceConfig {

	private final String name;

	public QuoteResourceConfig(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
