package app.reports.summary;

/**
 * Names one setting of a ResourceConfig; callers also give the type of the value it holds.
 */
public class ResourceKey {

	private final String name;

	public ResourceKey(String name, Class<?> type) {
		this.name= name;
	}

	@Override
	public String toString() {
		return name;
	}
}
