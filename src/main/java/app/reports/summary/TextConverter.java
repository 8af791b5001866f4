package app.reports.summary;

/**
 * Turns the text a user typed into a value of the target type.
 */
public interface TextConverter {

	Class<?> getTargetType();

	Object fromText(String text);
}
