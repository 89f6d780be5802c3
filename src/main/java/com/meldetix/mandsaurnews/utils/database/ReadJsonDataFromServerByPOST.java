/*
 * Posts a JSON object to a URL supplied by the caller and returns the raw response string, with
 * the request run in the background. JSONParser.makeHttpPostRequestString sends the first execute
 * argument as the body. The progress dialog is shown and dismissed only for a non-empty
 * progressMsg and a page of 1 or less, so loading later pages shows no dialog. With a listener,
 * the response and requestFor go to onTaskCompleted; without one, the response is kept in the
 * response field.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.interfaces.listeners.OnTaskCompleted;

import org.json.JSONObject;

public class ReadJsonDataFromServerByPOST extends AsyncTask<JSONObject, Void, String> {
    public OnTaskCompleted listener = null;
    JSONParser jsonParser = new JSONParser();
    Context context;
    String progressMsg;
    String processUrl;
    int requestFor;
    int page;
    /**
     * Holds the response when no listener is set. The third constructor can seed it, and
     * onPostExecute overwrites it.
     */
    String response;
    private ProgressDialog progressDialog;

    public ReadJsonDataFromServerByPOST(Context context, OnTaskCompleted listener, String progressMsg, String processUrl, int requestFor, int page) {
        this.context = context;
        this.listener = listener;
        this.progressMsg = progressMsg;
        this.processUrl = processUrl;
        this.requestFor = requestFor;
        this.page = page;
    }

    public ReadJsonDataFromServerByPOST(Context context, String progressMsg, String processUrl, int requestFor, int page) {
        this.context = context;
        this.progressMsg = progressMsg;
        this.processUrl = processUrl;
        this.requestFor = requestFor;
        this.page = page;
    }

    public ReadJsonDataFromServerByPOST(Context context, String progressMsg, String processUrl, String response, int requestFor, int page) {
        this.context = context;
        this.progressMsg = progressMsg;
        this.processUrl = processUrl;
        this.requestFor = requestFor;
        this.response = response;
        this.page = page;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // page <= 1 limits the dialog to the first load, page 0 included. onPostExecute repeats
        // this exact test, so it dismisses only a dialog this task showed.
        if (!progressMsg.isEmpty() && page <= 1) {
            progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
            progressDialog.setCancelable(true);
            progressDialog.setMessage(progressMsg);
            progressDialog.show();
        }
    }

    protected String doInBackground(JSONObject... args) {
        try {
            // Only the first execute argument is sent; any others are ignored.
            String responseJsonString = jsonParser.makeHttpPostRequestString(processUrl, args[0]);
            // An empty response falls through to the shared empty-string return, the same as an
            // exception.
            if (!responseJsonString.isEmpty())
                return responseJsonString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        if (!progressMsg.isEmpty() && page <= 1) {
            if (progressDialog != null)
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
        }

        if (listener != null) {
            // Exceptions thrown by the listener are swallowed here, so they do not propagate out
            // of onPostExecute on the UI thread.
            try {
                listener.onTaskCompleted(response, requestFor);
            } catch (Exception e) {
            }
        } else
            this.response = response;
    }
}
