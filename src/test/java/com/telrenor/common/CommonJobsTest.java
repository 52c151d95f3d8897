/*
 * Exercises the common module's screens and helpers against MuseumBackend, which setUp starts and
 * tearDown stops. Each test opens screens as the app does, through ARouter with a "key" bundle,
 * then clicks, taps wheels or feeds camera frames and web file choosers. It then checks what
 * reaches the back-end store, the preferences, toasts or the next started activity. The helpers
 * keep the needed order: login before screens that read the token, open before clicking, at least
 * 350 ms between clicks, and a main-looper idle after each action so posted work has run before
 * any assertion.
 */
package com.telrenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telrenor.common.aty.ScanAty;
import com.telrenor.common.aty.ScanningresultAty;
import com.telrenor.common.config.Config;
import com.telrenor.common.dialog.CameraDialog;
import com.telrenor.common.dialog.EvaluateDialog;
import com.telrenor.common.dialog.LoginOutErrorDialog;
import com.telrenor.common.dialog.SelectCustomeRouteTimeDialog;
import com.telrenor.common.dialog.SelectSuffixDialog;
import com.telrenor.common.dialog.ShareDialog;
import com.telrenor.common.utils.GetForMessageUtils;
import com.zyyoona7.wheel.WheelView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.speech.EventManagerFactory;
import com.sylarix.libutils.other.PreferencesUtils;
import com.telrenor.backend.MuseumBackend;
import com.telrenor.common.beans.BuryPointUtils;
import com.telrenor.common.utils.HttpRequestUtils;
import com.telrenor.common.weakup.IWakeupListener;
import com.telrenor.common.weakup.MyWakeup;
import com.telrenor.common.weakup.WakeUpResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The common part's jobs: bury points and token refresh against the stand-in back-end, voice wake-up against its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MuseumBackend.start();
    }

    @After
    public void tearDown() {
        MuseumBackend.stop();
    }

    @Test
    public void buryPointReachesTheBackEnd() {
        // The shared list is the back-end's live array, so its size is read before the call and
        // the new entry sits at that old index.
        JSONArray points = MuseumBackend.store().shared("buryPoints");
        int before = points.size();
        BuryPointUtils.getInstance().buryPointRefresh(app, "首页", "99");
        waitFor(() -> points.size() == before + 1);
        // Each stored entry is a JSON string whose reqPointInfo carries the event id and the page
        // name passed in.
        JSONObject info = JSONObject.parseObject(String.valueOf(points.get(before))).getJSONObject("reqPointInfo");
        assertEquals("P10017", info.getString("eventId"));
        assertEquals("首页", info.getString("pageName"));
    }

    @Test
    public void tokenRefreshStoresTheNewTokens() {
        // Logging in on the back-end yields a real refresh token for the demo user.
        JSONObject tokens = MuseumBackend.store().login(MuseumBackend.store().userBy("mobile", "13800000001"));
        PreferencesUtils.putString(app, "userId", "u");
        PreferencesUtils.putString(app, "refreshToken", tokens.getString("refreshToken"));
        int[] refreshed = {0};
        // Three refresh calls in a row must each end in their own callback, so the count reaches
        // 3.
        for (int i = 0; i < 3; i++) {   // three calls of a screen that met the expired token, each refreshes it
            HttpRequestUtils.getInstance().refreshToken(app, "首页", () -> refreshed[0]++);
        }
        waitFor(() -> refreshed[0] == 3);
        String token = PreferencesUtils.getString(app, "token", "");
        assertFalse(token.isEmpty());
        // The stored token must be one the back-end knows as a session, not just any non-empty
        // text.
        assertTrue(MuseumBackend.store().session(token) != null);
    }

    @Test
    public void unknownRefreshTokenSendsTheUserToLogin() {
        PreferencesUtils.putString(app, "refreshToken", "no-such-token");
        boolean[] refreshed = {false};
        // With an unknown refresh token the user gets the login-failure toast and the callback
        // never runs.
        HttpRequestUtils.getInstance().refreshToken(app, "首页", () -> refreshed[0] = true);
        waitFor(() -> app.getString(R.string.login_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refreshed[0]);
    }

    @Test
    public void wakeUpWithoutAnEngineReportsTheErrorAndStops() {
        List<String> calls = new ArrayList<>();
        MyWakeup wakeup = new MyWakeup(app, new IWakeupListener() {
            @Override
            public void onSuccess(String word, WakeUpResult result) {
                calls.add("success");
            }

            @Override
            public void onStop() {
                calls.add("stop");
            }

            @Override
            public void onError(int errorCode, String errorMessge, WakeUpResult result) {
                calls.add("error " + errorCode);
            }

            @Override
            public void onASrAudio(byte[] data, int offset, int length) {
            }
        });
        // Without an engine, start must report ERROR_NO_ENGINE and then stop, in that order.
        wakeup.start(new HashMap<>());
        waitFor(() -> calls.size() == 2);
        assertEquals("error " + EventManagerFactory.ERROR_NO_ENGINE, calls.get(0));
        assertEquals("stop", calls.get(1));
        // release is still called after the error.
        wakeup.release();
    }

    // ------------------------------------------------------------------ dialogs, H5, scan, recording
    // Dialogs nothing in the app opens (so no test): SelectVenueDialog (IntegralAty only declares
    // it), UpdateAppProgressDialog, CityDialog, DateDialog. VolunteerNameDialog opens only from
    // VolunteerAty, which does not open yet (see the report).

    @Test
    public void customRouteTimeDialogHandsTheChosenHoursBack() {
        // login comes first because these screens read the stored token and user id.
        login();
        Activity route = open("/index/customizeRoute", "venueId", "V001", "venueName", "城市科技馆");
        click(route.findViewById(R.id.aty_custom_route_time));
        Dialog dialog = latestDialog(SelectCustomeRouteTimeDialog.class);
        // The tap moves the wheel's choice two items on, and save hands that value back to the
        // screen, which then shows "3 小时".
        tapWheelItemsBelow(dialog.findViewById(R.id.dialog_select_venue_wl), 2);
        click(dialog.findViewById(R.id.dialog_select_venue_save));
        assertFalse(dialog.isShowing());
        assertEquals("3 小时", ((TextView) route.findViewById(R.id.aty_custom_route_time)).getText().toString());
    }

    @Test
    public void emailSuffixDialogPutsTheChosenSuffixOnTheBindScreen() {
        login();
        Activity bind = open("/me/aty/my/bandEmail");
        TextView suffix = bind.findViewById(R.id.aty_band_email_suffix);
        // The bind screen fills in its default suffix after it opens, so the test waits for that
        // before opening the dialog.
        waitFor(() -> "@qq.com".equals(suffix.getText().toString()));
        click(suffix);
        Dialog dialog = latestDialog(SelectSuffixDialog.class);
        tapWheelItemsBelow(dialog.findViewById(R.id.dialog_select_venue_wl), 2);
        click(dialog.findViewById(R.id.dialog_select_venue_save));
        assertEquals("@126.com", suffix.getText().toString());
    }

    @Test
    public void evaluateDialogSendsTheRatingAndCommentToTheBackEnd() {
        login();
        // Read after login, which stored the demo user's id.
        String userId = PreferencesUtils.getString(app, "userId", "");   // the demo user attended A002: it is to evaluate
        Activity shaky = open("/me/aty/my/shaky");
        android.widget.ListView list = shaky.findViewById(R.id.aty_shaky_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Measuring and laying out the list makes it create its row views; without that
        // getChildAt(0) has no row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.getChildAt(0).findViewById(R.id.item_shaky_evaluate));
        Dialog dialog = latestDialog(EvaluateDialog.class);
        View stars = dialog.findViewById(R.id.dialog_star_image);
        // A press 10 pixels past the right edge of the star view gives the highest rating, sent as
        // 5.0.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() + 10, 5, 0);
        stars.dispatchTouchEvent(down);
        ((TextView) dialog.findViewById(R.id.dialog_eveluate_enter_num_et)).setText("讲得很好");
        click(dialog.findViewById(R.id.dialog_evaluate_send));
        JSONArray evaluations = MuseumBackend.store().mine(userId, "evaluations");
        waitFor(() -> evaluations.size() == 1);
        String sent = evaluations.toJSONString();
        assertTrue(sent, sent.contains("A002") && sent.contains("5.0") && sent.contains("讲得很好"));
        // Sending the evaluation also moves the user's sign-up for the activity to state "4".
        assertEquals("4", MuseumBackend.store().mine(userId, "signUps").getJSONObject(0).getString("userAppointState"));
    }

    @Test
    public void accountCancelOfAVolunteerShowsTheLogOutErrorInstead() {
        login();
        // The account is a volunteer's still in service ("1": it may not be cancelled).
        boolean[] asked = {false};
        // Replaces the back-end's answer for this call; asked shows that the screen made the query
        // while opening.
        MuseumBackend.add("myVolunteerController/queryVolunteerCancel", c -> {
            asked[0] = true;
            return MuseumBackend.ok("flag", "1");
        });
        Activity safe = open("/me/aty/my/accountSafe");
        waitFor(() -> asked[0]);
        // Clearing the activities started so far makes the later null check mean that the cancel
        // click itself started nothing.
        shadowOf(app).clearNextStartedActivities();
        click(safe.findViewById(R.id.aty_account_safe_cancel));
        Dialog dialog = latestDialog(LoginOutErrorDialog.class);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        click(dialog.findViewById(R.id.dialog_logout_finish));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noticePageOpensInTheWebViewWithTheAddressItBuilds() {
        Activity notice = open("/index/notice/detail", "announceId", "A001", "venueId", "V001", "title", "闭馆通知");
        // userId is empty because this test logs no one in, and isWifi is whatever
        // GetForMessageUtils reports here.
        assertEquals(Config.HTML_URL + "/noticeDetail?articleId=A001&userId=&isWifi=" + GetForMessageUtils.getAPNType(app)
                + "&venueId=V001", loadedUrl(notice.findViewById(R.id.aty_notice_detail_webview)));
    }

    @Test
    public void shareDialogOfAnH5PageHandsThePlatformToTheShareSdk() {
        Activity notice = open("/index/notice/detail", "announceId", "A001", "venueId", "V001", "title", "闭馆通知");
        click(notice.findViewById(R.id.aty_notice_detail_imgv_share));
        Dialog dialog = latestDialog(ShareDialog.class);
        click(dialog.findViewById(R.id.dialog_share_tv_wechat));
        assertEquals(app.getString(R.string.no_installed_we_chat), ShadowToast.getTextOfLatestToast());

        // Once a package under the WeChat name is installed, the dialog no longer stops at the
        // missing-app toast and goes on to the share, whose outcome the page reports.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        click(dialog.findViewById(R.id.dialog_share_tv_wechat));
        // the share stand-in has no platform app to hand over to: the page reports the failure
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraDialogOfAnH5UploadHandsThePickedImageToThePage() {
        Activity report = open("/me/repotDetail");
        // The X5 WebView wraps an Android WebView, and that view's shadow holds the chrome client
        // the screen installed.
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) report.findViewById(R.id.aty_webview)).getView();
        Uri[][] handed = {null};
        // Asking for images only hides the dialog's file option.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> handed[0] = uris, accepting("image/*"));
        Dialog dialog = latestDialog(CameraDialog.class);
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_camera_file).getVisibility());
        click(dialog.findViewById(R.id.dialog_camera_choice));
        Intent pick = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The picker's result is passed to the page's callback as a one-element array.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, handed[0][0]);
    }

    @Test
    public void fileChosenForAQuestionnaireUploadIsHandedToThePage() {
        Activity questionnaire = open("/index/questionnaire/detail", "surveyId", "S001", "venueId", "V001");
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) questionnaire.findViewById(R.id.aty_webview)).getView();
        Uri[][] handed = {null};
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> handed[0] = uris, accepting("*/*"));
        // With any type accepted, the file option is shown and starts the picker whose result
        // reaches the page.
        click(latestDialog(CameraDialog.class).findViewById(R.id.dialog_camera_file));
        Intent pick = shadowOf(questionnaire).getNextStartedActivity();
        Uri file = Uri.parse("content://com.android.providers.downloads.documents/document/12");
        shadowOf(questionnaire).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, handed[0][0]);
    }

    @Test
    public void scanDecodesAQrImageAndOpensTheResultScreen() throws Exception {
        String link = "https://www.sciencehall.example/exhibit?id=E001";
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registering a back-facing camera at index 0 gives the scanner a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        ScanAty scan = Robolectric.buildActivity(ScanAty.class, new Intent(app, ScanAty.class)).setup().get();
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        // Robolectric's fake holder never creates a surface by itself, so the callbacks are run by
        // hand to start the preview.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The camera is private to the capture helper, so reflection fetches it to deliver a
        // frame.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scan, "mCaptureHelper"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is built at the preview size the camera reports, so the decoder reads it as a
        // whole picture.
        shadowOf(camera).invokePreviewCallback(qrFrame(link, size.width, size.height));
        // The test waits until a screen start is recorded, because decoding does not finish within
        // the preview callback call.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanningresultAty.class.getName(), result.getComponent().getClassName());
        ScanningresultAty page = Robolectric.buildActivity(ScanningresultAty.class, result).setup().get();
        // The result screen loads the decoded link itself.
        assertEquals(link, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void voiceInputWithoutARecognizerEngineShowsTheErrorCode() {
        Activity select = Robolectric.buildActivity(com.telrenor.me.aty.my.IntegralSelectVenueAty.class,
                new Intent(app, com.telrenor.me.aty.my.IntegralSelectVenueAty.class)).setup().get();
        View venues = select.findViewById(R.id.dialog_venue_linear);
        // The decor view is measured at 1080 by 1920 so that real heights can be compared.
        select.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        select.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        assertTrue(venues.getHeight() > 1200);   // the venue list takes the screen, its letters only their rows
        click(select.findViewById(R.id.aty_search_voice_linear));
        String tip = ShadowToast.getTextOfLatestToast();
        // Without a recogniser engine the click ends in a toast carrying the engine-not-available
        // code.
        assertTrue(tip, tip.startsWith("听写失败,错误码：" + com.iflytek.cloud.ErrorCode.ERROR_ENGINE_NOT_AVAILABLE));
    }

    @Test
    public void customerServiceLocatesFirstAndOpensTheChatWithThePositionAndTheNearVenuesRobot() {
        login();
        // This screen also checks the login_status flag, which login does not set.
        PreferencesUtils.putString(app, "login_status", "true");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.6602);   // at 自然博物馆 (V002)
        fix.setLongitude(104.1001);
        // The simulated fix is what the customer-service button must pass on, as its latitude.
        shadowOf(manager).simulateLocation(fix);
        Activity search = open("/index/search");
        // Drains everything started so far, so the next started activity is the chat.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the search screen started on its way in (its permission request)
        }
        click(search.findViewById(R.id.aty_customer_lav));   // 小科
        // The confirm dialog's right button goes on to locate and open the chat.
        click(latestDialog(com.telrenor.common.dialog.CommonDialog.class).findViewById(R.id.dialog_common_right));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("30.6602", shadowOf(app).getNextStartedActivity().getBundleExtra("key").getString("lat"));
        // Opening the chat also stores the robot hash code chosen for the nearby venue.
        assertEquals("K82hQa", PreferencesUtils.getString(app, "robotHashcode", ""));
    }

    @Test
    public void scannedActivityLinkWithoutItsTypeClosesTheScanner() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ScanAty scan = Robolectric.buildActivity(ScanAty.class, new Intent(app, ScanAty.class)).setup().get();
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scan, "mCaptureHelper"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // This link makes the scanner finish without starting any screen.
        shadowOf(camera).invokePreviewCallback(qrFrame("https://app.museum.example/share?shareType=1&type=HD&activityId=A001", size.width, size.height));
        waitFor(scan::isFinishing);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private void login() {
        // Creates a back-end session for the demo user and stores token, user id and phone in the
        // preferences where the screens look for them.
        JSONObject user = MuseumBackend.store().userBy("mobile", "13800000001");
        JSONObject tokens = MuseumBackend.store().login(user);
        PreferencesUtils.putString(app, "token", tokens.getString("token"));
        PreferencesUtils.putString(app, "userId", user.getString("id"));
        PreferencesUtils.putString(app, "phone", user.getString("mobile"));
    }

    /** Navigates as the app does and builds the screen ARouter started. */
    private Activity open(String path, String... keyValues) {
        Bundle bundle = new Bundle();
        // Arguments pair up as key and value, and a trailing key without a value is skipped: ("a",
        // "1", "b") puts only a.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        // ARouter is called without a context, and the intent it starts is taken from the
        // application.
        ARouter.getInstance().build(path).withBundle("key", bundle).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, so views get laid out and clicks reach them.
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog latestDialog(Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message shows the actual dialog when it is of the wrong type or not showing.
        assertTrue(String.valueOf(dialog), type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    /** Clicks as a user does: the app drops a click within 300 ms of the one before. */
    private static void click(View view) {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // performClick returns false when the view has no click listener, so clicking such a view
        // fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the wheel the given number of items below its middle and lets it come to rest there. */
    private static void tapWheelItemsBelow(WheelView<?> wheel, int items) {
        int itemHeight = ReflectionHelpers.callInstanceMethod(wheel, "itemHeight");
        // The middle of the wheel's content area plus whole items: height 600, no padding, item
        // height 50 and 2 items give y = 300 + 100 = 400.
        float y = (wheel.getPaddingTop() + wheel.getHeight() - wheel.getPaddingBottom()) / 2f + items * itemHeight;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Down and up at the same point 50 ms apart count as a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, y, 0));
        // 400 ms of looper time lets the wheel's scroll run, and two computeScroll calls settle it
        // on the item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        wheel.computeScroll();
        wheel.computeScroll();
    }

    /** What a page's file input asks the chooser for: files of the given type. */
    private static android.webkit.WebChromeClient.FileChooserParams accepting(String type) {
        // Only the mode and the accept type matter to the screens here; the other methods give
        // empty answers.
        return new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    private static String loadedUrl(com.tencent.smtt.sdk.WebView web) {
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
    }

    /** A camera preview frame (NV21, luminance first) showing the text as a QR code. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // A 640 by 480 preview gives a 360 side and a 460800-byte frame, with the code drawn from
        // x 140, y 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        // The luminance plane starts white and the chroma plane at 0x80, so the picture has no
        // colour; only dark modules are then set to 0.
        java.util.Arrays.fill(frame, (byte) 0xFF);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /**
     * The same polling as elsewhere: every 20 ms for at most 5 s with a main-looper idle each
     * round, failing with "timed out".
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
