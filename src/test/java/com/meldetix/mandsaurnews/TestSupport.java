package com.meldetix.mandsaurnews;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldetix.mandsaurnews.utils.database.JSONParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app's server replies come from the news portal stand-in (stubs/server), which the build starts. */
public class TestSupport {

    /** Runs each AsyncTask's doInBackground inside execute(); idle() then delivers its result. */
    public static void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting");
    }

    /** Counts once more on the stand-in and answers the counter's new value. */
    public static long count(String countFor, long id) throws Exception {
        JSONObject request = new JSONObject().put("app_code", "YOUR_APP_CODE").put("id", id).put("count_for", countFor);
        return new JSONParser().makeHttpPostRequest("http://api.newsportal.example/app/setcounter.php", request).getLong("count");
    }

    /** The enquiries the stand-in has kept, one JSON object a line. */
    public static String enquiries() throws Exception {
        Path file = Paths.get(System.getProperty("enquiries.file"));
        return Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "";
    }
}
