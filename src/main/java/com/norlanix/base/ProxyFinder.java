package com.norlanix.base;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProxyFinder {

	private static final Logger LOG = LoggerFactory.getLogger(ProxyFinder.class);

	/**
	 * Finds the first HTTP proxy with an address that the default proxy selector
	 * returns for the quote site, or null if there is none.
	 */
	public static Proxy findProxy() {

		URI uri= null;
		try {
			// The URI is a constant and well formed, so this exception path is not expected to
			// run.
			uri = new URI("http://finance.yahoo.com");
		} catch (URISyntaxException ex) {
			LOG.error("THIS SHOULD NEVER HAPPEN!", ex);
			return null;
		}
		List<Proxy> proxies= ProxySelector.getDefault().select(uri);

		Proxy result= null;
		for (Proxy p : proxies) {
			// Only HTTP proxies are used. DIRECT and SOCKS entries are logged and skipped.
			if (p.type() != Proxy.Type.HTTP) {
				LOG.info("Proxy type, {}, ignored.", p.type());  
				continue;
			}
			InetSocketAddress addr = (InetSocketAddress)p.address();
			if (addr == null) {
				LOG.info("HTTP proxy with no address. Ignoring."); 
			} else {
				LOG.info("Proxy found: hostname={};port={}", addr.getHostName(), addr.getPort());
				result= p;
				// The first HTTP proxy with an address ends the search. If there is none, null is
				// returned.
				break;
			}
		}
		return result;
	}
}
