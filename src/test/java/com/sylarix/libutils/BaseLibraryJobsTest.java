/*
 * Runs the base library's http helpers, preferences and dialogs against the local MuseumBackend,
 * which is started before each test and stopped after it. Http callbacks are recorded as strings
 * in results, one prefix per listener method. Because answers come from other threads and may be
 * posted back, waitFor turns the main looper until the expected count arrives. Screen tests first
 * open a BaseActivity screen through ARouter, so the helpers get an activity as they do in the
 * app.
 */
package com.sylarix.libutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sylarix.libutils.dialog.CommonDialog;
import com.sylarix.libutils.dialog.LoadingDialog;
import com.sylarix.libutils.https.ApiListener;
import com.sylarix.libutils.https.ApiListener2;
import com.sylarix.libutils.https.ApiUtils;
import com.sylarix.libutils.https.ApiUtils2;
import com.sylarix.libutils.https.DownLoadFile;
import com.sylarix.libutils.other.PreferencesUtils;
import com.telrenor.backend.MuseumBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The base library's jobs: its http layer against the stand-in back-end, preferences, the common dialog. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryJobsTest {

    /**
     * The back-end answers this address with a columns document containing "myColumns" and
     * "recColumns", and the tests use it as a known good call.
     */
    private static final String COLUMNS = "https://service.example/adaptor/columns";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because listener methods can run on http threads while the test thread polls
     * the list.
     */
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());

    private final ApiListener listener = new ApiListener() {
        @Override
        public void onComplete(String url, String json) {
            results.add("complete " + url + " " + json);
        }

        @Override
        public void onError(String url, String msg) {
            results.add("error " + url + " " + msg);
        }

        @Override
        public void onError(String url, int errorCode) {
            results.add("code " + url + " " + errorCode);
        }
    };

    @Before
    public void setUp() {
        MuseumBackend.start();
    }

    @After
    public void tearDown() {
        MuseumBackend.stop();
    }

    private static RequestBody json(String body) {
        return RequestBody.create(body, MediaType.parse("application/json;charset=utf-8"));
    }

    @Test
    public void postReachesTheBackEndAndAFailedCallComesBackAsItsCode() {
        new ApiUtils().doPost(app, COLUMNS, json("{\"userId\":\"1000\"}"), listener);
        waitFor(() -> results.size() == 1);
        // onComplete gets the requested url and the raw JSON body.
        assertTrue(results.get(0), results.get(0).startsWith("complete " + COLUMNS + " ") && results.get(0).contains("myColumns"));

        String unknown = "https://service.example/adaptor/no/such/call";
        new ApiUtils().doPost(app, unknown, json("{}"), listener);
        waitFor(() -> results.size() == 2);
        // An unknown path answers 404, which reaches the int overload of onError rather than the
        // message overload.
        assertEquals("code " + unknown + " 404", results.get(1));
    }

    @Test
    public void withoutANetworkNothingIsSentAndTheListenerHearsSo() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new ApiUtils().doPost(app, COLUMNS, json("{}"), listener);
        // Checked without waiting: with no active network the error is reported during doPost
        // itself and no request is made.
        assertEquals(Collections.singletonList("error " + COLUMNS + " no network"), results);
    }

    @Test
    public void apiUtils2EchoesTheRequestCode() {
        // The request code passed in comes back unchanged as the second argument of each callback.
        new ApiUtils2().doPost(app, COLUMNS, json("{}"), "columns-1", new ApiListener2() {
            @Override
            public void onComplete(String url, String requestCode, String jsonString) {
                results.add(requestCode + " " + jsonString);
            }

            @Override
            public void onError(String url, String requestCode, String msg) {
                results.add(requestCode + " error " + msg);
            }

            @Override
            public void onError(String url, String requestCode, int errorCode) {
                results.add(requestCode + " code " + errorCode);
            }
        });
        waitFor(() -> results.size() == 1);
        assertTrue(results.get(0), results.get(0).startsWith("columns-1 {") && results.get(0).contains("recColumns"));
    }

    @Test
    public void downloadWritesTheAnswerToTheFileAndReportsItsPath() throws Exception {
        File dir = new File(app.getCacheDir(), "docs");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // The trailing separator is needed because the saved file's path is the directory string
        // and the file name joined as they are.
        String path = dir.getPath() + "/";
        new DownLoadFile().downloadDocumentFile(COLUMNS, path, "columns.json", listener);
        waitFor(() -> results.size() == 1);
        // On success onComplete receives the written file's path instead of a body.
        assertEquals("complete " + COLUMNS + " " + path + "columns.json", results.get(0));
        String saved = new String(Files.readAllBytes(new File(path + "columns.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(saved, saved.contains("myColumns"));
    }

    @Test
    public void appGreyAnswerIsKeptInThePreferences() {
        Activity screen = openScreen();
        ((BaseActivity) screen).getAppGrey();
        // The preference starts empty, so any value means the answer has been stored.
        waitFor(() -> !PreferencesUtils.getString(app, "appGrey").isEmpty());
        assertEquals("1", PreferencesUtils.getString(app, "appGrey"));
    }

    @Test
    public void loadingDialogShowsWhileACallIsUnderWayAndGoesWhenItFails() {
        BaseActivity screen = (BaseActivity) openScreen();
        screen.showProgressDialog();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());

        // The screen is itself the listener, and a failing call must close the loading dialog
        // opened before it.
        new ApiUtils().doPost(screen, "https://service.example/adaptor/no/such/call", json("{}"), screen);
        waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }

    @Test
    public void commonDialogAnswersTheTappedButtonAndCloses() {
        Activity screen = openScreen();
        List<String> answers = new ArrayList<>();
        // The title is given as HTML and shown as its text without tags; the callback receives
        // "left" or "right" for the tapped button.
        CommonDialog dialog = new CommonDialog(screen, "<b>请先登录</b>", "取消", "去登录", answers::add);
        dialog.show();
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.dialog_common_title)).getText().toString());
        assertTrue(dialog.findViewById(R.id.dialog_common_right).performClick());
        assertEquals(Collections.singletonList("right"), answers);
        assertFalse(dialog.isShowing());

        CommonDialog oneButton = new CommonDialog(screen, "提示", "知道了", "", answers::add);
        // Hides the right button, so only the left one can answer.
        oneButton.invisibalRightButton();
        oneButton.show();
        assertEquals(View.GONE, oneButton.findViewById(R.id.dialog_common_right).getVisibility());
        oneButton.findViewById(R.id.dialog_common_left).performClick();
        assertEquals("left", answers.get(1));
        assertEquals(oneButton, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRefusedDownloadComesBackAsAnError() {
        String unknown = "https://service.example/adaptor/no/such/call";
        new DownLoadFile().downloadDocumentFile(unknown, app.getCacheDir().getPath() + "/", "none.json", listener);
        waitFor(() -> results.size() == 1);
        // A refused download arrives through the message overload of onError as "HTTP 404", unlike
        // ApiUtils, which passes the code.
        assertEquals("error " + unknown + " HTTP 404", results.get(0));
    }

    /** A screen built on BaseActivity, opened by its ARouter path as the app opens it. */
    private Activity openScreen() {
        // navigation records the intent instead of starting a real activity; that intent is then
        // built into the screen it names.
        ARouter.getInstance().build("/hall/aty/hallLabEdit").withBundle("key", new Bundle()).navigation(app);
        return Robolectric.buildActivity(com.telrenor.hall.aty.HallLabEditAty.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Polls every 20 ms for at most 5 s and idles the main looper each round so callbacks posted
     * there run; fails with "timed out" if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
