/*
 * Fetches text over HTTP and parses it as JSON, building request URLs from a fixed base host plus
 * a caller path and paging values. getJSONStringFromUrl does the network read. The two wrappers
 * return null when the body is not the expected JSON shape, and setCount hands a counter update to
 * ReadJsonDataFromServerByPOST.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseUtil {
	static final String TAG = "log_tag";
	


	public static String getJSONStringFromUrl(String url) {
		InputStream is = null;
		try {

			URL server_url = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) server_url
					.openConnection();

			// setDoOutput(true) makes HttpURLConnection send a POST with a chunked body of default
			// chunk size, although nothing is written to it.
			connection.setDoOutput(true);
			connection.setChunkedStreamingMode(0);
			is = new BufferedInputStream(connection.getInputStream());

		} catch (IOException e1) {
			

		}

		// Any failure, including a failed connection that leaves is null, returns "". Each line
		// read gets "\n" appended, so a body [1] yields "[1]\n".
		String result = "";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is, "utf-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();

			result = sb.toString();
		} catch (Exception e) {
			
			
		}
		
		
	
		return result;
	}

	public static JSONObject getJSONObjectFromUrl(int offset , int limit , String url) {
		JSONObject jObj = null;

		try {

			// The path must end in "?" or "&". For example, path "/list.php?" with offset 2 and
			// limit 10 becomes "/list.php?page=2&limit=10" after the host. An empty or non-object
			// body returns null.
			jObj = new JSONObject(getJSONStringFromUrl("http://api.newsportal.example" + url + "page=" + offset + "&limit=" + limit));
		

		} catch (JSONException e) {
			

		}

		return jObj;

	}
	public static JSONArray getJSONArray(int offset, int limit, String url) {
		JSONArray jArray = null;

		try {

			jArray = new JSONArray(getJSONStringFromUrl("http://api.newsportal.example" + url + "page=" + offset + "&limit=" + limit));
			


		} catch (Exception e) {

		}

		return jArray;

	}
	public static void setCount(Context context,Long id,String countFor){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("app_code", "YOUR_APP_CODE");
			jsonObject.put("id",id);
			jsonObject.put("count_for", countFor);
		} catch (JSONException e) {

		}
		// The object is empty only if the first put fails. The two zeros are passed through to the
		// POST helper.
		if (jsonObject.length() > 0) {
			new ReadJsonDataFromServerByPOST(context, "","http://api.newsportal.example/app/setcounter.php", 0, 0).execute(jsonObject);
		}
	}
}
