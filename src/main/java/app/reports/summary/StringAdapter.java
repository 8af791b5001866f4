package app.reports.summary;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

/**
 * Reads JSON strings without the blanks around them; JSON null stays null.
 */
public class StringAdapter implements JsonDeserializer<String> {

	@Override
	public String deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		if (json.isJsonNull())
			return null;
		return json.getAsString().trim();
	}
}
