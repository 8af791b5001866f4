package app.reports.summary;

/**
 * Connecting to a brokerage or downloading its accounts failed.
 */
public class BrokerageException extends Exception
{
    private static final long serialVersionUID = 1L;

    public BrokerageException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
