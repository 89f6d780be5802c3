/*
 * Posts a JSON object in the background, then turns the reply into a status and message for the
 * listener, with extra work chosen by activityType. Code 1 copies a full user profile into
 * Session, code 3 copies the member id and name, and code 5 shows a toast picked by status; any
 * other code only reports status and message. All the reads share one try block. A missing field
 * therefore stops the remaining reads, leaves success at 0 and sends the exception text as the
 * message, while any Session setters already called have still run.
 */
package com.meldetix.mandsaurnews.utils.database;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.datamodel.Session;
import com.meldetix.mandsaurnews.interfaces.listeners.OnTaskCompleted;

import org.json.JSONException;
import org.json.JSONObject;

public class SendJsonDataToServerByPOST extends AsyncTask<JSONObject, Void, JSONObject> {
    public OnTaskCompleted listener = null;
    JSONParser jsonParser = new JSONParser();
    Context context;
    String progressMsg;
    String processUrl;
    /**
     * Chooses the extra work done in onPostExecute: only 1, 3 and 5 are handled.
     */
    int activityType;
    private ProgressDialog progressDialog;

    public SendJsonDataToServerByPOST(Context context, OnTaskCompleted listener, String progressMsg, String processUrl, int activityType) {
        this.context = context;
        this.listener = listener;
        this.progressMsg = progressMsg;
        this.processUrl = processUrl;
        this.activityType = activityType;
    }

    public SendJsonDataToServerByPOST(Context context, String progressMsg, String processUrl, int activityType) {
        this.context = context;
        this.progressMsg = progressMsg;
        this.processUrl = processUrl;
        this.activityType = activityType;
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

    protected JSONObject doInBackground(JSONObject... args) {
        try {
            JSONObject responseJsonObject = jsonParser.makeHttpPostRequest(processUrl, args[0]);
            if (responseJsonObject != null)
                return responseJsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // Defaults for a failed request; doInBackground returns null both for a null reply and for
        // an exception.
        int success = 0;
        String message = "";
        if (result != null) {
            try {
                int status = result.getInt("success");
                message = result.getString("message");
                // For code 1, nine fields are copied into a new Session in order. If one is
                // missing, the setters after it are skipped and success stays 0.
                if (activityType == 1) {
                    Session session = new Session(context);
                    session.setUserId(result.getLong("user_id"));
                    session.setMemberId(result.getLong("member_id"));
                    session.setUserName(result.getString("name"));
                    session.setLoginId(result.getString("login_id"));
                    session.setEmail(result.getString("email"));
                    session.setMobile(result.getString("mobile"));
                    session.setUserType(result.getInt("user_type"));
                    session.setMembershipType(result.getInt("membership_type"));
                    session.setMembershipStatus(result.getInt("membership_status"));
                } else if (activityType == 3) {
                    Session session = new Session(context);
                    session.setMemberId(result.getLong("member_id"));
                    session.setUserName(result.getString("member_name"));
                } else if (activityType == 5) {
                    // Statuses 1, 2 and 3 each have their own message, and 4 and every other
                    // status share the generic failure text. For example, status 2 shows
                    // msg_submit_fail_app_unregistered and status 7 shows msg_submit_fail.
                    String msg = "";
                    if (status == 1)
                        msg = context.getResources().getString(R.string.msg_submit_enquiry_success);
                    else if (status == 2)
                        msg = context.getResources().getString(R.string.msg_submit_fail_app_unregistered);
                    else if (status == 3)
                        msg = context.getResources().getString(R.string.err_validation);
                    else if (status == 4)
                        msg = context.getResources().getString(R.string.msg_submit_fail);
                    else
                        msg = context.getResources().getString(R.string.msg_submit_fail);
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
                // Reached only if every read for the chosen activityType succeeded.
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
