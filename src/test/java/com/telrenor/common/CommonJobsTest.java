package com.telrenor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
        JSONArray points = MuseumBackend.store().shared("buryPoints");
        int before = points.size();
        BuryPointUtils.getInstance().buryPointRefresh(app, "首页", "99");
        waitFor(() -> points.size() == before + 1);
        JSONObject info = JSONObject.parseObject(String.valueOf(points.get(before))).getJSONObject("reqPointInfo");
        assertEquals("P10017", info.getString("eventId"));
        assertEquals("首页", info.getString("pageName"));
    }

    @Test
    public void tokenRefreshStoresTheNewTokens() {
        JSONObject tokens = MuseumBackend.store().login(MuseumBackend.store().userBy("mobile", "13800000001"));
        PreferencesUtils.putString(app, "userId", "u");
        PreferencesUtils.putString(app, "refreshToken", tokens.getString("refreshToken"));
        boolean[] refreshed = {false};
        HttpRequestUtils.getInstance().refreshToken(app, "首页", () -> refreshed[0] = true);
        waitFor(() -> refreshed[0]);
        String token = PreferencesUtils.getString(app, "token", "");
        assertFalse(token.isEmpty());
        assertTrue(MuseumBackend.store().session(token) != null);
    }

    @Test
    public void unknownRefreshTokenSendsTheUserToLogin() {
        PreferencesUtils.putString(app, "refreshToken", "no-such-token");
        boolean[] refreshed = {false};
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
        wakeup.start(new HashMap<>());
        waitFor(() -> calls.size() == 2);
        assertEquals("error " + EventManagerFactory.ERROR_NO_ENGINE, calls.get(0));
        assertEquals("stop", calls.get(1));
        wakeup.release();
    }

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
