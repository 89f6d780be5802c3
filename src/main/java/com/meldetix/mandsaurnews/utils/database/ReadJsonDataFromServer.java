/*
 * Fetches a JSON string from the server off the UI thread and hands it to an OnTaskCompleted
 * listener. doInBackground folds the caller's query string and page number into a fixed request
 * URL and passes the download to DatabaseUtil.getJSONStringFromUrl. onPreExecute and onPostExecute
 * run on the UI thread and wrap the request in a progress dialog, but only when progressMsg is
 * non-empty. The requestFor code given at construction is returned with the result, so one
 * listener can tell its requests apart.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.interfaces.listeners.OnTaskCompleted;

/**
 * Reads data from server database
 *
 */
public class ReadJsonDataFromServer extends AsyncTask<String, Void, String> {
    /**
     * Public, so a task built with the constructor that takes no listener can have one assigned
     * before it finishes; while it is null, onPostExecute drops the result.
     */
    public OnTaskCompleted listener = null;
    Context context;
    int pageNumber;
    String queryString;
    String progressMsg;
    int requestFor;
    private ProgressDialog progressDialog;

    public ReadJsonDataFromServer(Context context, OnTaskCompleted listener, String queryString, int pageNumber, String progressMsg, int requestFor) {
        this.context = context;
        this.listener = listener;
        this.pageNumber = pageNumber;
        this.queryString = queryString;
        this.progressMsg = progressMsg;
        this.requestFor = requestFor;
    }

    public ReadJsonDataFromServer(Context context, String queryString, int pageNumber, String progressMsg, int requestFor) {
        this.context = context;
        this.pageNumber = pageNumber;
        this.queryString = queryString;
        this.progressMsg = progressMsg;
        this.requestFor = requestFor;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!progressMsg.isEmpty()) {
            progressDialog = new ProgressDialog(context, R.style.AppTheme_Dark_Dialog);
            progressDialog.setCancelable(true);
            progressDialog.setMessage(progressMsg);
            progressDialog.show();
        }
    }

    protected String doInBackground(String... args) {
        String urlString = "";
        try {
            // queryString is inserted unchanged before "page=", so it must end with a separator
            // such as "?" or "&". For queryString "list?" and pageNumber 2, the URL gets
            // "list?page=2&limit=10&app_code=" followed by the app code.
            urlString = "http://media.newsportal.example/" + queryString + "page=" + pageNumber + "&limit=10&app_code=" + "YOUR_APP_CODE";
            Log.d("log_tag", "url: " + urlString);
            return DatabaseUtil.getJSONStringFromUrl(urlString);
        } catch (Exception e) {
            // Any exception produces an empty string, so the listener gets "" instead of an
            // exception.
            return "";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // The dialog exists only if progressMsg was non-empty in onPreExecute. The null and
        // isShowing checks also cover a dialog that the user already cancelled, which is possible
        // because it is cancelable.
        if (!progressMsg.isEmpty()) {
            if (progressDialog != null)
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
        }

        if (listener != null) {
            //Return result to the listener to parse json response
            listener.onTaskCompleted(result, requestFor);
        }
    }
}
