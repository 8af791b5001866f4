package app.reports.summary;

/**
 * Names one setting of a ResourceConfig and the type of value it holds.
 */
public class ResourceKey {

	private final String name;
	private final Class<?> type;

	public ResourceKey(String name, Class<?> type) {
		this.name= name;
		this.type= type;
	}

	public String getName() {
		return name;
	}

	public Class<?> getType() {
		return type;
	}

	@Override
	public String toString() {
		return name;
	}
}
