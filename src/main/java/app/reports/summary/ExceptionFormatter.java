package app.reports.summary;

/**
 * Text of an exception for the user: its message and those of its causes, one a line.
 */
public class ExceptionFormatter
{
    public static String format(BrokerageException e)
    {
        StringBuilder text = new StringBuilder(String.valueOf(e.getMessage()));
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause())
        {
            text.append('\n').append(cause.getMessage() != null ? cause.getMessage() : cause.getClass().getSimpleName());
        }
        return text.toString();
    }
}
