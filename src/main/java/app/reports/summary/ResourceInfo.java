package app.reports.summary;

/**
 * Describes one implementation of a quote source: its name, a description and the config a new
 * resource of it starts with.
 */
public interface ResourceInfo {

	String getImplementationName();

	String getImplementationDescription();

	ResourceConfig getDefaultResourceConfig();
}
