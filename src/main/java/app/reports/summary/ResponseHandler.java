package app.reports.summary;

import java.io.InputStream;

/**
 * Handles the answer to one HttpRequest: its status code and its body.
 */
public interface ResponseHandler {

	Object handleResponse(int status, InputStream body) throws ResourceException;
}
