package com.telrenor.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.libutils.other.PreferencesUtils;
import com.telrenor.backend.MuseumBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Home and venue screens, started by their ARouter paths as the app starts them, against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class IndexJobsTest {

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
    public void hotExhibitionsListTheVenuesExhibitionsAndOpenOne() {
        Activity activity = open("/index/hot/exhibition", "venueId", "V001");
        RecyclerView list = activity.findViewById(R.id.aty_hot_exhibition_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.index.aty.ExhibitionDetailAty", next.getComponent().getClassName());
        assertEquals("E001", next.getBundleExtra("key").getString("exhibitionId"));
    }

    @Test
    public void hotExhibitionsShowEmptyViewWhenNoServerAnswers() {
        MuseumBackend.stop();
        Activity activity = open("/index/hot/exhibition", "venueId", "V001");
        View empty = activity.findViewById(R.id.empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void questionnairesListTheVenuesSurveys() {
        login();
        Activity activity = open("/index/questionnaire", "venueId", "V001");
        ListView list = activity.findViewById(R.id.aty_questionnaire_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
    }

    private void login() {
        JSONObject user = MuseumBackend.store().userBy("mobile", "13800000001");
        JSONObject tokens = MuseumBackend.store().login(user);
        PreferencesUtils.putString(app, "token", tokens.getString("token"));
        PreferencesUtils.putString(app, "userId", user.getString("id"));
    }

    /** Navigates as the app does and builds the screen ARouter started. */
    private Activity open(String path, String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        ARouter.getInstance().build(path).withBundle("key", bundle).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + path, intent);
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
