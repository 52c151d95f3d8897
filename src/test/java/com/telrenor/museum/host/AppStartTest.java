/*
 * Checks three start paths with Robolectric. On a first start SplashAty shows a PolicyDialog, and
 * agreeing stores isAgreePolicy as "true" and starts GuideAty. With firstOpen stored as "false",
 * three seconds of looper time lead to MainActivity, whose radio group must inflate. In GuideAty,
 * moving the pager moves the indicator's focused dot.
 */
package com.telrenor.museum.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libview.R;
import com.sylarix.libview.viewpager.PageIndicator;
import com.telrenor.common.dialog.PolicyDialog;
import com.telrenor.museum.MainActivity;
import com.telrenor.museum.aty.GuideAty;
import com.telrenor.museum.aty.SplashAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's start as Android runs it: the manifest's Application, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsPolicyAndAgreeingOpensGuide() {
        // No looper time passes here, so the dialog must already be up once setup returns.
        Robolectric.buildActivity(SplashAty.class, launcher()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog);

        dialog.findViewById(com.telrenor.common.R.id.dialog_policy_right).performClick();

        // With the default "false", a missing key fails the check the same way a refusal would.
        assertEquals("true", PreferencesUtils.getString(app, "isAgreePolicy", "false"));
        assertEquals(GuideAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterStartOpensMainScreen() {
        PreferencesUtils.putString(app, "firstOpen", "false");
        Robolectric.buildActivity(SplashAty.class, launcher()).setup();
        // MainActivity is started only after the main looper's clock has moved three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // It is built from the captured intent, so it sees what the splash screen passed.
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertNotNull(activity.findViewById(com.telrenor.museum.R.id.main_radio_group));
    }

    @Test
    public void guidePagesMoveTheIndicator() {
        GuideAty guide = Robolectric.buildActivity(GuideAty.class).setup().get();
        ViewPager pager = guide.findViewById(com.telrenor.museum.R.id.aty_guide_view_pager);
        PageIndicator indicator = guide.findViewById(com.telrenor.museum.R.id.aty_guide_page_indicator);

        // Index 2 is the third of the four pages.
        pager.setCurrentItem(2);
        // Runs pending main-looper work so the indicator has updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, indicator.getChildCount());
        for (int i = 0; i < 4; i++) {
            ImageView dot = (ImageView) indicator.getChildAt(i);
            // Only the dot at the current index shows the focused drawable; getCreatedFromResId
            // tells the two resources apart.
            assertEquals(i == 2 ? R.drawable.dot_focused : R.drawable.dot_normal,
                    shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Consumes one entry of the started-activity queue, and fails if none is left.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }
}
