package app.reports.summary;

import com.google.gson.GsonBuilder;

/**
 * Builds a JsonMapper that reads the given types with the given Gson type adapters.
 */
public class JsonMapperBuilder {

	private final GsonBuilder builder= new GsonBuilder();

	/**
	 * The adapter is a Gson JsonDeserializer, JsonSerializer or TypeAdapter for type.
	 */
	public void registerAdapter(Class<?> type, Object adapter) {
		builder.registerTypeAdapter(type, adapter);
	}

	public JsonMapper build() {
		return new JsonMapper(builder.create());
	}
}
