package com.telrenor.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The me part's jobs, started by their ARouter paths as the app starts them, against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    private static final String SEED_MOBILE = "13800000001";
    private static final String SEED_PASSWORD = "Museum123";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream console;

    @Before
    public void setUp() {
        // The back-end prints the codes it "sends"; the test reads them there, as a user reads an SMS.
        console = System.out;
        System.setOut(new PrintStream(printed, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                console.write(b, off, len);
            }
        });
        MuseumBackend.start();
    }

    @After
    public void tearDown() {
        MuseumBackend.stop();
        System.setOut(console);
    }

    @Test
    public void registerBySmsCodeCreatesTheAccountAndSignsIn() {
        Activity register = open("/me/aty/login/register");
        text(register, R.id.aty_register_phone_cet, "13912345678");
        click(register, R.id.aty_register_get_code);
        String code = waitForCode("13912345678");
        text(register, R.id.aty_register_code_cet, code);
        ((CheckBox) register.findViewById(R.id.aty_register_cb)).setChecked(true);
        click(register, R.id.aty_register_but);

        waitFor(register::isFinishing);
        JSONObject user = MuseumBackend.store().userBy("mobile", "13912345678");
        assertNotNull(user);
        assertEquals(user.getString("id"), PreferencesUtils.getString(app, "userId", ""));
        assertNotNull(MuseumBackend.store().session(PreferencesUtils.getString(app, "token", "")));
    }

    @Test
    public void passwordLoginSignsInAndWrongPasswordShowsTheMessage() {
        Activity login = openPasswordLogin();
        text(login, R.id.aty_login_pass_phone, SEED_MOBILE);
        text(login, R.id.aty_login_pass_password, "wrong-password");
        click(login, R.id.aty_login_pass_but);
        waitFor(() -> login.getString(R.string.account_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PreferencesUtils.getString(app, "token", "").isEmpty());

        text(login, R.id.aty_login_pass_password, SEED_PASSWORD);
        click(login, R.id.aty_login_pass_but);
        waitFor(login::isFinishing);
        JSONObject user = MuseumBackend.store().userBy("mobile", SEED_MOBILE);
        assertEquals(user.getString("id"), PreferencesUtils.getString(app, "userId", ""));
        assertEquals(user.getString("nickName"), PreferencesUtils.getString(app, "nickName", ""));
    }

    @Test
    public void smsCodeLoginSignsInAndAWrongCodeDoesNot() {
        Activity login = open("/me/aty/login/login");
        select(login, R.id.rb_msg);
        text(login, R.id.fgt_login_msg_phone, SEED_MOBILE);
        click(login, R.id.fgt_login_msg_send);
        String code = waitForCode(SEED_MOBILE);
        text(login, R.id.fgt_login_msg_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.fgt_login_msg_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        click(login, R.id.fgt_login_msg_send);
        text(login, R.id.fgt_login_msg_code, waitForCode(SEED_MOBILE));
        click(login, R.id.fgt_login_msg_login);
        waitFor(login::isFinishing);
        assertEquals(MuseumBackend.store().userBy("mobile", SEED_MOBILE).getString("id"), PreferencesUtils.getString(app, "userId", ""));
    }

    @Test
    public void logOutEndsTheSession() {
        Activity login = openPasswordLogin();
        text(login, R.id.aty_login_pass_phone, SEED_MOBILE);
        text(login, R.id.aty_login_pass_password, SEED_PASSWORD);
        click(login, R.id.aty_login_pass_but);
        waitFor(login::isFinishing);
        String token = PreferencesUtils.getString(app, "token", "");
        assertNotNull(MuseumBackend.store().session(token));

        Activity setting = open("/me/aty/my/setting");
        click(setting, R.id.aty_setting_login_out);
        confirmDialog();
        waitFor(() -> MuseumBackend.store().session(token) == null);
        assertNull(MuseumBackend.store().session(token));
    }

    // ------------------------------------------------------------------ helpers

    private Activity openPasswordLogin() {
        Activity login = open("/me/aty/login/login");
        select(login, R.id.rb_password);
        return login;
    }

    private void confirmDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(com.telrenor.common.R.id.dialog_common_right).performClick();
    }

    private String waitForCode(String target) {
        Pattern p = Pattern.compile("code for (?:\\+\\d+ )?" + Pattern.quote(target) + ": (\\d+)");
        String[] code = new String[1];
        waitFor(() -> {
            Matcher m = p.matcher(printed.toString());
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        printed.reset();
        return code[0];
    }

    private static void text(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** A tab of a RadioGroup: checking it is what the group listens to (no click listener). */
    private static void select(Activity activity, int id) {
        ((android.widget.RadioButton) activity.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        try {
            Thread.sleep(350); // ForbidFastClickUtil drops a tap within 300 ms of the last
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Navigates as the app does and builds the screen ARouter started. */
    private Activity open(String path) {
        ARouter.getInstance().build(path).withBundle("key", new Bundle()).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + path, intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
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
