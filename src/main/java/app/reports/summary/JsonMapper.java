package app.reports.summary;

import java.io.Reader;

import com.google.gson.Gson;

/**
 * Reads JSON into objects, a thin wrapper on Gson; JsonMapperBuilder makes one with type adapters.
 */
public class JsonMapper {

	private final Gson gson;

	public JsonMapper() {
		this(new Gson());
	}

	JsonMapper(Gson gson) {
		this.gson= gson;
	}

	public <T> T fromJson(Reader json, Class<T> type) {
		return gson.fromJson(json, type);
	}

	public <T> T readValue(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
