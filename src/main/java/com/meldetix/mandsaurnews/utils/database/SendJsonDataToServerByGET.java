/*
 * Sends key-value parameters to a URL supplied by the caller as a GET request in the background,
 * then reduces the JSON reply to a status code and a message. makeHttpGetRequest takes the map
 * passed as the first execute argument. onPostExecute reads the "success" and "message" fields and
 * calls the listener's two-argument onTaskCompleted. A null reply leaves success at 0 and the
 * message empty. A reply missing either field gives 0 and the exception text as the message. The
 * progress dialog appears only for a non-empty progressMsg.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.interfaces.listeners.OnTaskCompleted;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SendJsonDataToServerByGET extends AsyncTask<HashMap<String, String>, Void, JSONObject> {
    public OnTaskCompleted listener = null;
    JSONParser jsonParser = new JSONParser();
    Context context;
    String progressMsg;
    String processUrl;
    private ProgressDialog progressDialog;

    public SendJsonDataToServerByGET(Context context, OnTaskCompleted listener, String progressMsg, String processUrl) {
        this.context = context;
        this.listener = listener;
        this.progressMsg = progressMsg;
        this.processUrl = processUrl;
    }

    public SendJsonDataToServerByGET(Context context, String progressMsg, String processUrl) {
        this.context = context;
        this.progressMsg = progressMsg;
        this.processUrl = processUrl;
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

    protected JSONObject doInBackground(HashMap<String, String>... args) {
        try {
            JSONObject responseJsonObject = jsonParser.makeHttpGetRequest(processUrl, args[0]);
            if (responseJsonObject != null)
                return responseJsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the parser returns null or throws; onPostExecute treats both the same.
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        if (!progressMsg.isEmpty()) {
            if (progressDialog != null)
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
        }
        int success = 0;
        String message = "";
        if (result != null) {
            try {
                int status = result.getInt("success");
                message = result.getString("message");
                // Assigned only after both reads succeed, so a reply that has "success" but no
                // "message" still reports 0.
                success = status;
            } catch (JSONException e) {
                message = e.toString();
            }
        }
        if (listener != null) {
            listener.onTaskCompleted(success, message);
        }
    }
}
