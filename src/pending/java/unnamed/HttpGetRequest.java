/*
 * Performs one blocking HTTPS GET and returns the status code and body wrapped in an ObjectPool.
 * execute builds the final URL with buildUrl from the query map. It sets 10-second connect and
 * read timeouts and copies every headers entry onto the request. It reads the whole body as UTF-8,
 * and the finally block closes the stream and disconnects whenever they were opened.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> queryParams;
    public final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> queryParams) {
        this.url = url;
        this.queryParams = queryParams;
        // Starts empty; it is public and mutable, so entries added before execute are sent as
        // request properties.
        headers = new HashMap<String, String>();
    }

    public ObjectPool execute() throws IOException {
        URL obj;
        HttpsURLConnection con = null;
        String response = null;
        InputStream is = null;
        try {
            String urlWithParams = buildUrl(url, queryParams);
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);

            obj = new URL(urlWithParams);
            // The cast requires an https URL; for an http URL the connection is not an
            // HttpsURLConnection and a ClassCastException is thrown.
            con = (HttpsURLConnection) obj.openConnection();
            con.setReadTimeout(10000);
            con.setConnectTimeout(10000);
            con.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                con.addRequestProperty(entry.getKey(), entry.getValue());
            }

            con.connect();
            int responseCode = con.getResponseCode();
            is = con.getInputStream();
            if (is != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                char[] buffer = new char[8192];

                StringBuilder out = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    out.append(buffer, 0, read);
                }
                response = out.toString();
            }
            return new ObjectPool(responseCode, response);
        } finally {
            if (is != null) {
                is.close();
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Joins entries as key=value with &, writing a null value as an empty string and applying no
     * URL encoding; the order follows the map's own iteration order.
     */
    public final String buildUrl(String baseUrl, Map<String, String> params) {
        StringBuilder queryString = new StringBuilder();

        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            queryString.append(entry.getKey()).append("=")
                    .append(entry.getValue() != null ? entry.getValue() : "");
        }
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            queryString.append("&")
                    .append(entry.getKey()).append("=")
                    .append(entry.getValue() != null ? entry.getValue() : "");
        }
        String queryStringResult = queryString.toString();

        // With no parameters the base URL is returned untouched.
        if (queryStringResult.isEmpty()) {
            return baseUrl;
        }

        // For example, base "p?x=1&" with {a=1} gives "p?x=1&a=1", while base "p" gives "p?a=1".
        if (baseUrl.contains("?")) {
            // Nếu baseUrl đã có '?', thêm queryString bằng '&'
            return baseUrl + (baseUrl.endsWith("&") ? "" : "&") + queryStringResult;
        } else {
            // Nếu baseUrl chưa có '?', thêm queryString bằng '?'
            return baseUrl + "?" + queryStringResult;
        }
    }
}
