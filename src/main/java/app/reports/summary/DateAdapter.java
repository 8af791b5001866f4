package app.reports.summary;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

/**
 * Reads Google Finance's last trade time, e.g. "Mar 15, 4:00PM EDT". The text has no year, so
 * the current year is taken.
 */
public class DateAdapter implements JsonDeserializer<Date> {

	@Override
	public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		if (json.isJsonNull())
			return null;
		SimpleDateFormat format = new SimpleDateFormat("yyyy MMM d, h:mma z", Locale.US);
		try {
			return format.parse(Calendar.getInstance().get(Calendar.YEAR) + " " + json.getAsString());
		} catch (ParseException ex) {
			throw new JsonParseException("Bad trade time: " + json, ex);
		}
	}
}
