package app.reports.summary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Registers the resource infos of type T named in the service file META-INF/services/(T's class
 * name) and lists them in the order found there.
 */
public abstract class ResourceRegistryBase<T extends ResourceInfo> {

	private final List<T> infos= new ArrayList<>();

	protected ResourceRegistryBase(Class<T> type) {
		for (T info : ServiceLoader.load(type, type.getClassLoader()))
			infos.add(info);
	}

	public List<T> getResourceInfos() {
		return Collections.unmodifiableList(infos);
	}
}
