/*
 * Shows an enquiry form for an ad, records visit and share counts, and posts the completed form to
 * a server as JSON. showEnquiryDialog counts a visit when it opens. Its Send enquiry button counts
 * a share and calls SaveForm, which runs ValidateForm and sends the data only if every checked
 * field passes. The dialog closes only when SaveForm returns true, and adFor (1 to 4) picks which
 * counter columns are used.
 */
package com.meldetix.mandsaurnews.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.meldetix.mandsaurnews.R;
import com.meldetix.mandsaurnews.fcm.FCMUtils;
import com.meldetix.mandsaurnews.utils.database.DatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.SendJsonDataToServerByPOST;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerAdEnquiryUtil {

    /**
     * adFor selects the counter columns: 1 news, 2 video, 3 banner ad, 4 video ad. Any other value
     * leaves the column name empty when it is passed to DatabaseUtil.setCount.
     */
    public static void showEnquiryDialog(final Context mContext,final Long Id,final int adFor) {
        String columnName = "";
        if (adFor == 1) {
            columnName = "news_visits_for_customer_ad";
        } else if (adFor == 2) {
            columnName = "video_visits_for_customer_ad";
        }else if (adFor == 3) {
            columnName = "bannerad_visits_for_customer_ad";
        }else if (adFor == 4) {
            columnName = "videoad_visits_for_customer_ad";
        }
        // The visit is counted as soon as the dialog is requested, before the user does anything.
        DatabaseUtil.setCount(mContext, Id, columnName);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_customer_ad_enquiry, null);
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // can.
        alertDialog.setView(dialogView).setCancelable(false);
        final EditText _tilName = (EditText) dialogView.findViewById(R.id.tilName);
        final EditText _tilEmail = (EditText) dialogView.findViewById(R.id.tilEmail);
        final EditText _tilMobile = (EditText) dialogView.findViewById(R.id.tilMobile);
        final EditText _tilMessage = (EditText) dialogView.findViewById(R.id.tilMessage);
        alertDialog.setTitle("Enquire about this Ad");
        IconicsDrawable enquiryIcon = new IconicsDrawable(mContext, GoogleMaterial.Icon.gmd_contact_mail).actionBar().color(Color.RED);
        alertDialog.setIcon(enquiryIcon);

        // The listeners are null here because buttons set through the builder always dismiss the
        // dialog. The real handlers are attached in onShow, so a failed validation can keep the
        // form open.
        alertDialog.setPositiveButton("Send enquiry", null);
        alertDialog.setNegativeButton("No, thanks", null);

        final AlertDialog mAlertDialog = alertDialog.create();

        // getButton returns the buttons only once the dialog is shown, which is why the listeners
        // are replaced inside this callback.
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same 1 to 4 mapping as above, but for share counters. The share is
                        // counted on each tap, before SaveForm checks the fields.
                        String columnName = "";
                        if (adFor == 1) {
                            columnName = "news_share_for_customer_ad";
                        } else if (adFor == 2) {
                            columnName = "video_share_for_customer_ad";
                        }else if (adFor == 3) {
                            columnName = "bannerad_share_for_customer_ad";
                        }else if (adFor == 4) {
                            columnName = "videoad_share_for_customer_ad";
                        }
                        DatabaseUtil.setCount(mContext, Id, columnName);
                        // On invalid input the dialog stays open, with the field errors showing.
                        if (SaveForm(mContext,Id,adFor,_tilName,_tilEmail,_tilMobile,_tilMessage)){
                            mAlertDialog.dismiss();
                        }
                    }
                });

                Button c = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                c.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });
            }
        });

        mAlertDialog.show();

        // Colours are applied after show() for the same reason the listeners wait for onShow.
        Button positive = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positive.setTextColor(ContextCompat.getColor(mContext, R.color.primary_dark));
        negative.setTextColor(ContextCompat.getColor(mContext, R.color.primary));
    }

    /**
     * Runs all three checks without stopping early, so every bad field gets its error at once, and
     * it clears old errors on fields that now pass. Only name, mobile and message are checked.
     */
    public static boolean ValidateForm(Context c,EditText _tilName,EditText _tilEmail,EditText _tilMobile,EditText _tilMessage){
        final String _msgValidMessage = c.getResources().getString(R.string.err_valid_message);
        final String _msgValidUserName = c.getResources().getString(R.string.err_valid_user_name);
        final String _msgValidMobile = c.getResources().getString(R.string.err_valid_mobile);
        final String _tmpMessage = _tilMessage.getText().toString();
        final String _tmpUserName = _tilName.getText().toString();
        final String _tmpEmail = _tilEmail.getText().toString();
        final String _tmpMobile = _tilMobile.getText().toString();
        boolean _isValidate = true;

        // Length limits are counted in characters: name 3 to 100, mobile 10 to 11, message 4 to
        // 500. For example, a 9-character mobile fails and a 10-character one passes.
        if (_tmpUserName.isEmpty() || _tmpUserName.length() < 3 || _tmpUserName.length() > 100) {
            _tilName.setError(_msgValidUserName);
            _isValidate = false;
        } else {
            _tilName.setError(null);
        }

        if (_tmpMobile.isEmpty() || _tmpMobile.length() < 10 || _tmpMobile.length() > 11) {
            _tilMobile.setError(_msgValidMobile);
            _isValidate = false;
        } else {
            _tilMobile.setError(null);
        }

        if (_tmpMessage.isEmpty() || _tmpMessage.length() < 4 || _tmpMessage.length() > 500) {
            _tilMessage.setError(_msgValidMessage);
            _isValidate = false;
        } else {
            _tilMessage.setError(null);
        }

        return _isValidate;
    }

    /**
     * Returns false only when validation fails. Otherwise it returns true, whether or not the JSON
     * was built in full or sent.
     */
    public static boolean SaveForm(Context c,Long Id,int adFor,EditText _tilName,EditText _tilEmail,EditText _tilMobile,EditText _tilMessage){
        String progressMsg = c.getResources().getString(R.string.msg_submit_progress);
        if (!ValidateForm(c,_tilName,_tilEmail,_tilMobile,_tilMessage)){
            return false;
        }
        // The progress toast appears before the request is made.
        Toast.makeText(c, progressMsg , Toast.LENGTH_SHORT).show();
        final String appCode = "YOUR_APP_CODE";
        final String appVersion = String.valueOf(FCMUtils.getAppVersion(c));
        final String androidId = Settings.Secure.getString(c.getContentResolver(),Settings.Secure.ANDROID_ID);
        final String fcmId = FCMUtils.getRegistrationId(c);
        final String strURL = "https://media.newsapp.example/app/customeradenquiry.php";
        JSONObject jsonObject = new JSONObject();
        // A JSONException stops filling at the failing key and is ignored; any keys added before
        // it are still sent.
        try {
            jsonObject.put("app_code", appCode);
            jsonObject.put("android_id", androidId);
            jsonObject.put("app_version", appVersion);
            jsonObject.put("fcm_id", fcmId);
            jsonObject.put("id", Id);
            jsonObject.put("name", _tilName.getText().toString());
            jsonObject.put("email", _tilEmail.getText().toString());
            jsonObject.put("mobile", _tilMobile.getText().toString());
            jsonObject.put("message", _tilMessage.getText().toString());
            jsonObject.put("ad_for", adFor);
        } catch (JSONException e) {

        }
        // Sends only if at least one key made it into the object.
        if (jsonObject.length() > 0) {
            SendJsonDataToServerByPOST sendJsonDataToServerByPOST = new SendJsonDataToServerByPOST(c,"", strURL, 5);
            sendJsonDataToServerByPOST.execute(jsonObject);
        }
        return true;
    }
}
