package app.reports.summary;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import com.norlanix.base.ProxyFinder;

/**
 * Sends an HttpRequest through the proxy ProxyFinder finds (directly when there is none) and hands
 * the status and the body, gunzipped when the answer is gzipped, to a ResponseHandler. Redirects
 * are not followed: the handler gets their status.
 */
public class HttpExecutor {

	public static Object execute(HttpRequest request, ResponseHandler handler) throws ResourceException {
		Proxy proxy= ProxyFinder.findProxy();
		HttpURLConnection conn= null;
		try {
			conn= (HttpURLConnection) request.getUrl().openConnection(proxy == null ? Proxy.NO_PROXY : proxy);
			conn.setInstanceFollowRedirects(false);
			conn.setConnectTimeout(request.getConnectTimeout());
			conn.setReadTimeout(request.getReadTimeout());
			if (request.getUserAgent() != null)
				conn.setRequestProperty("User-Agent", request.getUserAgent());
			for (Map.Entry<String, String> header : request.getHeaders().entrySet())
				conn.setRequestProperty(header.getKey(), header.getValue());

			int status= conn.getResponseCode();
			InputStream body= status < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (body == null)
				body= new ByteArrayInputStream(new byte[0]);
			else if ("gzip".equalsIgnoreCase(conn.getContentEncoding()))
				body= new GZIPInputStream(body);
			try (InputStream in= body) {
				return handler.handleResponse(status, in);
			}
		} catch (IOException ex) {
			throw new ResourceException("Request to " + request.getUrl() + " failed.", ex);
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
