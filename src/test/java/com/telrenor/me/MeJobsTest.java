/*
 * Drives the me module's screens in a Robolectric application the way a user would. Each test
 * navigates by ARouter path and builds the started Activity with open, fills fields with text and
 * taps with click or select. It then polls with waitFor until the screen, the preferences or the
 * MuseumBackend store shows the expected result. Verification codes never appear on a screen:
 * setUp copies System.out into the printed buffer, and waitForCode reads the latest code for a
 * number or address from it. Every built screen goes into the static built list, which tearDown
 * destroys before stopping the back-end and restoring System.out.
 */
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

    /**
     * The account the back-end store holds before any test runs; several tests check its seeded
     * nickname, credits, masked number and volunteer records.
     */
    private static final String SEED_MOBILE = "13800000001";
    private static final String SEED_PASSWORD = "Museum123";

    /**
     * The Robolectric application shared by the screens and PreferencesUtils, so the preferences
     * the screens write are the ones the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each screen open(Intent) builds is kept here so tearDown can destroy it and tests can reach
     * the latest controller with built.get(built.size() - 1). Because the list is static, it is
     * emptied at the end of every test.
     */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> built = new java.util.ArrayList<>();
    /**
     * Collects everything printed while a test runs; waitForCode scans it and then resets it, so
     * each wait only sees codes sent after the previous one.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * The real System.out, kept so every write still reaches the console and tearDown can put it
     * back.
     */
    private PrintStream console;

    /**
     * Must run before MuseumBackend.start() so that the codes printed from the first request on
     * are captured.
     */
    @Before
    public void setUp() {
        // The back-end prints the codes it "sends"; the test reads them there, as a user reads an SMS.
        console = System.out;
        // Autoflush is on, and overriding the three-argument write tees each block both into the
        // buffer and onto the console.
        System.setOut(new PrintStream(printed, true) {
            @Override
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                console.write(b, off, len);
            }
        });
        MuseumBackend.start();
    }

    /**
     * Screens are destroyed first, then the back-end is stopped, then the console is restored. A
     * screen still registered for events from a previous test would otherwise react to this test's
     * sign-ins.
     */
    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : built) {
            try {
                // pause, stop and destroy mirror the user leaving; a controller the test already
                // destroyed throws here, and that throw is swallowed.
                c.pause().stop().destroy();   // unregisters the screens from EventBus
            } catch (RuntimeException e) {
                // already gone
            }
        }
        built.clear();
        MuseumBackend.stop();
        System.setOut(console);
    }

    /**
     * The main screen is built before registering and left alive, so the later visibility check
     * proves that an open Me tab updates itself after sign-in, without being rebuilt.
     */
    @Test
    public void registerBySmsCodeCreatesTheAccountAndSignsIn() {
        Activity register = open("/me/aty/login/register");
        Activity main = open("/app/main");   // the main screen, its Me tab signed out
        select(main, com.telrenor.museum.R.id.main_tab_me);
        text(register, R.id.aty_register_phone_cet, "13912345678");
        click(register, R.id.aty_register_get_code);
        // The number typed into the form is the one the printed code is matched against, for
        // example "code for 13912345678: 123456" yields "123456".
        String code = waitForCode("13912345678");
        text(register, R.id.aty_register_code_cet, code);
        ((CheckBox) register.findViewById(R.id.aty_register_cb)).setChecked(true);
        click(register, R.id.aty_register_but);

        // Finishing the register screen is the signal that the back-end accepted the code and the
        // sign-in was stored.
        waitFor(register::isFinishing);
        JSONObject user = MuseumBackend.store().userBy("mobile", "13912345678");
        assertNotNull(user);
        // The new user's id in the store and the id the app saved must match, tying the preference
        // to this account and not the seed.
        assertEquals(user.getString("id"), PreferencesUtils.getString(app, "userId", ""));
        // The saved token must name a live back-end session, so sign-in reached the server and was
        // not only recorded on the device.
        assertNotNull(MuseumBackend.store().session(PreferencesUtils.getString(app, "token", "")));
        assertEquals(android.view.View.GONE, main.findViewById(com.telrenor.museum.R.id.me_fgt_login_linear).getVisibility());   // the Me tab shows the user
        // The account safety screen is built after sign-in, so the password row reflects the new
        // account.
        TextView pass = open("/me/aty/my/accountSafe").findViewById(R.id.aty_account_safe_pass_tv);
        waitFor(() -> "未设置".equals(pass.getText().toString()));   // no password set by an SMS-code account
    }

    /**
     * Both halves use one login screen: the failed attempt must leave it open and write no token,
     * and then the right password closes it.
     */
    @Test
    public void passwordLoginSignsInAndWrongPasswordShowsTheMessage() {
        Activity login = openPasswordLogin();
        text(login, R.id.aty_login_pass_phone, SEED_MOBILE);
        text(login, R.id.aty_login_pass_password, "wrong-password");
        click(login, R.id.aty_login_pass_but);
        // The toast text is compared with the app's own string resource, so the check follows any
        // wording change in the resources.
        waitFor(() -> login.getString(R.string.account_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(PreferencesUtils.getString(app, "token", "").isEmpty());

        // Only the password field is retyped; the phone number from the failed attempt is still in
        // its field.
        text(login, R.id.aty_login_pass_password, SEED_PASSWORD);
        click(login, R.id.aty_login_pass_but);
        waitFor(login::isFinishing);
        JSONObject user = MuseumBackend.store().userBy("mobile", SEED_MOBILE);
        assertEquals(user.getString("id"), PreferencesUtils.getString(app, "userId", ""));
        // The nickname saved on the device comes from the back-end's user record, so sign-in
        // copies profile fields as well as ids.
        assertEquals(user.getString("nickName"), PreferencesUtils.getString(app, "nickName", ""));
    }

    @Test
    public void smsCodeLoginSignsInAndAWrongCodeDoesNot() {
        Activity login = open("/me/aty/login/login");
        // The login screen holds both modes; checking the SMS tab's radio button shows the code
        // fragment whose fields follow.
        select(login, R.id.rb_msg);
        text(login, R.id.fgt_login_msg_phone, SEED_MOBILE);
        click(login, R.id.fgt_login_msg_send);
        String code = waitForCode(SEED_MOBILE);
        // Picks a code certain to differ from the real one: a real "482913" makes the test type
        // "000000", and only a real "000000" makes it type "111111".
        text(login, R.id.fgt_login_msg_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.fgt_login_msg_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // A second code is requested because the test does not rely on the first one surviving a
        // failed attempt; waitForCode reset the buffer, so it reads only the new code.
        click(login, R.id.fgt_login_msg_send);
        text(login, R.id.fgt_login_msg_code, waitForCode(SEED_MOBILE));
        click(login, R.id.fgt_login_msg_login);
        waitFor(login::isFinishing);
        assertEquals(MuseumBackend.store().userBy("mobile", SEED_MOBILE).getString("id"), PreferencesUtils.getString(app, "userId", ""));
    }

    @Test
    public void thirdPartySignInWithANewNumberMakesTheAccount() {
        // The login screen's callback sees an unknown union id, so it opens the bind-phone screen
        // and thirdPartySignIn returns that screen.
        Activity band = thirdPartySignIn(open("/me/aty/login/login"), "wx-union-1");   // no account yet: a number is asked for
        text(band, R.id.aty_band_phone_cet, "13912340000");
        click(band, R.id.aty_band_send_code);
        text(band, R.id.aty_band_code, waitForCode("13912340000"));
        click(band, R.id.aty_band_next_but);
        waitFor(band::isFinishing);
        JSONObject user = MuseumBackend.store().userBy("mobile", "13912340000");
        // This nickname is the screen_name that thirdPartySignIn put in the profile map, so the
        // new account takes the WeChat profile name.
        assertEquals("微信读者", user.getString("nickName"));
        assertEquals(user.getString("id"), PreferencesUtils.getString(app, "userId", ""));
        // The bind screen sets result code 1001 as it closes.
        assertEquals(1001, shadowOf(band).getResultCode());
    }

    @Test
    public void thirdPartySignInWithARegisteredNumberBindsItAndSignsInDirectlyNextTime() {
        // The union id differs from the other third-party tests, so it is not yet bound to any
        // account in the store.
        Activity band = thirdPartySignIn(open("/me/aty/login/login"), "wx-union-2");
        text(band, R.id.aty_band_phone_cet, SEED_MOBILE);
        click(band, R.id.aty_band_send_code);
        text(band, R.id.aty_band_code, waitForCode(SEED_MOBILE));
        click(band, R.id.aty_band_next_but);
        waitFor(band::isFinishing);
        // Binding a number that already has an account attaches the WeChat identity to that
        // account instead of making a new one.
        String seedId = MuseumBackend.store().userBy("mobile", SEED_MOBILE).getString("id");
        assertEquals(1001, shadowOf(band).getResultCode());

        // Clearing the saved user id makes the later equality prove that the second WeChat sign-in
        // wrote it, rather than a leftover from the first.
        PreferencesUtils.putString(app, "userId", "");
        Activity login = open("/me/aty/login/login");
        // Null from thirdPartySignIn means the login screen finished instead of starting the bind
        // screen.
        assertNull(thirdPartySignIn(login, "wx-union-2"));   // bound to a number: signed in at once
        waitFor(login::isFinishing);
        assertEquals(seedId, PreferencesUtils.getString(app, "userId", ""));

        Activity safe = open("/me/aty/my/accountSafe");   // the bound account shows there, and unbinds
        TextView wechat = safe.findViewById(R.id.aty_account_safe_wechat_bind);
        // The WeChat row shows the bound profile's name once the account safety data has loaded.
        waitFor(() -> "微信读者".equals(wechat.getText().toString()));
        click(safe, R.id.aty_account_safe_wechat);
        // Tapping the bound row asks for confirmation; its title is read from the common dialog
        // layout, which confirmDialog then answers.
        assertEquals("确定要解除绑定吗？", ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.telrenor.common.R.id.dialog_common_title)).getText().toString());
        confirmDialog();
        // After the unbind call the row falls back to its unbound label.
        waitFor(() -> "立即绑定".equals(wechat.getText().toString()));
    }

    /**
     * Hands a WeChat sign-in result to the login screen's own callback (the sign-in stand-in never
     * gives one) and builds the bind-phone screen it opens, or null when it signs in at once.
     */
    private Activity thirdPartySignIn(Activity login, String unionId) {
        // The profile fields a WeChat authorisation returns, all derived from the union id except
        // the fixed names and gender. Map.of builds an immutable map, and it is copied into a
        // mutable HashMap before being handed over.
        java.util.Map<String, String> result = new java.util.HashMap<>(java.util.Map.of("uid", unionId, "unionid", unionId,
                "openid", "open-" + unionId, "screen_name", "微信读者", "name", "微信读者", "gender", "男"));
        try {
            // umAuthListener is a private field of the login screen, so reflection reaches the
            // same listener instance the screen registered; a rename of the field fails the test
            // with an AssertionError.
            java.lang.reflect.Field f = login.getClass().getDeclaredField("umAuthListener");
            f.setAccessible(true);
            ((com.umeng.socialize.UMAuthListener) f.get(login)).onComplete(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN,
                    com.umeng.socialize.UMShareAPI.ACTION_GET_PROFILE, result);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Class name of the bind-phone screen, compared against the class of the next started
        // Intent.
        String band = "com.telrenor.me.aty.my.BandPhoneAty";
        // Polls for either outcome: the login screen finishing, when the union id is bound, or the
        // bind screen's Intent waiting in the queue. peek leaves the Intent queued for the line
        // below.
        waitFor(() -> login.isFinishing() || shadowOf(app).peekNextStartedActivity() != null
                && band.equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName()));
        // getNextStartedActivity pops the bind screen's Intent so it is not read again by a later
        // open.
        return login.isFinishing() ? null : open(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void logOutEndsTheSession() {
        // Sign-in is done through the login screen, so the status flag checked next is the one
        // that screen writes.
        signIn(SEED_MOBILE, SEED_PASSWORD);
        assertEquals("true", PreferencesUtils.getString(app, "login_status", ""));

        Activity setting = open("/me/aty/my/setting");
        click(setting, R.id.aty_setting_login_out);
        // Logging out needs the confirmation dialog; everything after it is checked at once
        // because the sign-out runs on the device, without waiting on the back-end.
        confirmDialog();
        // SettingAty forgets the user and the tokens on the device and opens login (no back-end call).
        assertEquals("false", PreferencesUtils.getString(app, "login_status", ""));
        assertEquals("", PreferencesUtils.getString(app, "token", ""));
        assertEquals("", PreferencesUtils.getString(app, "userId", ""));
        // The login screen's Intent is the next one started after sign-in's leftovers were
        // drained, so it is the one the logout queued.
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
        // The number is shown masked: 13800000001 keeps its first three and last four digits,
        // giving 138****0001.
        assertEquals("138****0001", ((TextView) main.findViewById(com.telrenor.museum.R.id.fgt_me_user_phone)).getText().toString());
        // 60 from the seed plus the 5 daily sign-in points the home tab earned on the way in.
        assertEquals(65, MuseumBackend.store().userBy("mobile", SEED_MOBILE).getIntValue("credits"));
        // The Me tab prefixes the total with its label, so 65 points show as "积分 65".
        assertEquals("积分 65", ((TextView) main.findViewById(com.telrenor.museum.R.id.fgt_me_integral)).getText().toString());
    }

    @Test
    public void bindEmailByCodeThenLogInByEmail() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity bind = open("/me/aty/my/bandEmail");
        TextView suffix = bind.findViewById(R.id.aty_band_email_suffix);
        // Until the suffix list has loaded, the typed name would be joined to no tail.
        waitFor(() -> "@qq.com".equals(suffix.getText().toString()));   // first tail the back-end offers
        text(bind, R.id.aty_band_email, "reader");
        click(bind, R.id.aty_band_email_send_code);
        // The code is sent to the full address, the typed "reader" plus the "@qq.com" tail, so
        // that is the target matched in the printed output.
        text(bind, R.id.aty_band_email_code, waitForCode("reader@qq.com"));
        click(bind, R.id.aty_band_email_next_but);
        waitFor(bind::isFinishing);
        assertEquals("reader@qq.com", MuseumBackend.store().userBy("mobile", SEED_MOBILE).getString("email"));

        // The email login screen is opened while still signed in; its success is seen as the
        // screen closing with the seed account's id saved.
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
        // The verify screen reads the number from the bundle ARouter passes under "key", the same
        // key open(String, Bundle) uses.
        Bundle bundle = new Bundle();
        bundle.putString("mobile", SEED_MOBILE);
        Activity verify = open("/me/aty/my/setPassVerify", bundle);
        click(verify, R.id.aty_set_pass_verify_get_code_tv);
        text(verify, R.id.aty_set_pass_verify_code_cet, waitForCode(SEED_MOBILE));
        click(verify, R.id.aty_set_pass_verify_next);
        // Passing the code check starts the next screen without closing this one, so the test
        // waits for its Intent to be queued.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity set = open(shadowOf(app).getNextStartedActivity());
        text(set, R.id.aty_set_pass_new, "Gallery456");
        text(set, R.id.aty_set_pass_sure, "Gallery456");
        click(set, R.id.aty_set_pass_commit);
        waitFor(set::isFinishing);

        PreferencesUtils.putString(app, "token", "");
        // signIn only returns once the login screen finishes, so a password the back-end rejects
        // would time out here.
        signIn(SEED_MOBILE, "Gallery456");   // the old password no longer works: the back-end holds the new one
        // The store keeps the password as given, so the new value can be compared directly.
        assertEquals("Gallery456", MuseumBackend.store().userBy("mobile", SEED_MOBILE).getString("password"));
    }

    @Test
    public void logOffVerificationSendsTheCodeToTheSignedInNumber() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity verify = open("/me/aty/my/loginOutVerify");
        click(verify, R.id.aty_login_out_verify_code);   // get the code
        waitForCode(SEED_MOBILE);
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
        // Looking up the old number now finds no user, so the change moved the account's number
        // instead of copying it.
        assertNull(MuseumBackend.store().userBy("mobile", SEED_MOBILE));

        signIn("13700000002", SEED_PASSWORD);
        // The nickname saved after signing in with the new number is the seed's, so it is the same
        // account.
        assertEquals("示例观众", PreferencesUtils.getString(app, "nickName", ""));
    }

    @Test
    public void accountSafePhoneRowShowsTheNumberAndOpensThePhoneChange() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity safe = open("/me/aty/my/accountSafe");
        android.view.View row = safe.findViewById(R.id.aty_account_safe_phone);
        waitFor(row::isEnabled);   // enabled once the safety answer is in
        // shown lays the row out and joins its texts one per line: the label, then the masked
        // number.
        assertEquals("手机号\n138****0001\n", shown(row));
        assertEquals("微信\n立即绑定\n", shown(safe.findViewById(R.id.aty_account_safe_wechat)));   // each row holds its label and its state
        click(safe, R.id.aty_account_safe_phone);
        Intent modify = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.me.aty.my.ModifyPhoneAty", modify.getComponent().getClassName());
        // The account safety screen passes the masked number to the phone change screen in its
        // bundle under "safe_phone".
        assertEquals("138****0001", modify.getBundleExtra("key").getString("safe_phone"));
    }

    @Test
    public void clearingFootprintsClearsOnlyTheTabShown() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        String userId = PreferencesUtils.getString(app, "userId", "");
        // What entering an exhibition's and a news article's page leaves.
        com.alibaba.fastjson.JSONArray prints = MuseumBackend.store().mine(userId, "footprints");
        prints.add(new JSONObject(java.util.Map.of("contentId", "E001", "accessModule", "ZL", "footprintDate", "2030-07-01")));
        prints.add(new JSONObject(java.util.Map.of("contentId", "N001", "accessModule", "XW", "footprintDate", "2030-07-01")));
        Activity foot = open("/me/aty/my/footPrint");
        // The clear button in the header acts on the tab being shown, and it needs the dialog's
        // confirmation.
        click(foot, R.id.layout_head_right_img);   // on the first tab, exhibitions
        confirmDialog();
        // Of the two rows, only the exhibition row (ZL) should go; the news row (XW) must stay.
        waitFor(() -> prints.size() == 1);
        assertEquals("XW", prints.getJSONObject(0).getString("accessModule"));
        ((androidx.viewpager.widget.ViewPager) foot.findViewById(R.id.aty_foot_print_vp)).setCurrentItem(5);   // news
        waitFor(() -> shown(foot.findViewById(R.id.fgt_foot_news_list)).contains("城市科技馆暑期延时开放"));
    }

    @Test
    public void collectedExhibitionShowsInMyCollections() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        String userId = PreferencesUtils.getString(app, "userId", "");
        // What the exhibition page's collect button leaves (starCollection of the venue pages).
        MuseumBackend.store().mine(userId, "collections").add(new JSONObject(java.util.Map.of("contentId", "E001", "contentType", "ZL", "operateType", "2")));
        MuseumBackend.store().mine(userId, "collections").add(new JSONObject(java.util.Map.of("contentId", "T002", "contentType", "ZX", "operateType", "2")));
        Activity collect = open("/me/aty/my/collect");
        android.widget.ListView list = collect.findViewById(R.id.aty_collect_show_list);
        // Two rows were added but the exhibitions list counts one, because the ZX notice belongs
        // to another tab.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A list gets no child views until it is measured and laid out; getChildAt(0) below needs
        // one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(texts(list).contains("机器人与未来"));
        // a valid, published row opens its page; so does a released notice on its tab
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("E001", shadowOf(app).getNextStartedActivity().getBundleExtra("key").getString("exhibitionId"));
        ((androidx.viewpager.widget.ViewPager) collect.findViewById(R.id.aty_collect_vp)).setCurrentItem(5);
        android.widget.ListView notices = collect.findViewById(R.id.fgt_collect_notice_list);
        waitFor(() -> notices != null && notices.getAdapter() != null && notices.getAdapter().getCount() == 1);
        // Waits out the fast-click guard after the previous tap; performItemClick does not go
        // through click's own wait.
        sleep();
        // Laying the list out here gives it the child view that the item click passes.
        shown(notices);
        notices.performItemClick(notices.getChildAt(0), 0, 0);
        assertEquals("T002", shadowOf(app).getNextStartedActivity().getBundleExtra("key").getString("announceId"));
        // a collected volunteer recruitment on 活动 shows its name and hands its page the venue
        MuseumBackend.store().mine(userId, "collections").add(new JSONObject(java.util.Map.of("contentId", "S002", "contentType", "HD", "operateType", "2")));
        ((androidx.viewpager.widget.ViewPager) collect.findViewById(R.id.aty_collect_vp)).setCurrentItem(3);
        android.widget.ListView activities = collect.findViewById(R.id.aty_collect_shaky_list);
        waitFor(() -> activities.getAdapter() != null && activities.getAdapter().getCount() == 1);
        sleep();
        assertTrue(shown(activities).contains("入馆引导"));
        activities.performItemClick(activities.getChildAt(0), 0, 0);
        Bundle recruitment = shadowOf(app).getNextStartedActivity().getBundleExtra("key");
        // A volunteer recruitment is opened as a web page: its bundle holds the H5 path with the
        // service id and the venue it belongs to.
        assertEquals("/volunteerRecruitInfo?id=S002", recruitment.getString("method"));
        assertEquals("V002", recruitment.getString("venueId"));
    }

    @Test
    public void cancellingTheAccountRemovesItAndEndsTheSession() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity cancel = open("/me/aty/my/accountCancel");
        click(cancel, R.id.aty_account_cancel_sure);
        confirmDialog();
        // The back-end must remove the account before the app tells the user; the wait then covers
        // the dialog that follows.
        waitFor(() -> MuseumBackend.store().userBy("mobile", SEED_MOBILE) == null);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The dialog shown after the removal is closed by its left button, which signs the device
        // out and finishes the screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.telrenor.common.R.id.dialog_common_left).performClick();
        assertEquals("false", PreferencesUtils.getString(app, "login_status", ""));
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void earnedPointsShowOnThePointsScreens() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        open("/app/main");   // the home tab books the daily sign-in points (5) on the way in
        JSONObject user = MuseumBackend.store().userBy("mobile", SEED_MOBILE);
        // The seed's 60 credits plus the 5 daily sign-in points make 65; the wait covers the home
        // tab's request landing in the store.
        waitFor(() -> user.getIntValue("credits") == 65);

        Activity points = open("/me/aty/my/integral");
        TextView total = points.findViewById(R.id.aty_integral_num);
        waitFor(() -> "65".equals(total.getText().toString()));
        waitFor(() -> shown(points.findViewById(R.id.aty_integral_task_recycler)).contains("每日签到"));
        // One goods row joins its name, expiry date, value and price in points, each on its own
        // line.
        waitFor(() -> shown(points.findViewById(R.id.aty_integral_filter_recycler)).contains("科技馆徽章\n2030-12-31\n可抵¥5\n50积分兑换"));   // what the points buy

        // Each of the three links below queues a screen, which open(Intent) then builds from the
        // queue.
        click(points, R.id.aty_integral_head_relative);
        Activity titles = open(shadowOf(app).getNextStartedActivity());
        waitFor(() -> shown(titles.findViewById(R.id.aty_integral_title_lv)).contains("科学达人"));

        click(points, R.id.aty_integral_task_more_tv);
        Activity tasks = open(shadowOf(app).getNextStartedActivity());
        waitFor(() -> shown(tasks.findViewById(R.id.aty_integral_list)).contains("浏览展品"));

        click(points, R.id.aty_integral_detail_tv);
        Activity details = open(shadowOf(app).getNextStartedActivity());
        waitFor(() -> "65".equals(((TextView) details.findViewById(R.id.aty_integral_details_num)).getText().toString()));
        shown(details.getWindow().getDecorView());
        // The header's bottom edge must not pass the total's top edge, so the title bar sits above
        // the number.
        assertTrue(details.findViewById(R.id.aty_layout_head).getBottom() <= details.findViewById(R.id.aty_integral_details_num).getTop());   // 积分明细 above the total
        android.widget.ListView ledger = details.findViewById(R.id.aty_integral_details_list);   // the "all" tab
        // Six ledger rows: the seeded entries behind the 60 points plus today's sign-in.
        waitFor(() -> ledger.getAdapter() != null && ledger.getAdapter().getCount() == 6);   // the seeded 60 points' ledger and today's
        assertTrue(shown(ledger).contains("每日签到\n+5"));
        assertTrue(shown(ledger).contains("注册账号\n+10"));

        // on the 扣减 tab, points spent meanwhile show once the user has signed in again
        ((androidx.viewpager.widget.ViewPager) details.findViewById(R.id.aty_integral_details_vp)).setCurrentItem(2);
        // Switching tabs shows a loading dialog; the exchange is made only after it closes, so the
        // page's next load sees it.
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(exchange("G001").contains("\"errorCode\":\"00000000\""));
        // Signing in again is what makes the already open details screen reload, and the new row
        // shows the 50 points spent.
        signIn(SEED_MOBILE, SEED_PASSWORD);
        waitFor(() -> shown(details.findViewById(R.id.aty_integral_details_vp)).contains("兑换科技馆徽章\n-50"));
    }

    @Test
    public void aPointsTaskTakesTheUserBackToTheHomeTab() {
        // The main screen is built before signing in and kept alive, so the task tap can return to
        // it.
        Activity main = open("/app/main");
        signIn(SEED_MOBILE, SEED_PASSWORD);
        select(main, com.telrenor.museum.R.id.main_tab_me);
        Activity points = open("/me/aty/my/integral");
        androidx.recyclerview.widget.RecyclerView tasks = points.findViewById(R.id.aty_integral_task_recycler);
        waitFor(() -> shown(tasks).contains("每日签到"));
        sleep();
        // Tapping a task closes the points screen and checks the home tab's button on the main
        // screen still open.
        tasks.getChildAt(0).performClick();   // the task's row: done on the home tab
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(points.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(com.telrenor.museum.R.id.main_tab_index,
                ((android.widget.RadioGroup) main.findViewById(com.telrenor.museum.R.id.main_radio_group)).getCheckedRadioButtonId());
    }

    @Test
    public void exchangedGoodsShowInTheExchangeHistory() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        // The exchange itself is made in the goods' H5 page (IntegralFilterDetailsAty, not served here),
        // with the signed-in user's token: the demo user's 60 points buy the 50-point badge once.
        assertTrue(exchange("G001").contains("\"errorCode\":\"00000000\""));
        // A second exchange is refused, since the 10 points left are below the price of 50.
        assertTrue(exchange("G001").contains("积分不足"));
        // 60 seed points minus one 50-point exchange leaves 10.
        assertEquals(10, MuseumBackend.store().userBy("mobile", SEED_MOBILE).getIntValue("credits"));
        Activity points = open("/me/aty/my/integral");
        click(points, R.id.aty_integral_exchange_records_tv);
        Activity history = open(shadowOf(app).getNextStartedActivity());
        // The history screen's pager shows the exchanged item and its price in points.
        waitFor(() -> shown(history.findViewById(R.id.aty_integral_exchange_history_vp)).contains("科技馆徽章"));
        assertTrue(shown(history.findViewById(R.id.aty_integral_exchange_history_vp)).contains("50积分兑换"));
    }

    /** What the goods' H5 page posts to exchange one item. */
    private String exchange(String commodityId) {
        try {
            // start() is asked for its base address, and the exchange path is appended to it;
            // setDoOutput makes the request a POST.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(MuseumBackend.start()
                    + "/adaptor/commodityAPP/appSellCommodityList").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            // The token the app saved at sign-in, sent in the header the back-end reads to find
            // the user.
            c.setRequestProperty("accessToken", PreferencesUtils.getString(app, "token", ""));
            // The body is built by hand: "G001" becomes {"commodityId":"G001"}. The id is not
            // escaped, so it should not contain quotes.
            c.getOutputStream().write(("{\"commodityId\":\"" + commodityId + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // For an HTTP error status getInputStream throws IOException, which surfaces as an
            // AssertionError; a refusal that comes with a success status returns its JSON body to
            // the caller.
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void volunteerPageShowsTheVolunteerAndCancelsABookedService() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        String userId = PreferencesUtils.getString(app, "userId", "");
        // The demo user has booked 展厅讲解 (R1, in the recruit detail's H5 page, not served here) and served once.
        Activity volunteer = open("/me/aty/my/volunteer");
        // The status label appears once the volunteer's info has loaded; the type is read only
        // after that.
        waitFor(() -> "志愿者状态：启用".equals(((TextView) volunteer.findViewById(R.id.me_volunteer_service_status)).getText().toString()));
        assertEquals("团队志愿者", ((TextView) volunteer.findViewById(R.id.aty_volunteer_type)).getText().toString());
        android.view.View services = volunteer.findViewById(R.id.fgt_volunteer_left_recycle);
        waitFor(() -> shown(services).contains("展厅讲解") && shown(services).contains("入馆引导"));
        // Laying out the whole window at phone size gives the pager its real height, so the check
        // below is meaningful.
        shown(volunteer.getWindow().getDecorView());   // the tabs' pages take the screen under the volunteer's card
        // Of a 1920-pixel screen, the pager must take more than 1200, filling the space under the
        // volunteer's card.
        assertTrue(volunteer.findViewById(R.id.aty_me_volunteer_viewpager).getHeight() > 1200);

        // The volunteer's recruitments (VolunteerNameDialog) and a service's detail page.
        click(volunteer, R.id.aty_volunteer_type);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.telrenor.common.dialog.VolunteerNameDialog);
        assertTrue(shown(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("讲解员培训"));
        // The dialog is dismissed and the guard waited out before the next tap.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        sleep();
        // The first row of the services tab is the first seeded service, S001, and its detail
        // screen receives that id.
        assertTrue(((android.view.ViewGroup) services).getChildAt(0).performClick());   // the row itself
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.me.aty.my.VolunteerRecruitDetailAty", detail.getComponent().getClassName());
        assertEquals("S001", detail.getBundleExtra("key").getString("service_id"));

        ((androidx.viewpager.widget.ViewPager) volunteer.findViewById(R.id.aty_me_volunteer_viewpager)).setCurrentItem(1);
        android.view.View booked = volunteer.findViewById(R.id.fgt_volunteer_right_recycle);
        waitFor(() -> shown(booked).contains("取消预约"));
        sleep();
        assertTrue(((android.view.ViewGroup) booked).getChildAt(0).findViewById(R.id.item_volunteer_service_cancel).performClick());
        confirmDialog();
        // Cancelling removes the R1 record from the user's volunteer records in the store.
        waitFor(() -> MuseumBackend.store().filter(MuseumBackend.store().mine(userId, "volunteerRecords"), "recordId", "R1").isEmpty());
    }

    @Test
    public void volunteerServiceHistoryShowsTheServicesDone() {
        signIn(SEED_MOBILE, SEED_PASSWORD);   // the demo user has one service booked and one served, and a training
        Activity history = open("/me/aty/my/volunteerService");
        android.widget.ListView list = history.findViewById(R.id.fgt_volunteer_service_list);
        // Two service rows (one booked, one served) and, in the other list, one training.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertTrue(shown(list).contains("入馆引导"));
        android.widget.ListView train = history.findViewById(R.id.fgt_volunteer_train_list);   // and one training done
        waitFor(() -> train.getAdapter() != null && train.getAdapter().getCount() == 1);
        assertTrue(shown(train).contains("讲解员培训"));
    }

    @Test
    public void mySiteBookingsListAndOpenTheirDetail() {
        signIn(SEED_MOBILE, SEED_PASSWORD);   // the demo user has booked the 报告厅 (in the venue's H5 site page, not served here)
        Activity bookings = open("/me/myVenueAppointment");
        android.widget.ListView list = bookings.findViewById(R.id.aty_my_venue_appointment_lv);
        // One site booking is listed; its detail screen receives the booking's id under
        // "subscribeId".
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(shown(list).contains("报告厅"));
        sleep();
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("SS1", detail.getBundleExtra("key").getString("subscribeId"));
    }

    @Test
    public void mySignUpsListAndOpenTheSignUpDetail() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        // What signing up on an activity's page leaves (activity/startAppoint of the venue pages).
        MuseumBackend.store().mine(PreferencesUtils.getString(app, "userId", ""), "signUps").add(0, new JSONObject(java.util.Map.of(
                "activityId", "A001", "activityName", "少儿机器人编程营", "venueId", "V001", "status", "1", "userAppointState", "1")));
        Activity shaky = open("/me/aty/my/shaky");
        android.widget.ListView list = shaky.findViewById(R.id.aty_shaky_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);   // and the seeded one to evaluate
        assertTrue(shown(list).contains("少儿机器人编程营"));
        assertTrue(shown(list).contains("评价"));   // the attended one's evaluate button
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.me.aty.my.MyActivitySignUpDetailAty", detail.getComponent().getClassName());
        assertEquals("A001", detail.getBundleExtra("key").getString("activityId"));
        // the attended one's 问卷 opens the questionnaire of its venue
        sleep();
        // The second row's questionnaire button opens the questionnaire screen with that
        // activity's survey id.
        assertTrue(list.getChildAt(1).findViewById(R.id.item_shaky_question).performClick());
        Intent survey = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.index.aty.QuestionnaireDetailAty", survey.getComponent().getClassName());
        assertEquals("Q002", survey.getBundleExtra("key").getString("surveyId"));
        shown(shaky.getWindow().getDecorView());
        // The header must end at or above the tabs' top edge.
        assertTrue(shaky.findViewById(R.id.aty_layout_head).getBottom() <= shaky.findViewById(R.id.aty_shaky_stl).getTop());   // 我的活动 on top
    }

    @Test
    public void medalHallShowsTheMedalsEarnedByVisits() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity hall = open("/me/medalHall");   // opening the hall is recorded as a visit (recordVisitNum)
        String userId = PreferencesUtils.getString(app, "userId", "");
        // Opening the hall records exactly one visit for the user.
        waitFor(() -> MuseumBackend.store().mine(userId, "visits").size() == 1);
        // The hall shows 2 medals in all; the next line waits for the first one's row with its
        // category and name.
        waitFor(() -> "2".equals(((TextView) hall.findViewById(R.id.aty_medal_hall_all_tv)).getText().toString()));
        android.view.View medals = hall.findViewById(R.id.aty_medal_recycle);
        waitFor(() -> shown(medals).contains("线下体验\n\n初次到访"));
        // Cycling the latest controller through stop and restart brings the hall back to the
        // front, so it reloads and shows the medal the visit earned.
        built.get(built.size() - 1).pause().stop().restart().resume();   // back on the hall: the first visit earned the first medal
        waitFor(() -> "1".equals(((TextView) hall.findViewById(R.id.aty_medal_hall_get_tv)).getText().toString()));
    }

    @Test
    public void footprintsShowGroupedByDay() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        // What entering an exhibition's page leaves (the visit call of the venue pages).
        MuseumBackend.store().mine(PreferencesUtils.getString(app, "userId", ""), "footprints").add(new JSONObject(java.util.Map.of(
                "contentId", "E001", "accessModule", "ZL", "footprintDate", "2030-07-01")));
        MuseumBackend.store().mine(PreferencesUtils.getString(app, "userId", ""), "footprints").add(new JSONObject(java.util.Map.of(
                "contentId", "S001", "accessModule", "ZYZ", "footprintDate", "2030-07-02")));   // a recruitment's page
        MuseumBackend.store().mine(PreferencesUtils.getString(app, "userId", ""), "footprints").add(new JSONObject(java.util.Map.of(
                "contentId", "F001", "accessModule", "YX", "footprintDate", "2030-07-03")));   // a film's page
        Activity foot = open("/me/aty/my/footPrint");
        android.view.View list = foot.findViewById(R.id.fgt_foot_show_list);
        waitFor(() -> shown(list).contains("机器人与未来"));
        // One exhibition footprint row shows its day, name and exhibit count, in that order.
        assertTrue(shown(list).contains("2030-07-01\n机器人与未来\n展品2个\n"));   // its day, name and exhibit count
        // The item's first child matches the list's width, so rows fill the screen.
        assertEquals(list.getWidth(), ((android.view.ViewGroup) list.findViewById(R.id.item_foot_exList)).getChildAt(0).getWidth());   // a row is as wide as the list
        assertTrue(foot.findViewById(R.id.aty_layout_head).getBottom() <= foot.findViewById(R.id.aty_foot_print_stl).getTop());   // 浏览记录 / 清空 on top
        // the films tab: the length in minutes
        ((androidx.viewpager.widget.ViewPager) foot.findViewById(R.id.aty_foot_print_vp)).setCurrentItem(2);
        // Page 2 lists films, each showing its running length in minutes.
        waitFor(() -> shown(foot.findViewById(R.id.fgt_foot_video_list)).contains("\n35分钟\n"));
        // the notices tab (and the volunteer tab beside it) opens: the recruitment's period in millis
        ((androidx.viewpager.widget.ViewPager) foot.findViewById(R.id.aty_foot_print_vp)).setCurrentItem(6);
        ((androidx.viewpager.widget.ViewPager) foot.findViewById(R.id.aty_foot_print_vp)).setCurrentItem(7);
        // The recruitment's period is shown as two dates; both fall on the same day here.
        waitFor(() -> shown(foot.findViewById(R.id.fgt_foot_volunteer_list)).contains("招募期限：2030-07-10至2030-07-10"));
    }

    @Test
    public void openingANewsArticleLeavesItsFootprintOnTheNewsTab() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Bundle news = new Bundle();
        news.putString("newsId", "N001");
        open("/index/news/detail", news);   // the page reports its opening (bury point P10001, columnType 06)
        com.alibaba.fastjson.JSONArray prints = MuseumBackend.store().mine(PreferencesUtils.getString(app, "userId", ""), "footprints");
        // Exactly one news (XW) footprint is written by the page's open report.
        waitFor(() -> MuseumBackend.store().filter(prints, "accessModule", "XW").size() == 1);
        Bundle article = new Bundle();
        article.putString("articleId", "N001");
        open("/hall/aty/hallArticleDetail", article);   // the same article under the hall's columns (columnType 07)
        // The same article opened under the hall's columns is recorded separately, as KP.
        waitFor(() -> MuseumBackend.store().filter(prints, "accessModule", "KP").size() == 1);
        open("/index/news/detail", news);   // read again: still one row on its own tab, and the other tab keeps its row
        // After reading the news page again there are still only two rows, the XW one first, and
        // the KP row is kept.
        waitFor(() -> prints.size() == 2 && "XW".equals(prints.getJSONObject(0).getString("accessModule"))
                && MuseumBackend.store().filter(prints, "accessModule", "KP").size() == 1);
        Activity foot = open("/me/aty/my/footPrint");
        ((androidx.viewpager.widget.ViewPager) foot.findViewById(R.id.aty_foot_print_vp)).setCurrentItem(5);   // news
        waitFor(() -> shown(foot.findViewById(R.id.fgt_foot_news_list)).contains("城市科技馆暑期延时开放"));
    }

    @Test
    public void myCollectionsListIsLaidOutOnTheScreenWithItsItem() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        MuseumBackend.store().mine(PreferencesUtils.getString(app, "userId", ""), "collections").add(new JSONObject(java.util.Map.of("contentId", "E001", "contentType", "ZL", "operateType", "2")));
        Activity collect = open("/me/aty/my/collect");
        android.widget.ListView list = collect.findViewById(R.id.aty_collect_show_list);
        // The list holds the one exhibition collected above.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // the whole screen on a phone: the list fills its pull-to-refresh layout
        shown(collect.getWindow().getDecorView());
        assertTrue(collect.findViewById(R.id.aty_layout_head).getBottom() <= collect.findViewById(R.id.aty_collect_stl).getTop());   // 我的收藏 on top
        assertTrue(list.getHeight() > 0);
        // One item gives one child view once laid out.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void areaCodeAndIdentityScreensOpenWithTheirTitlesAndTabs() {
        Activity area = open("/me/aty/login/selectAreaCode");
        TextView title = area.findViewById(R.id.aty_base_title);
        assertEquals("选择国家和地区", title.getText().toString());
        // The title sits directly in the toolbar.
        assertEquals(area.findViewById(R.id.aty_base_toolbar), title.getParent());
        androidx.recyclerview.widget.RecyclerView codes = area.findViewById(R.id.aty_me_recycle);
        // Eleven items: three hot entries followed by all eight codes.
        waitFor(() -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 11);   // 3 hot, then all 8
        // The list opens with its hot-section header, then the first entry's name and dialling
        // code.
        assertTrue(shown(codes).startsWith("热门\n中国大陆\n+86\n"));

        Activity identity = open("/me/aty/my/identityVerification");
        android.view.View tabs = identity.findViewById(R.id.aty_identity_verification_tl);
        // texts walks only the tab strip, so exactly its two labels are read.
        assertEquals("手机号验证\n邮箱验证\n", texts(tabs));
        ((android.widget.RadioButton) tabs.findViewById(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) identity).getSupportFragmentManager().getFragments()) {
            // After the switch only the email fragment is visible and every other fragment is
            // hidden.
            assertEquals(f instanceof com.telrenor.me.fgt.IdentityMailFragment, f.isVisible());
        }
    }

    @Test
    public void messagesListByReadState() {
        signIn(SEED_MOBILE, SEED_PASSWORD);   // the demo user has one unread and one read message
        Activity messages = open("/index/message");
        ((androidx.viewpager.widget.ViewPager) messages.findViewById(R.id.aty_messages_view_pager)).setCurrentItem(1);   // all three tabs up
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();   // rows per tab
        // Rebuilds the counts on every poll and passes once each tab's list holds its expected
        // number of rows.
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(R.id.fgt_normal_exhibition_recycler_view) != null) {
                    androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(R.id.fgt_normal_exhibition_recycler_view);
                    // Each tab's fragment gets its name as its "param1" argument, which keys the
                    // counts.
                    counts.put(f.getArguments().getString("param1"), list.getAdapter().getItemCount());
                }
            }
            // Two messages in all, one unread and one read.
            return counts.equals(java.util.Map.of("全部", 2, "未读", 1, "已读", 1));
        });
        shown(messages.getWindow().getDecorView());   // the lists take the screen under the title and tabs
        // More than 1200 of the 1920 pixels go to the lists.
        assertTrue(messages.findViewById(R.id.aty_messages_view_pager).getHeight() > 1200);
    }

    @Test
    public void likeAndCollectANewsArticleAndCollectANotice() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        String userId = PreferencesUtils.getString(app, "userId", "");
        Bundle news = new Bundle();
        news.putString("newsId", "N001");
        Activity article = open("/index/news/detail", news);
        click(article, R.id.aty_news_detail_imgv_liked);
        // Each tap is confirmed by its toast before the next.
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        click(article, R.id.aty_news_detail_imgv_collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the article, the page reads the like and collect states back from the
        // back-end, so the next collect tap removes the collection.
        Activity again = open("/index/news/detail", news);   // the page reads both states back
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());   // and its loading dialog goes
        // Waits out the guard and runs the main looper so the page is settled before the tap.
        sleep();
        shadowOf(Looper.getMainLooper()).idle();
        click(again, R.id.aty_news_detail_imgv_collect);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collection is gone while the like stays, so the two states are stored apart.
        assertTrue(MuseumBackend.store().mine(userId, "collections").isEmpty());
        assertEquals(1, MuseumBackend.store().mine(userId, "likes").size());

        Bundle notice = new Bundle();
        notice.putString("announceId", "T001");
        Activity page = open("/index/notice/detail", notice);
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(page, R.id.aty_notice_detail_imgv_collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity collect = open("/me/aty/my/collect");
        ((androidx.viewpager.widget.ViewPager) collect.findViewById(R.id.aty_collect_vp)).setCurrentItem(5);   // notices
        // Page 5 of the collections pager holds notices; the collected notice shows by its title.
        waitFor(() -> shown(collect.findViewById(R.id.fgt_collect_notice_list)).contains("参观须知"));
    }

    @Test
    public void experienceReportsListAndOneIsRemoved() {
        signIn(SEED_MOBILE, SEED_PASSWORD);   // the demo user has a visit report and a year report
        Activity reports = open("/me/experienceReport");
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView list = reports.findViewById(R.id.aty_experience_report_recycler);
        // The visit report row shows its date and time; the year report entry is visible as well.
        waitFor(() -> shown(list).contains("2030-06-15 16:20"));
        assertEquals(android.view.View.VISIBLE, reports.findViewById(R.id.aty_experience_year_report).getVisibility());
        // The row itself is the parent of its name view, and tapping it opens the report detail
        // screen.
        assertTrue(((android.view.View) list.findViewById(R.id.item_my_venue_appointment_name).getParent()).performClick());   // the row opens its report
        assertEquals("com.telrenor.me.aty.my.ReportDetailAty", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        list.smoothOpenRightMenu(0, 1);   // the row swiped open: its delete button
        com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout row = (com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) swipeMenu(list).getParent();
        // The swipe menu animates, so the clock is moved 20 ms at a time and the layout's scroller
        // stepped until the right menu is open.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));   // the swipe's time passes
            row.computeScroll();
            return row.isRightMenuOpen();
        });
        // The first item in the swipe menu is the delete button.
        assertTrue(swipeMenu(list).getChildAt(0).performClick());
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The report is removed from the list after the back-end confirms the delete.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aboutUsShowsTheMuseumsContacts() {
        Activity about = open("/me/aboutUs");
        // The contacts load from the back-end; once the QQ number shows, the phone and email are
        // set too.
        waitFor(() -> "800012345".equals(((TextView) about.findViewById(R.id.aty_about_us_qq)).getText().toString()));
        assertEquals("028-8888-6666", ((TextView) about.findViewById(R.id.aty_about_us_phone)).getText().toString());
        assertEquals("service@museum.example", ((TextView) about.findViewById(R.id.aty_about_us_email)).getText().toString());
    }

    @Test
    public void privacySettingsShowEachPermissionByNameAndItsState() {
        Activity setting = open("/me/aty/my/setting");
        assertTrue(shown(setting.getWindow().getDecorView()).contains("消息免打扰\n"));
        click(setting, R.id.aty_setting_privacy_set);
        // Only the camera permission is granted, before the privacy screen is built, so only the
        // camera row shows as on.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        Activity privacy = open(shadowOf(app).getNextStartedActivity());
        String rows = shown(privacy.getWindow().getDecorView());
        // The rows read name then state; the message shows the whole text when the check fails.
        assertTrue(rows, rows.contains("相机\n已开启\n蓝牙\n") && rows.contains("麦克风\n去设置\n相册\n去设置"));
        click(privacy, R.id.aty_privacy_setting_microphone);   // to the app's page in the system settings
        // The row sends the user to the app's details page in the system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aForcedUpdatePromptStaysUpAfterTheUpdateTap() {
        // The back-end offers a higher version with a download address and marks it forced.
        MuseumBackend.store().config().put("versionName", "9.9.9");
        MuseumBackend.store().config().put("versionUrl", "https://backend.example/museum.apk");
        MuseumBackend.store().config().put("forceUpdate", "1");
        Activity about = open("/me/aboutUs");
        click(about, R.id.atv_version);
        // The version check shows the update prompt as an AppCompat AlertDialog.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The update tap opens the download address.
        assertEquals("https://backend.example/museum.apk", shadowOf(app).getNextStartedActivity().getDataString());
        // A forced update keeps the prompt up after the tap, so the user cannot skip it.
        assertTrue(prompt.isShowing());
    }

    @Test
    public void aBookedServiceWithoutATimeShowsNoTimeAfterTheListReloads() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        String userId = PreferencesUtils.getString(app, "userId", "");
        // A booked service whose time is not set yet, after 展厅讲解 (R1) and 入馆引导 (R2).
        MuseumBackend.store().mine(userId, "volunteerRecords").add(new JSONObject(java.util.Map.of(
                "recordId", "R4", "id", "S004", "name", "周末导览", "recordStatus", "1", "type", "0")));
        Activity volunteer = open("/me/aty/my/volunteer");
        ((androidx.viewpager.widget.ViewPager) volunteer.findViewById(R.id.aty_me_volunteer_viewpager)).setCurrentItem(1);
        android.view.ViewGroup booked = volunteer.findViewById(R.id.fgt_volunteer_right_recycle);
        // Both the first booked service and the time-less one are listed before the cancel.
        waitFor(() -> shown(booked).contains("展厅讲解") && shown(booked).contains("周末导览"));
        sleep();
        assertTrue(booked.getChildAt(0).findViewById(R.id.item_volunteer_service_cancel).performClick());   // cancels R1
        confirmDialog();
        waitFor(() -> !shown(booked).contains("展厅讲解") && shown(booked).contains("周末导览"));
        // With R1 gone the rows are R2 then R4, so the second child is the new service.
        android.view.View row = booked.getChildAt(1);   // R2, then R4
        assertEquals("周末导览", ((TextView) row.findViewById(R.id.item_volunteer_service_title)).getText().toString());
        // A missing time shows as an empty text instead of a leftover from the row's previous
        // contents.
        assertEquals("", ((TextView) row.findViewById(R.id.item_volunteer_service_time)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** The first row's swipe menu with an item (of a list laid out as shown). */
    private static android.view.ViewGroup swipeMenu(android.view.View view) {
        // Depth-first search for the first SwipeMenuView that holds at least one item; it returns
        // null when the tree has none.
        if (view instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuView && ((android.view.ViewGroup) view).getChildCount() > 0) {
            return (android.view.ViewGroup) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.ViewGroup item = swipeMenu(((android.view.ViewGroup) view).getChildAt(i));
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * Class name of the login screen, compared with the Intent queued after logout.
     */
    private static final String LOGIN = "com.telrenor.me.aty.login.LoginAty";

    /** Signs in by password as a user does; the login screen closes when the back-end accepts it. */
    private void signIn(String mobile, String password) {
        // Opens a new login screen each time, so any leftover state from an earlier screen does
        // not matter.
        Activity login = openPasswordLogin();
        text(login, R.id.aty_login_pass_phone, mobile);
        text(login, R.id.aty_login_pass_password, password);
        click(login, R.id.aty_login_pass_but);
        waitFor(login::isFinishing);
        sleep(); // the login screen posts its success event 50 ms after it closes
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops one Intent per call, so this loop empties the queue; later
        // open calls then read the Intent they themselves started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the login screen started on its way out (none of the test's business)
        }
    }

    /**
     * The password tab has to be selected before its fields are filled.
     */
    private Activity openPasswordLogin() {
        Activity login = open("/me/aty/login/login");
        select(login, R.id.rb_password);
        return login;
    }

    /** The texts a view tree shows. */
    private static String texts(android.view.View view) {
        // Any TextView, including buttons, check boxes and edit fields, gives its text plus a
        // newline; groups are walked in child order, and other views give nothing.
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

    /** The texts a list or pager shows once laid out on a phone-sized screen. */
    private static String shown(android.view.View view) {
        // Exactly 1080 by 1920 pixels, laid out at the origin. The root view or a single list is
        // sized like a phone screen, whatever its own layout params say.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return texts(view);
    }

    private static void sleep() {
        try {
            Thread.sleep(350); // ForbidFastClickUtil drops a tap within 300 ms of the last
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The right button of the common dialog layout is the one these tests use to confirm.
     */
    private void confirmDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(com.telrenor.common.R.id.dialog_common_right).performClick();
    }

    private String waitForCode(String target) {
        // Matches lines such as "code for 13800000001: 654321", or with a dialling code such as
        // "+86 " before the target. Pattern.quote keeps the dots and @ of an email target literal.
        Pattern p = Pattern.compile("code for (?:\\+\\d+ )?" + Pattern.quote(target) + ": (\\d+)");
        String[] code = new String[1];
        waitFor(() -> {
            Matcher m = p.matcher(printed.toString());
            // Every match in the buffer is read and the last one kept, so the newest code wins
            // when several were sent.
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        // Cleared so the next wait cannot pick up this code.
        printed.reset();
        return code[0];
    }

    private static void text(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** A tab of a RadioGroup: checking it is what the group listens to (no click listener). */
    private static void select(Activity activity, int id) {
        ((android.widget.RadioButton) activity.findViewById(id)).performClick();
        // The checked change is handled on the main looper, so it is run before the caller reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // The wait comes first, so two clicks in a row are never closer than the guard allows.
        sleep();
        // performClick returns true only when the view has a click listener, so a tap on a view
        // with no handler fails here.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Navigates as the app does and builds the screen ARouter started. */
    private Activity open(String path) {
        // With an empty bundle, the screen still receives a bundle under "key".
        return open(path, new Bundle());
    }

    private Activity open(String path, Bundle bundle) {
        // ARouter resolves the path and starts the Activity through the application; in
        // Robolectric that only queues the Intent.
        ARouter.getInstance().build(path).withBundle("key", bundle).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails at once, naming the path, when no screen was started for it.
        assertNotNull("nothing started for " + path, intent);
        return open(intent);
    }

    /** Builds the screen an Intent the app sent starts. */
    private static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the lifecycle through create, start and resume and makes the screen
            // visible, with the Intent the app sent as its own.
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
            built.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Polls for up to 10 seconds, running the main looper then sleeping 20 ms between checks, so
     * work other threads post back is handled. It asserts once more at the end, so a condition
     * that turns true right at the deadline still passes.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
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

    @Test
    public void volunteerTrainingsLoadTheirNextPageAgainAfterItFailed() {
        // One seeded training plus ten added makes 11: a first page of 10 and a second page of 1.
        signIn(SEED_MOBILE, SEED_PASSWORD);   // the demo user has one training done: 10 more make two pages of 10
        com.alibaba.fastjson.JSONArray records = MuseumBackend.store().mine(PreferencesUtils.getString(app, "userId", ""), "volunteerRecords");
        for (int i = 0; i < 10; i++) {
            records.add(new JSONObject(java.util.Map.of("recordId", "RT" + i, "id", "S003", "name", "讲解员培训",
                    "time", "2030-07-01 14:00-16:00", "recordStatus", "4", "type", "1")));
        }
        Activity history = open("/me/aty/my/volunteerService");
        android.widget.ListView train = history.findViewById(R.id.fgt_volunteer_train_list);
        waitFor(() -> train.getAdapter() != null && train.getAdapter().getCount() == 10);
        // Only the next call to the list path fails; the call after it is answered normally.
        failNext("bigVolunteerAppServiceInfo/serviceInfoAndTrainInfoList");
        pullUp(train);   // the second page fails
        pullUp(train);   // and is asked for again
        // All 11 trainings show, so the failed page was asked for again instead of being taken as
        // the end.
        waitFor(() -> train.getAdapter().getCount() == 11);
    }

    @Test
    public void bookedVolunteerServicesLoadMoreAgainAfterAFailedPage() {
        // Two seeded records plus ten added make 12: a page of 10, then a page of 2.
        signIn(SEED_MOBILE, SEED_PASSWORD);   // the demo user has two services booked or done: 10 more make two pages
        com.alibaba.fastjson.JSONArray records = MuseumBackend.store().mine(PreferencesUtils.getString(app, "userId", ""), "volunteerRecords");
        for (int i = 0; i < 10; i++) {
            records.add(new JSONObject(java.util.Map.of("recordId", "RS" + i, "id", "S002", "name", "入馆引导",
                    "time", "2029-07-11 13:00-17:00", "recordStatus", "4", "type", "0")));
        }
        Activity volunteer = open("/me/aty/my/volunteer");
        ((androidx.viewpager.widget.ViewPager) volunteer.findViewById(R.id.aty_me_volunteer_viewpager)).setCurrentItem(1);   // 个人管理
        androidx.recyclerview.widget.RecyclerView booked = volunteer.findViewById(R.id.fgt_volunteer_right_recycle);
        waitFor(() -> booked.getAdapter() != null && booked.getAdapter().getItemCount() == 10);
        failNext("bigVolunteerAppServiceInfo/serviceInfoAndTrainInfoList");
        pullUp(booked);   // the second page fails: the footer stops
        pullUp(booked);   // and a second pull asks for it again
        // The retried second page brings both remaining rows, for 12 in all.
        waitFor(() -> booked.getAdapter().getItemCount() == 12);
    }

    @Test
    public void leavingMyCollectionsBeforeTheirListsFailDoesNotCrash() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // Every collection list request is counted and answered with HTTP 500.
        MuseumBackend.add("myCollection", c -> {   // the lists fail
            asked.incrementAndGet();
            return new MuseumBackend.Refusal(500, "");
        });
        Activity collect = open("/me/aty/my/collect");
        ((androidx.viewpager.widget.ViewPager) collect.findViewById(R.id.aty_collect_vp)).setCurrentItem(2);   // 科普 and its neighbours ask too
        // The latest controller, the collections screen, is destroyed while the refusals are still
        // on their way.
        built.get(built.size() - 1).pause().stop().destroy();   // the user leaves before the answers come
        long end = System.currentTimeMillis() + 10000;
        // Waits until four requests have been answered, giving up after 10 seconds.
        while (asked.get() < 4 && System.currentTimeMillis() < end) {
            sleep();
        }
        sleep();   // the failures reach the main thread
        shadowOf(Looper.getMainLooper()).idle();
        // The test ends with exactly four requests made; a crash while handling the refusals would
        // fail it first.
        assertEquals(4, asked.get());
    }

    /** The back-end's next answer on a path is an HTTP 500, as a server error gives; later calls are answered as before. */
    @SuppressWarnings("unchecked")
    private static void failNext(String path) {
        try {
            java.lang.reflect.Field f = MuseumBackend.class.getDeclaredField("ROUTES");
            f.setAccessible(true);
            // The handler the back-end has now for the path is read from its private ROUTES map,
            // so that later calls can be passed on to it.
            MuseumBackend.Route real = ((java.util.Map<String, MuseumBackend.Route>) f.get(null)).get(path);
            java.util.concurrent.atomic.AtomicBoolean failed = new java.util.concurrent.atomic.AtomicBoolean();
            // getAndSet returns false only on the first call, which is refused with HTTP 500;
            // every later call finds true and goes to the saved handler.
            MuseumBackend.add(path, c -> failed.getAndSet(true) ? real.handle(c) : new MuseumBackend.Refusal(500, ""));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scrolls a list to its end and pulls its refresh layout up with a finger, as a user loads the next page,
     * then waits until the layout is back at rest.
     */
    private static void pullUp(android.view.View list) {
        // A ListView is moved with setSelection and a RecyclerView with scrollToPosition, to the
        // last row.
        if (list instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) list).setSelection(((android.widget.AbsListView) list).getCount() - 1);
        } else {
            ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount() - 1);
        }
        // The whole window is laid out so the scroll takes effect and the refresh layout knows its
        // size.
        shown(list.getRootView());
        android.view.View layout = list;
        // The nearest SmartRefreshLayout above the list is found by walking up its parents.
        while (!(layout instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) {
            layout = (android.view.View) layout.getParent();
        }
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) layout;
        long t = android.os.SystemClock.uptimeMillis();
        // Twelve touch events, 16 ms apart: down at y 1500, ten moves of 100 pixels up to 500, and
        // up there. The finger rises 1000 pixels in 176 ms.
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t + i * 16, action, 500, 1500 - Math.min(i, 10) * 100, 0);
            refresh.dispatchTouchEvent(event);
            event.recycle();
        }
        // The footer animates, so the clock moves 50 ms per poll until the layout is back in its
        // None state.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));   // the footer's animation runs
            return refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None;
        });
    }

    // ------------------------------------------------------------------ loading and error states

    @Test
    public void signingInAgainOnTheVolunteerServicePageClosesItsLoadingDialog() {
        // The first sign-in is done before the page opens, so the page loads as a signed-in user.
        signIn(SEED_MOBILE, SEED_PASSWORD);
        open("/me/aty/my/volunteerService");
        // The page reloads on the second sign-in and shows its loading dialog again, which must
        // close.
        signIn(SEED_MOBILE, SEED_PASSWORD);   // the page reloads on the sign-in
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void volunteerTypeTappedWithoutTheVolunteersInfoDoesNothing() {
        // Nobody is signed in, so the back-end refuses the volunteer info request and the screen
        // has no info.
        Activity volunteer = open("/me/aty/my/volunteer");   // signed out: the info request is refused
        sleep();
        shadowOf(Looper.getMainLooper()).idle();
        click(volunteer, R.id.aty_volunteer_type);
        // Without the info, tapping the type opens no recruitment dialog.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.telrenor.common.dialog.VolunteerNameDialog);
    }

    @Test
    public void thirdPartySignInWithARegisteredNumberAndAWrongCodeSaysSo() {
        Activity band = thirdPartySignIn(open("/me/aty/login/login"), "wx-union-3");
        text(band, R.id.aty_band_phone_cet, SEED_MOBILE);
        click(band, R.id.aty_band_send_code);
        String code = waitForCode(SEED_MOBILE);
        // The same pick as in the SMS login test, a code certain to differ from the one sent.
        text(band, R.id.aty_band_code, code.equals("000000") ? "111111" : "000000");
        click(band, R.id.aty_band_next_but);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The bind screen stays open after a wrong code.
        assertFalse(band.isFinishing());
    }
}
