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
    private static final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> built = new java.util.ArrayList<>();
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
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : built) {
            try {
                c.pause().stop().destroy();   // unregisters the screens from EventBus
            } catch (RuntimeException e) {
                // already gone
            }
        }
        built.clear();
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
        signIn(SEED_MOBILE, SEED_PASSWORD);
        assertEquals("true", PreferencesUtils.getString(app, "login_status", ""));

        Activity setting = open("/me/aty/my/setting");
        click(setting, R.id.aty_setting_login_out);
        confirmDialog();
        // SettingAty forgets the user and the tokens on the device and opens login (no back-end call).
        assertEquals("false", PreferencesUtils.getString(app, "login_status", ""));
        assertEquals("", PreferencesUtils.getString(app, "token", ""));
        assertEquals("", PreferencesUtils.getString(app, "userId", ""));
        assertEquals(LOGIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meTabShowsTheSignedInUser() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        PreferencesUtils.putString(app, "isFirstOpenMe", "false");
        Activity main = open("/app/main");
        select(main, com.telrenor.museum.R.id.main_tab_me);
        TextView name = main.findViewById(com.telrenor.museum.R.id.fgt_me_user_name);
        waitFor(() -> "示例观众".equals(name.getText().toString()));
        assertEquals("138****0001", ((TextView) main.findViewById(com.telrenor.museum.R.id.fgt_me_user_phone)).getText().toString());
        // 30 from the seed plus the 5 daily sign-in points the home tab earned on the way in.
        assertEquals(35, MuseumBackend.store().userBy("mobile", SEED_MOBILE).getIntValue("credits"));
        assertEquals("积分 35", ((TextView) main.findViewById(com.telrenor.museum.R.id.fgt_me_integral)).getText().toString());
    }

    @Test
    public void bindEmailByCodeThenLogInByEmail() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity bind = open("/me/aty/my/bandEmail");
        TextView suffix = bind.findViewById(R.id.aty_band_email_suffix);
        waitFor(() -> "@qq.com".equals(suffix.getText().toString()));   // first tail the back-end offers
        text(bind, R.id.aty_band_email, "reader");
        click(bind, R.id.aty_band_email_send_code);
        text(bind, R.id.aty_band_email_code, waitForCode("reader@qq.com"));
        click(bind, R.id.aty_band_email_next_but);
        waitFor(bind::isFinishing);
        assertEquals("reader@qq.com", MuseumBackend.store().userBy("mobile", SEED_MOBILE).getString("email"));

        Activity login = open("/me/aty/my/loginEmail");
        text(login, R.id.aty_login_email, "reader@qq.com");
        text(login, R.id.aty_login_email_pass, SEED_PASSWORD);
        click(login, R.id.aty_login_email_login);
        waitFor(login::isFinishing);
        assertEquals(MuseumBackend.store().userBy("mobile", SEED_MOBILE).getString("id"), PreferencesUtils.getString(app, "userId", ""));
    }

    @Test
    public void setPasswordByCodeIsCheckedOnTheNextLogin() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Bundle bundle = new Bundle();
        bundle.putString("mobile", SEED_MOBILE);
        Activity verify = open("/me/aty/my/setPassVerify", bundle);
        click(verify, R.id.aty_set_pass_verify_get_code_tv);
        text(verify, R.id.aty_set_pass_verify_code_cet, waitForCode(SEED_MOBILE));
        click(verify, R.id.aty_set_pass_verify_next);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity set = open(shadowOf(app).getNextStartedActivity());
        text(set, R.id.aty_set_pass_new, "Gallery456");
        text(set, R.id.aty_set_pass_sure, "Gallery456");
        click(set, R.id.aty_set_pass_commit);
        waitFor(set::isFinishing);

        PreferencesUtils.putString(app, "token", "");
        signIn(SEED_MOBILE, "Gallery456");   // the old password no longer works: the back-end holds the new one
        assertEquals("Gallery456", MuseumBackend.store().userBy("mobile", SEED_MOBILE).getString("password"));
    }

    @Test
    public void modifyPhoneByCodeIsCheckedOnTheNextLogin() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity modify = open("/me/aty/my/modify");
        text(modify, R.id.aty_modify_phone_cet, "13700000002");
        click(modify, R.id.aty_modify_phone_code_send);
        text(modify, R.id.aty_modify_phone_code_cet, waitForCode("13700000002"));
        click(modify, R.id.aty_modify_phone_next);
        waitFor(modify::isFinishing);
        assertNull(MuseumBackend.store().userBy("mobile", SEED_MOBILE));

        signIn("13700000002", SEED_PASSWORD);
        assertEquals("示例观众", PreferencesUtils.getString(app, "nickName", ""));
    }

    @Test
    public void clearingFootprintsEmptiesTheList() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        String userId = PreferencesUtils.getString(app, "userId", "");
        // What entering a venue's page leaves (the visit call of the venue pages).
        MuseumBackend.store().mine(userId, "footprints").add(new JSONObject(java.util.Map.of("contentId", "V1", "accessModule", "CG")));
        Activity foot = open("/me/aty/my/footPrint");
        click(foot, R.id.layout_head_right_img);
        confirmDialog();
        waitFor(() -> MuseumBackend.store().mine(userId, "footprints").isEmpty());
    }

    @Test
    public void collectedExhibitionShowsInMyCollections() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        String userId = PreferencesUtils.getString(app, "userId", "");
        // What the exhibition page's collect button leaves (starCollection of the venue pages).
        MuseumBackend.store().mine(userId, "collections").add(new JSONObject(java.util.Map.of("contentId", "E001", "contentType", "ZL", "operateType", "2")));
        Activity collect = open("/me/aty/my/collect");
        android.widget.ListView list = collect.findViewById(R.id.aty_collect_show_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(texts(list).contains("机器人与未来"));
    }

    @Test
    public void cancellingTheAccountRemovesItAndEndsTheSession() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity cancel = open("/me/aty/my/accountCancel");
        click(cancel, R.id.aty_account_cancel_sure);
        confirmDialog();
        waitFor(() -> MuseumBackend.store().userBy("mobile", SEED_MOBILE) == null);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.telrenor.common.R.id.dialog_common_left).performClick();
        assertEquals("false", PreferencesUtils.getString(app, "login_status", ""));
        assertTrue(cancel.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static final String LOGIN = "com.telrenor.me.aty.login.LoginAty";

    /** Signs in by password as a user does; the login screen closes when the back-end accepts it. */
    private void signIn(String mobile, String password) {
        Activity login = openPasswordLogin();
        text(login, R.id.aty_login_pass_phone, mobile);
        text(login, R.id.aty_login_pass_password, password);
        click(login, R.id.aty_login_pass_but);
        waitFor(login::isFinishing);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the login screen started on its way out (none of the test's business)
        }
    }

    private Activity openPasswordLogin() {
        Activity login = open("/me/aty/login/login");
        select(login, R.id.rb_password);
        return login;
    }

    /** The texts a view tree shows. */
    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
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
        return open(path, new Bundle());
    }

    private Activity open(String path, Bundle bundle) {
        ARouter.getInstance().build(path).withBundle("key", bundle).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + path, intent);
        return open(intent);
    }

    /** Builds the screen an Intent the app sent starts. */
    private static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
            built.add(controller);
            return controller.get();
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
