package com.meldetix.mandsaurnews.utils.database;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain HTTP requests to the server with JSON replies. POST sends the JSON object as the UTF-8
 * body; GET sends the map as a URL-encoded query string.
 */
public class JSONParser {

    private static final String TAG = "JSONParser";
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 15000;

    public JSONParser() {
    }

    /**
     * POSTs params and returns the reply text, or an empty string when there is no reply.
     */
    public String makeHttpPostRequestString(String url, JSONObject params) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("Accept", "application/json");

            byte[] body = params.toString().getBytes("UTF-8");
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream os = conn.getOutputStream();
            try {
                os.write(body);
                os.flush();
            } finally {
                os.close();
            }
            return readResponse(conn);
        } catch (IOException e) {
            Log.e(TAG, "POST " + url + " failed: " + e);
            return "";
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * POSTs params and returns the reply as a JSONObject, or null when the request or the parse
     * fails.
     */
    public JSONObject makeHttpPostRequest(String url, JSONObject params) {
        return parse(makeHttpPostRequestString(url, params));
    }

    /**
     * GETs url with params appended as the query string and returns the reply as a JSONObject,
     * or null when the request or the parse fails.
     */
    public JSONObject makeHttpGetRequest(String url, HashMap<String, String> params) {
        HttpURLConnection conn = null;
        try {
            String query = buildQuery(params);
            String fullUrl = url;
            if (query.length() > 0)
                fullUrl = url + (url.contains("?") ? "&" : "?") + query;

            conn = (HttpURLConnection) new URL(fullUrl).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/json");
            return parse(readResponse(conn));
        } catch (IOException e) {
            Log.e(TAG, "GET " + url + " failed: " + e);
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    private String buildQuery(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params == null)
            return "";
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0)
                sb.append('&');
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            sb.append('=');
            String value = entry.getValue();
            sb.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        }
        return sb.toString();
    }

    // Reads the whole reply as UTF-8 text; an error status counts as no reply
    private String readResponse(HttpURLConnection conn) throws IOException {
        int status = conn.getResponseCode();
        if (status >= 400) {
            Log.w(TAG, "HTTP " + status + " from " + conn.getURL());
            return "";
        }
        InputStream is = conn.getInputStream();
        if (is == null)
            return "";
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        return sb.toString().trim();
    }

    private JSONObject parse(String text) {
        if (text == null || text.isEmpty())
            return null;
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            Log.e(TAG, "Error parsing data " + e);
            return null;
        }
    }
}
