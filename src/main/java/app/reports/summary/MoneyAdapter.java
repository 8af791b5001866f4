package app.reports.summary;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.norlanix.base.Money;

/**
 * Reads prices given as JSON strings or numbers, e.g. "1,234.50" or "+0.25". Text that holds no
 * number, such as "" or "-", gives Money.NOT_AVAILABLE.
 */
public class MoneyAdapter implements JsonDeserializer<Money> {

	@Override
	public Money deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		if (json.isJsonNull())
			return null;
		return Money.parse(json.getAsString(), Money.NOT_AVAILABLE);
	}
}
