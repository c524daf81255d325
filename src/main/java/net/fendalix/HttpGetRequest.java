/*
 * Performs an HTTPS GET request. buildUrlWithQuery appends the URL-encoded params to the base URL,
 * and execute opens the connection, sends the headers map as request properties, reads the whole
 * body as UTF-8 text and returns it with the status code in a u1_2. The stream and the connection
 * are closed whether execute returns or throws.
 */
package net.fendalix;

import android.util.Log;

import com.google.android.gms.internal.ads.u1_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {

	public final String url;
	public final Map<String, String> params;
	public final HashMap<String, String> headers;

	public HttpGetRequest(String url, HashMap<String, String> params) {
		this.url = url;
		this.params = params;
		this.headers = new HashMap<>();
	}

	public static String buildUrlWithQuery(String baseUrl, Map<String, String> params) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (query.length() > 0) {
				query.append("&");
			}
			query.append(entry.getKey()).append("=");
			String value = entry.getValue();
			// Only values are URL-encoded while keys go in raw, and a null value yields "key=":
			// for example, {q: "a b"} becomes "q=a+b".
			query.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
		}

		String queryString = query.toString();
		if (queryString.isEmpty()) {
			return baseUrl;
		}

		// Examples: base "x?a=1" becomes "x?a=1&q=v", base "x?a=1&" becomes "x?a=1&q=v", and base
		// "x" becomes "x?q=v".
		if (baseUrl.contains("?")) {
			if (!baseUrl.endsWith("&")) {
				queryString = "&" + queryString;
			}

			return baseUrl + queryString;
		} else {
			return baseUrl + "?" + queryString;
		}
	}

	public u1_2 execute() throws IOException {
		HttpsURLConnection connection = null;
		InputStream inputStream = null;
		String body = null;

		try {
			String urlString = buildUrlWithQuery(url, params);
			String logMessage = "GET Request URL: " + urlString;
			if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
				Log.v("FirebaseCrashlytics", logMessage, null);
			}

			connection = (HttpsURLConnection) new URL(urlString).openConnection();
			connection.setReadTimeout(10000);
			connection.setConnectTimeout(10000);
			connection.setRequestMethod("GET");

			for (Map.Entry<String, String> entry : headers.entrySet()) {
				connection.addRequestProperty(entry.getKey(), entry.getValue());
			}

			connection.connect();

			int responseCode = connection.getResponseCode();
			// For status codes of 400 and above, getInputStream throws an IOException, so such a
			// response ends in an exception instead of a u1_2.
			inputStream = connection.getInputStream();

			if (inputStream != null) {
				StringBuilder result = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
				char[] buffer = new char[8192];
				int read;

				// Reads in chunks of up to 8192 characters until the end of the stream; body stays
				// null when no stream is returned.
				while ((read = reader.read(buffer)) != -1) {
					result.append(buffer, 0, read);
				}

				body = result.toString();
			}

			return new u1_2(responseCode, body);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}

			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
