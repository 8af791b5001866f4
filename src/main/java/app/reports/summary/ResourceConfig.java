package app.reports.summary;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings of a resource, each value stored under its ResourceKey.
 */
public class ResourceConfig {

	private final Map<ResourceKey, Object> values= new HashMap<ResourceKey, Object>();

	public void put(ResourceKey key, Object value) {
		values.put(key, value);
	}

	/**
	 * Returns null for a key that holds no value.
	 */
	public Object getValue(ResourceKey key) {
		return values.get(key);
	}
}
