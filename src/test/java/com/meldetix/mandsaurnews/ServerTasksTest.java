/*
 * Robolectric tests of the enquiry dialog, the send and read tasks, and DatabaseUtil against the
 * server. The shared listener stores whatever the last task reported in answer. Element 0 is an
 * Integer when the success-and-message overload ran and a String when the reply-text overload ran.
 * setUp calls runTasksInline and builds a plain activity that serves as context for the tasks,
 * dialogs and toasts. Tests call idle after starting a task and before checking its results.
 */
package com.meldetix.mandsaurnews;

import static com.meldetix.mandsaurnews.TestSupport.count;
import static com.meldetix.mandsaurnews.TestSupport.enquiries;
import static com.meldetix.mandsaurnews.TestSupport.idle;
import static com.meldetix.mandsaurnews.TestSupport.runTasksInline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.meldetix.mandsaurnews.datamodel.Session;
import com.meldetix.mandsaurnews.interfaces.listeners.OnTaskCompleted;
import com.meldetix.mandsaurnews.utils.CustomerAdEnquiryUtil;
import com.meldetix.mandsaurnews.utils.database.DatabaseUtil;
import com.meldetix.mandsaurnews.utils.database.ReadJsonDataFromServer;
import com.meldetix.mandsaurnews.utils.database.SendJsonDataToServerByGET;
import com.meldetix.mandsaurnews.utils.database.SendJsonDataToServerByPOST;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTasksTest {

    private static final String ENQUIRY_URL = "https://media.newsapp.example/app/customeradenquiry.php";
    private static final String LOGIN_URL = "http://api.newsportal.example/app/login.php";
    private AppCompatActivity activity;
    /** What the last task handed its listener. */
    private Object[] answer;

    /**
     * Both overloads overwrite answer, so each assertion sees only the latest task's report.
     */
    private final OnTaskCompleted listener = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String result, int requestFor) {
            answer = new Object[] {result, requestFor};
        }

        @Override
        public void onTaskCompleted(int success, String message) {
            answer = new Object[] {success, message};
        }
    };

    @Before
    public void setUp() {
        runTasksInline();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The dialog must already be showing for findViewById to find its fields.
     */
    private void field(AlertDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void enquiryFormChecksItsFieldsThenReachesTheServer() throws Exception {
        CustomerAdEnquiryUtil.showEnquiryDialog(activity, 7701L, 1);
        // The button handlers are attached only after idle, so tapping before it would not run the
        // form's checks.
        idle(); // the dialog's own button handlers come with onShow
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        field(dialog, R.id.tilMobile, "9876543210");
        field(dialog, R.id.tilMessage, "Is the sale on this weekend?");
        // With the name left empty, the tap must set the name error, keep the dialog open and send
        // nothing, so no enquiry with id 7701 reaches the server.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.err_valid_user_name), ((EditText) dialog.findViewById(R.id.tilName)).getError());
        assertTrue(dialog.isShowing());
        assertFalse(enquiries().contains("\"id\":7701"));

        field(dialog, R.id.tilName, "Asha Rao");
        // Once the name is filled in, the same tap sends the enquiry, closes the dialog and shows
        // the success toast. The stored JSON must hold the fields in the order id, message,
        // mobile, name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(enquiries().contains("\"id\":7701,\"message\":\"Is the sale on this weekend?\",\"mobile\":\"9876543210\",\"name\":\"Asha Rao\""));
        assertEquals(activity.getString(R.string.msg_submit_enquiry_success), ShadowToast.getTextOfLatestToast());
        // One visit when the dialog opened, one send per tap.
        assertEquals(2, count("news_visits_for_customer_ad", 7701));
        assertEquals(3, count("news_share_for_customer_ad", 7701));
    }

    @Test
    public void enquiryRefusalsShowTheirToasts() throws Exception {
        // The first send has an unknown app_code and gets the unregistered-app toast. The second
        // has the expected code but an empty name and gets the validation toast.
        JSONObject enquiry = new JSONObject().put("app_code", "OTHER_APP").put("name", "Asha").put("mobile", "9876543210").put("message", "Hello");
        // This constructor takes no listener, so the outcome shows only as a toast.
        new SendJsonDataToServerByPOST(activity, "", ENQUIRY_URL, 5).execute(enquiry);
        idle();
        assertEquals(activity.getString(R.string.msg_submit_fail_app_unregistered), ShadowToast.getTextOfLatestToast());
        new SendJsonDataToServerByPOST(activity, "", ENQUIRY_URL, 5).execute(enquiry.put("app_code", "YOUR_APP_CODE").put("name", ""));
        idle();
        assertEquals(activity.getString(R.string.err_validation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFillsTheSessionAndAMemberReplyOnlyItsMember() throws Exception {
        JSONObject login = new JSONObject().put("login_id", "reader").put("password", "secret");
        // Code 3 fills the member fields, here member id 101 and its name, and leaves the user id
        // at 0. Code 1 then fills the user fields and reports success and message to the listener.
        new SendJsonDataToServerByPOST(activity, listener, "", LOGIN_URL, 3).execute(login);
        idle();
        Session session = new Session(activity);
        assertEquals(101L, (long) session.getMemberId());
        assertEquals("Demo Reader", session.getUserName());
        assertEquals(0L, (long) session.getUserId());

        new SendJsonDataToServerByPOST(activity, listener, "", LOGIN_URL, 1).execute(login);
        idle();
        assertEquals(1, answer[0]);
        assertEquals("Login successful", answer[1]);
        assertEquals(1L, (long) session.getUserId());
        assertEquals("reader@example.com", session.getEmail());
        assertEquals(1, session.getMembershipStatus());

        // A refusal carries no user fields: success stays 0 and the session keeps its user.
        new SendJsonDataToServerByPOST(activity, listener, "", LOGIN_URL, 1).execute(login.put("password", "wrong"));
        idle();
        assertEquals(0, answer[0]);
        assertEquals(1L, (long) session.getUserId());
    }

    @Test
    public void getReportsTheReplyAndItsFailures() {
        HashMap<String, String> login = new HashMap<String, String>();
        login.put("login_id", "reader");
        login.put("password", "secret");
        // The same login sent by GET goes out as a query string and reports success 1 with the
        // server's message.
        new SendJsonDataToServerByGET(activity, listener, "", LOGIN_URL).execute(login);
        idle();
        assertEquals(1, answer[0]);
        assertEquals("Login successful", answer[1]);
        // A reply without success and message, then no server at all.
        new SendJsonDataToServerByGET(activity, listener, "", "http://api.newsportal.example/app/newslist.php").execute(login);
        idle();
        // A reply without the keys reports success 0 and a message that mentions success.
        assertEquals(0, answer[0]);
        assertTrue(((String) answer[1]).contains("success"));
        // Nothing answers at this address, so the request fails and reports success 0 with an
        // empty message.
        new SendJsonDataToServerByGET(activity, listener, "", "http://127.0.0.1:9/app/login.php").execute(login);
        idle();
        assertEquals(0, answer[0]);
        assertEquals("", answer[1]);
    }

    @Test
    public void readHandsThePageToItsListenerBehindAProgressDialog() throws Exception {
        new ReadJsonDataFromServer(activity, listener, "app/newslist.php?category_id=2&", 1, "Loading", 7).execute();
        // The progress dialog is already showing before idle, and is dismissed once the task has
        // handed over its reply.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The listener gets the raw reply text together with the request code 7 the task was
        // started with.
        assertEquals(7, answer[1]);
        assertEquals(9, new JSONObject((String) answer[0]).getJSONArray("news").length());
        // With 2 in place of 1 the same category replies with an empty news array, while with 1 it
        // lists nine news.
        new ReadJsonDataFromServer(activity, listener, "app/newslist.php?category_id=2&", 2, "", 7).execute();
        idle();
        assertEquals(0, new JSONObject((String) answer[0]).getJSONArray("news").length());
    }

    @Test
    public void setCountReachesTheServerAndDatabaseUtilReadsIt() throws Exception {
        // The count is read first, so the check holds whatever the stored count is; setCount with
        // news_like must raise it by exactly one.
        long like = DatabaseUtil.getJSONArray(1, 10, "/app/newsdetail.php?news_id=7&").getJSONObject(0).getLong("like");
        DatabaseUtil.setCount(activity, 7L, "news_like");
        idle();
        assertEquals(like + 1, DatabaseUtil.getJSONArray(1, 10, "/app/newsdetail.php?news_id=7&").getJSONObject(0).getLong("like"));
        assertEquals(3, DatabaseUtil.getJSONObjectFromUrl(1, 10, "/app/newslist.php?category_id=3&").getJSONArray("news").length() + 1);
        // A page the server does not have makes getJSONArray return null instead of throwing.
        assertNull(DatabaseUtil.getJSONArray(1, 10, "/app/nosuchpage.php?"));
    }
}
