/*
 * Drives the app's main screen and the screens it leads to under Robolectric, against the
 * MuseumBackend that setUp starts and tearDown stops around every test. Screens are reached
 * through ARouter or intents: the start lands on the shadow application's queue of started
 * intents, and open builds the activity that intent names. Taps go through click, clickItem and
 * clickFirstClickable, which wait before tapping. Lists bind rows only after layout measures the
 * window at 1080 by 1920, and asynchronous loads are awaited with waitFor, which idles the main
 * looper until a condition holds. Because started() only peeks at that queue and nextStarted()
 * pops it, tests often empty the queue before a tap so that an assertion sees only what that tap
 * launched.
 */
package com.telrenor.museum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sylarix.libutils.other.PreferencesUtils;
import com.telrenor.backend.MuseumBackend;
import com.telrenor.museum.fgt.HallFgt;
import com.telrenor.museum.fgt.IndexFgt;
import com.telrenor.museum.fgt.MeFgt;
import com.telrenor.museum.fgt.PlayFgt;
import com.telrenor.museum.fgt.Play_ShoppingHall_Fgt;
import com.telrenor.museum.fgt.Play_StadiumName_Fgt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The app shell's jobs, from the main screen (/app/main) as the app opens it, against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class MuseumJobsTest {

    /**
     * Shared by every test and helper; its shadow holds the queue of started intents that
     * started() and nextStarted() read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before any screen is built so the screens' first requests find the back-end
        // running; tearDown stops it once per test.
        MuseumBackend.start();
        // Stored as the string "false" rather than a boolean, before open() builds any screen, so
        // a screen reading these keys sees them already set.
        PreferencesUtils.putString(app, "isFirstOpenHall", "false");
        PreferencesUtils.putString(app, "isFirstOpenMe", "false");
    }

    @After
    public void tearDown() {
        MuseumBackend.stop();
    }

    @Test
    public void tabsSwitchBetweenTheFourFragments() {
        // The cast is needed because shown() inspects the support fragment manager.
        FragmentActivity main = (FragmentActivity) open("/app/main");
        // shown() requires exactly one of the four tab fragments to be visible, so each check also
        // proves the previous tab was hidden.
        assertTrue(shown(main, IndexFgt.class));
        click(main, R.id.main_tab_hall);
        assertTrue(shown(main, HallFgt.class));
        click(main, R.id.main_tab_play);
        assertTrue(shown(main, PlayFgt.class));
        click(main, R.id.main_tab_me);
        assertTrue(shown(main, MeFgt.class));
        click(main, R.id.main_tab_index);
        assertTrue(shown(main, IndexFgt.class));
    }

    @Test
    public void homeTabLoadsItsSectionsAndOpensEachItem() {
        Activity main = open("/app/main");
        RecyclerView venues = main.findViewById(R.id.fgt_index_body_recycler_view_one);
        RecyclerView activities = main.findViewById(R.id.fgt_index_body_recycler_view_two);
        RecyclerView exhibitions = main.findViewById(R.id.fgt_index_body_recycler_view_three);
        RecyclerView films = main.findViewById(R.id.fgt_index_body_recycler_view_four);
        ViewGroup exhibits = main.findViewById(R.id.fgt_index_body_linear_list);
        // The five lists fill asynchronously; waitFor keeps idling the looper until every one has
        // content or five seconds pass.
        waitFor(() -> count(venues) > 0 && count(activities) > 0 && count(exhibitions) > 0
                && count(films) > 0 && exhibits.getChildCount() > 0);
        // On first load every venue in the back-end's store appears, so the row count must equal
        // the store's list size.
        assertEquals(MuseumBackend.store().list("venues").size(), count(venues));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fgt_index_tv_venue_name).getVisibility());
        for (RecyclerView list : new RecyclerView[]{venues, activities, exhibitions, films}) {
            // Width is exactly 1080 and height spec 0 means UNSPECIFIED, so the list sizes to its
            // content; with rows narrower than 1080, more than one child gets laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            assertTrue(list.getChildCount() > 1);   // the horizontal rows side by side, not one per screen width
        }

        // clickItem empties the start queue, lays out the screen and taps row 0, then waits until
        // something is started.
        clickItem(main, venues);
        waitFor(() -> started() != null);
        assertEquals("com.telrenor.index.aty.VenuesAty", nextStarted());
        clickItem(main, activities);
        assertEquals("com.telrenor.index.aty.ActivityDetailAty", nextStarted());
        clickItem(main, exhibitions);
        assertEquals("com.telrenor.index.aty.ExhibitionDetailAty", nextStarted());
        clickItem(main, films);
        assertEquals("com.telrenor.index.aty.MovieDetailAty", nextStarted());
        // Empties the queue so the exhibits assertion below sees only the start caused by its own
        // tap.
        while (started() != null) {
            shadowOf(app).getNextStartedActivity();
        }
        // The exhibits block is a plain ViewGroup, not a RecyclerView, so clickItem can't be used;
        // the recursive click finds the first view with a listener inside the card.
        clickFirstClickable(exhibits.getChildAt(0).findViewById(R.id.listitem_exhibits_cardview));
        idle();
        assertEquals("com.telrenor.index.aty.ExhibitsDetailsAty", nextStarted());
    }

    @Test
    public void homeTabHotActivityRowOpensWhereItsTitleIsTouched() {
        Activity main = open("/app/main");
        RecyclerView activities = main.findViewById(R.id.fgt_index_body_recycler_view_two);
        waitFor(() -> count(activities) > 0);
        // Without a layout pass the RecyclerView has no view holders and
        // findViewHolderForAdapterPosition returns null.
        layout(main);
        View title = activities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listitem_hot_activity_tv_title);
        int[] at = new int[2];
        // Window coordinates are used because the touch is dispatched to the decor view, whose
        // origin is the window's.
        title.getLocationInWindow(at);
        while (started() != null) {
            shadowOf(app).getNextStartedActivity();
        }
        // Keeps this synthetic tap outside the debounce window of the last helper tap.
        pause();
        // A DOWN then an UP at the title's centre, e.g. title at (40, 500) sized 200 by 60 gives a
        // touch at (140, 530), so the row must react to a touch landing on its title text.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + title.getWidth() / 2f, at[1] + title.getHeight() / 2f, 0));
        }
        waitFor(() -> started() != null);
        assertEquals("com.telrenor.index.aty.ActivityDetailAty", nextStarted());
    }

    @Test
    public void pushNotificationTapOpensItsScreen() {
        // Sent as the push library's notification-opened broadcast, with the app's package as
        // category.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        opened.putExtra("cn.jpush.android.EXTRA",
                "{\"intent\":\"museum://push?type=ZL&exhibitionId=E001&venueId=V001&areaCode=510000\"}");
        app.sendBroadcast(opened);
        // idle runs the broadcast delivery and whatever it posts before the queue is checked.
        idle();
        assertEquals("com.telrenor.index.aty.ExhibitionDetailAty", nextStarted());

        // a push whose address carries no type opens nothing
        opened.putExtra("cn.jpush.android.EXTRA", "{\"intent\":\"museum://push?id=7\"}");
        app.sendBroadcast(opened);
        idle();
        // started() only peeks, so null here means the second broadcast started nothing at all.
        assertEquals(null, started());
    }

    @Test
    public void hallTabListsTheHallColumnsAsTabs() {
        Activity main = open("/app/main");
        click(main, R.id.main_tab_hall);
        RecyclerView bar = main.findViewById(R.id.fgt_hall_bar_recycler);
        waitFor(() -> count(bar) > 0);
        // The tab bar shows one cell per column held by the back-end's store.
        assertEquals(MuseumBackend.store().list("columns").size(), count(bar));
        androidx.viewpager.widget.ViewPager pages = main.findViewById(R.id.fgt_hall_viewpager);
        assertTrue(pages.getAdapter().getCount() >= 1);
        // waitFor below waits for the articles themselves; the page count alone says nothing about
        // loaded content.
        RecyclerView articles = main.findViewById(R.id.fgt_hall_detail_content);   // the page scrolls its banner, then the articles
        waitFor(() -> count(articles) > 0);
        layout(main);
        View banner = main.findViewById(R.id.fgt_hall_banner_rl);
        // Articles' parent's parent is the scroll view and the banner shares that parent, so
        // banner and articles scroll as one block.
        assertTrue(((View) articles.getParent()).getParent() == main.findViewById(R.id.fgt_hall_detail_scroll) && banner.getParent() == articles.getParent());
        // Banner ends above the list and is shorter than half of the 1920-pixel laid-out height,
        // i.e. under 960 pixels.
        assertTrue(banner.getBottom() <= articles.getTop() && banner.getHeight() < 1920 / 2);
    }

    @Test
    public void hallBannerSlideOpensItsOwnArticleWithItsLabels() {
        // Registers the reply for "science" from key/value pairs: one auditorium N1 and one
        // carousel slide N9 in column C9, whose labelList is a plain string rather than a list.
        MuseumBackend.add("science", c -> MuseumBackend.ok(   // a featured article that is not the listed one
                "auditoriumList", java.util.List.of(java.util.Map.of("auditoriumId", "N1", "auditoriumTitle", "馆藏故事", "labelList", java.util.List.of("展品"))),
                "activityArticleCarouselList", java.util.List.of(java.util.Map.of("articleId", "N9", "imageUrl", "", "labelList", "天文", "columnId", "C9"))));
        Activity main = open("/app/main");
        click(main, R.id.main_tab_hall);
        View banner = main.findViewById(R.id.fgt_hall_banner_rl);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        // Empties the queue so getNextStartedActivity below returns the slide's start, not a start
        // from opening the tab.
        while (started() != null) {
            shadowOf(app).getNextStartedActivity();
        }
        layout(main);
        clickFirstClickable(main.findViewById(R.id.fgt_hall_banner));
        // The slide's start carries its own articleId N9 and its label string, not those of the
        // listed auditorium N1.
        Bundle opened = shadowOf(app).getNextStartedActivity().getBundleExtra("key");
        assertEquals("N9", opened.getString("articleId"));
        assertEquals("天文", opened.getString("columSortLabel"));
    }

    @Test
    public void meTabOffersLoginWhenSignedOut() {
        Activity main = open("/app/main");
        click(main, R.id.main_tab_me);
        // Signed out, the login row is visible on the me tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_fgt_login_linear).getVisibility());
        while (started() != null) {
            shadowOf(app).getNextStartedActivity();
        }
        click(main, R.id.me_fgt_login_tv);
        assertEquals("com.telrenor.me.aty.login.LoginAty", nextStarted());
    }

    @Test
    public void meTabShowsTheUserWhenTheLoginScreenCloses() {
        // The controller is kept, not just the activity, so the test can drive the main screen's
        // lifecycle around the login screen.
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.main_tab_me);
        while (started() != null) {
            shadowOf(app).getNextStartedActivity();
        }
        click(main.get(), R.id.me_fgt_login_tv);
        // Kept so the login screen is built from exactly this intent with its extras.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Pausing and stopping before the login screen is built matches the order the platform
        // uses when one screen covers another.
        main.pause().stop();   // the login screen covers the main screen
        Activity login = Robolectric.buildActivity(com.telrenor.me.aty.login.LoginAty.class, intent).setup().get();
        ((android.widget.RadioButton) login.findViewById(R.id.rb_password)).performClick();
        idle();
        ((TextView) login.findViewById(R.id.aty_login_pass_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.aty_login_pass_password)).setText("Museum123");
        click(login, R.id.aty_login_pass_but);
        // The login screen finishes itself once the back-end accepts this phone and password.
        waitFor(login::isFinishing);
        // Restart then resume is the return to the main screen; the me tab must show the user
        // after this, without another tab being chosen.
        main.restart().resume();
        TextView name = main.get().findViewById(R.id.fgt_me_user_name);
        waitFor(() -> "示例观众".equals(name.getText().toString()));   // no other tab chosen
        assertEquals(View.GONE, main.get().findViewById(R.id.me_fgt_login_linear).getVisibility());
    }

    @Test
    public void cityChangeShowsTheNewCitysFirstBannerTitle() {
        Activity main = open("/app/main");
        TextView title = main.findViewById(R.id.fgt_index_tv_name);
        // Before any city is chosen, the title shows the first banner across all areas.
        waitFor(() -> "城市科技馆 新馆开放".equals(title.getText().toString()));   // first banner of all areas
        click(main, R.id.fgt_index_tv_locate);
        // Kept so receiveResult below can answer this very request.
        Intent locateIntent = shadowOf(app).getNextStartedActivity();
        // visible() attaches the window so the grid of hot cities lays out and fills.
        Activity locate = Robolectric.buildActivity(com.telrenor.museum.aty.LocateAty.class, locateIntent).setup().visible().get();
        android.widget.GridView hot = locate.findViewById(R.id.aty_locate_not_roll_grid_popular);
        waitFor(() -> hot.getCount() > 1);
        int beijing = 0;
        // Builds each cell from the adapter to read its city label, advancing until the cell reads
        // 北京市; that index serves as both position and id.
        while (!"北京市".equals(((TextView) hot.getAdapter().getView(beijing, null, hot).findViewById(R.id.listitem_locate_tv_city)).getText().toString())) {
            beijing++;
        }
        hot.performItemClick(null, beijing, beijing);   // a hot city
        // Delivers RESULT_OK back to the main screen as the closing picker would; this is what
        // makes the home tab reload for the chosen city.
        shadowOf(main).receiveResult(locateIntent, Activity.RESULT_OK, null);
        waitFor(() -> "观星之夜".equals(title.getText().toString()));   // Beijing's first (and only) banner
        // The venue label follows the new city's banner as well as the title.
        assertEquals("首都天文馆", ((TextView) main.findViewById(R.id.fgt_index_tv_venue_name)).getText().toString());
    }

    @Test
    public void shareToTheThreeTargetsGoesThroughTheShareSdk() {
        // The share sheet reads title and shareUrl from the bundle passed under "key".
        Bundle share = new Bundle();
        share.putString("title", "机器人与未来");
        share.putString("shareUrl", "https://museum.example/e001");
        ARouter.getInstance().build("/app/three/share").withBundle("key", share).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity sheet = Robolectric.buildActivity(com.telrenor.museum.aty.TheThreeShareAty.class, intent).setup().get();

        click(sheet, R.id.aty_the_three_share_tv_wechat);
        // Without the package installed, the sheet shows the not-installed message from resources
        // and stays open.
        assertEquals(app.getString(R.string.no_installed_we_chat), ShadowToast.getTextOfLatestToast());
        assertTrue(!sheet.isFinishing());

        // Registers a package under this name with the shadow package manager so the installed
        // check for the friend target passes.
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        click(sheet, R.id.aty_the_three_share_tv_friend);
        // the share stand-in has no platform app to hand over to: the share fails and the sheet closes
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // After the failed share the sheet finishes itself.
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void playTabSearchesFiltersAndOpensVenues() {
        FragmentActivity main = (FragmentActivity) open("/app/main");
        click(main, R.id.main_tab_play);
        androidx.viewpager.widget.ViewPager pages = main.findViewById(R.id.mVp);
        // The pager's adapter is set asynchronously after the tab opens; page() needs its
        // fragments to exist.
        waitFor(() -> pages.getAdapter() != null);
        // page() finds the first fragment of that class and returns its list with id rec.
        RecyclerView venues = page(main, Play_StadiumName_Fgt.class);
        assertEquals(MuseumBackend.store().list("venues").size(), count(venues));
        // 流动科普: the mobile exhibitions, each with its phone and address
        RecyclerView flowing = page(main, com.telrenor.museum.fgt.Play_FlowScience_Fgt.class);
        // The back-end holds exactly two mobile exhibitions.
        assertEquals(2, count(flowing));
        layout(main);
        View row = flowing.findViewHolderForAdapterPosition(0).itemView;
        // Row text is a fixed label prefix followed by the value from the back-end.
        assertEquals("联系电话:0816-2200001", ((TextView) row.findViewById(R.id.item_play_venue_phone)).getText().toString());
        assertEquals("场馆地址:绵阳市涪城区科创路6号体育馆", ((TextView) row.findViewById(R.id.item_play_venue_address)).getText().toString());

        android.widget.EditText search = main.findViewById(R.id.fgt_play_tv_search);
        search.setText("博物");
        // The editor action with IME_ACTION_SEARCH is what the keyboard's search key sends.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The term matches a single venue, V002, which the tap below must open.
        waitFor(() -> count(venues) == 1);
        clickItem(main, venues);
        Intent venue = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.index.aty.VenuesAty", venue.getComponent().getClassName());
        // The venue screen receives the venue's id in the "key" bundle.
        assertEquals("V002", venue.getBundleExtra("key").getString("venueId"));

        click(main, R.id.fgt_play_imgv_search);   // the x clears the search: all venues again
        waitFor(() -> count(venues) == MuseumBackend.store().list("venues").size());
        // the tab filters: online tour = the venues with a panorama
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.mTab)).getTabAt(2).select();
        idle();
        RecyclerView tours = page(main, Play_ShoppingHall_Fgt.class);
        // Only one venue has a panorama, so the filtered page has one row.
        assertEquals(1, count(tours));
        clickItem(main, tours);
        Intent tour = shadowOf(app).getNextStartedActivity();
        // The tour screen is started with the venue's panorama address under "url".
        assertEquals("https://panorama.example/vr/v001/", tour.getBundleExtra("key").getString("url"));
    }

    @Test
    public void playTabVenueNotYetPublishedStaysClosed() {
        FragmentActivity main = (FragmentActivity) open("/app/main");
        click(main, R.id.main_tab_play);
        // The pager must have its adapter before page() can find the venue list.
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.mVp)).getAdapter() != null);
        RecyclerView venues = page(main, Play_StadiumName_Fgt.class);
        android.widget.EditText search = main.findViewById(R.id.fgt_play_tv_search);
        search.setText("天文");                    // V003: formalPublish "0"
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(venues) == 1);
        // Remembered so waitFor can tell a new toast from one shown earlier.
        int toasts = ShadowToast.shownToastCount();
        while (started() != null) {
            shadowOf(app).getNextStartedActivity();   // the permission requests of the tabs
        }
        layout(main);
        // clickFirstClickable taps the first view with a listener inside the row.
        clickFirstClickable(venues.getChildAt(0));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The toast uses a custom view, so its text is read from mToast_Text rather than with
        // getTextOfLatestToast.
        assertEquals("场馆已入驻，正在装修...", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.mToast_Text)).getText().toString());
        // The unpublished venue's screen is never started.
        assertEquals(null, started());
    }

    @Test
    public void homeListVenueNotYetPublishedSaysSoAndFreesTheReplysThread() {
        int toasts = ShadowToast.shownToastCount();
        pause();
        // The listener is built directly on the application; the pause above keeps the call out of
        // an earlier tap's debounce window.
        new com.telrenor.museum.listener.IndexItemClickListener(app).onItemClick(0, "V003", "", "");   // V003: formalPublish "0"
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("场馆已入驻，正在装修...", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.mToast_Text)).getText().toString());
        // Polls every thread's stack until no frame belongs to IndexItemClickListener or its inner
        // classes (the prefix also matches $1 and so on), so the thread handling the reply must
        // end.
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> java.util.Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().startsWith("com.telrenor.museum.listener.IndexItemClickListener"))));
    }

    @Test
    public void locateChoosesACityAndAVenue() {
        Activity main = open("/app/main");
        click(main, R.id.fgt_index_tv_locate);
        Intent locateIntent = shadowOf(app).getNextStartedActivity();
        Activity locate = Robolectric.buildActivity(com.telrenor.museum.aty.LocateAty.class, locateIntent).setup().visible().get();
        android.widget.ListView cities = locate.findViewById(R.id.aty_locate_linear);
        waitFor(() -> cities.getCount() > 1);
        // Starts at 1 because row 0 is the list header.
        int row = 1;
        // Each row is a ProvinceResBean; the loop stops at the one whose code value is 四川省.
        while (!"四川省".equals(((com.telrenor.common.beans.SelectAreaBean.ProvinceResBean) cities.getItemAtPosition(row)).getCodeValue())) {
            row++;
        }
        cities.performItemClick(null, row, row);
        // The pick writes areaCode 510000 and the province name to preferences at once, before the
        // main screen hears of it.
        assertEquals("510000", PreferencesUtils.getString(app, "areaCode", ""));
        assertEquals("四川省", PreferencesUtils.getString(app, "locateCity", ""));
        assertTrue(locate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(locate).getResultCode());

        shadowOf(main).receiveResult(locateIntent, Activity.RESULT_OK, null);
        RecyclerView venues = main.findViewById(R.id.fgt_index_body_recycler_view_one);
        // The back-end holds two venues in that province.
        waitFor(() -> count(venues) == 2);        // the home tab reloads for the chosen province
        assertEquals("四川省", ((TextView) main.findViewById(R.id.fgt_index_tv_locate)).getText().toString());

        // next time the picker shows the choice under history (the back-end keeps it); a recommended venue opens its page
        click(main, R.id.fgt_index_tv_locate);
        // A fresh picker is built from the next started intent; the first one has finished.
        locate = Robolectric.buildActivity(com.telrenor.museum.aty.LocateAty.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        android.widget.GridView history = locate.findViewById(R.id.aty_locate_not_roll_grid_history);
        // History then holds two entries, with the chosen province at index 1.
        waitFor(() -> history.getCount() == 2);
        assertEquals("四川省", ((com.telrenor.common.beans.SelectAreaBean.HistoryBean) history.getItemAtPosition(1)).getCodeValue());
        RecyclerView recommended = locate.findViewById(R.id.aty_locate_recycler);
        waitFor(() -> count(recommended) > 0);
        // Tapping a recommended venue opens its page and closes the picker.
        clickItem(locate, recommended);
        assertEquals("com.telrenor.index.aty.VenuesAty", nextStarted());
        assertTrue(locate.isFinishing());
    }

    @Test
    public void homeTabOffersTheProvinceOfTheHostsPosition() {
        // Granted up front so the home tab can locate at once instead of waiting for a permission
        // prompt.
        grantWhatTheHomeTabAsksFor();
        standInSichuan(30.6, 104.0);   // in Chengdu, no venue near

        Activity main = open("/app/main");
        // Waits until the latest dialog is a CommonDialog, which the home tab shows once the fix
        // and address arrive.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.telrenor.common.dialog.CommonDialog);
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("发现你在四川省，要看看本地的推荐吗？", ((TextView) offer.findViewById(R.id.dialog_common_title)).getText().toString());
        // The geocoder's locality is saved under "city".
        assertEquals("成都市", PreferencesUtils.getString(app, "city", ""));
        // The right button accepts; the locate label changes at once, before the rows reload.
        offer.findViewById(R.id.dialog_common_right).performClick();
        assertEquals("四川省", ((TextView) main.findViewById(R.id.fgt_index_tv_locate)).getText().toString());
        RecyclerView venues = main.findViewById(R.id.fgt_index_body_recycler_view_one);
        waitFor(() -> count(venues) == 2);        // the rows reload for the province, as after the city picker
    }

    @Test
    public void homeTabNearAVenueSwitchesToItAndItsProvincesRows() {
        grantWhatTheHomeTabAsksFor();
        standInSichuan(30.5724, 104.0666);   // a few metres from 城市科技馆 (V001)
        Activity main = open("/app/main");
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.telrenor.common.dialog.CommonDialog);
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Near a venue, the dialog names the venue instead of the province.
        assertEquals("您现在在城市科技馆附近，要去看看吗", ((TextView) offer.findViewById(R.id.dialog_common_title)).getText().toString());
        offer.findViewById(R.id.dialog_common_right).performClick();
        // Accepting opens the venue's page and also switches the home tab to that venue's
        // province.
        assertEquals("com.telrenor.index.aty.VenuesAty", nextStarted());
        RecyclerView venues = main.findViewById(R.id.fgt_index_body_recycler_view_one);
        waitFor(() -> count(venues) == 2);        // back home: the province's rows under its label
        assertEquals("四川省", ((TextView) main.findViewById(R.id.fgt_index_tv_locate)).getText().toString());
    }

    @Test
    public void homeTabLocatesOnceLocationIsAllowedAtItsPrompt() {
        standInSichuan(30.6, 104.0);
        Activity main = open("/app/main");   // nothing granted yet: the home tab asks
        // Opened without grants, the home tab asked for permissions; the shadow keeps the last
        // request.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Only location is granted so the permission checks that follow agree with the answers
        // below.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] answers = new int[asked.requestedPermissions.length];   // the user allows location, nothing else
        for (int i = 0; i < answers.length; i++) {
            // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED; each permission containing
            // LOCATION is granted, the rest denied.
            answers[i] = asked.requestedPermissions[i].contains("LOCATION") ? 0 : -1;
        }
        // The answers go straight to the activity's callback, as the platform's prompt would
        // return them.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.telrenor.common.dialog.CommonDialog);
        assertEquals("发现你在四川省，要看看本地的推荐吗？",
                ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_title)).getText().toString());
    }

    @Test
    public void scannedItemOpensItsPage() {
        // The scanned link carries shareType, type ZP, the exhibit id and the venue id.
        String link = "https://museum.example/share?shareType=1&type=ZP&exhibitsId=X001&venueId=V001";
        Bundle scanned = new Bundle();
        scanned.putString("url", link);
        ARouter.getInstance().build("/app/scan/detail").withBundle("key", scanned).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(com.telrenor.museum.aty.ScanDetailAty.class, intent).setup().get();
        com.tencent.smtt.sdk.WebView web = detail.findViewById(R.id.aty_scan_detail_webview);
        // getView() yields the platform WebView, whose shadow reports the last URL; the page must
        // load the scanned link unchanged.
        assertEquals(link, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
    }

    @Test
    public void playTabPagesFilterTheWholeListAgainWhenTheTextChanges() {
        FragmentActivity main = (FragmentActivity) open("/app/main");
        click(main, R.id.main_tab_play);
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.mVp)).getAdapter() != null);
        RecyclerView venues = page(main, Play_StadiumName_Fgt.class);
        RecyclerView flowing = page(main, com.telrenor.museum.fgt.Play_FlowScience_Fgt.class);
        android.widget.EditText search = main.findViewById(R.id.fgt_play_tv_search);
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.mTab);
        // Text is set without the search action; each page reads the text when its tab opens, so
        // switching away and back filters.
        search.setText("科技");                   // typed, not sent: each page filters as its tab opens
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        idle();
        assertEquals(1, count(venues));
        // The term also matches exactly one mobile exhibition.
        assertEquals(1, count(flowing));
        // Each page filters the whole list again, not the previous result, so the broader term
        // brings rows back.
        search.setText("科");                     // a broader term brings the others back
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        idle();
        assertEquals(2, count(venues));           // 城市科技馆, 示例科学中心
        assertEquals(2, count(flowing));
    }

    @Test
    public void locateHeaderTapOutsideItsViewsStaysOnTheScreen() {
        Activity main = open("/app/main");
        click(main, R.id.fgt_index_tv_locate);
        Activity locate = Robolectric.buildActivity(com.telrenor.museum.aty.LocateAty.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        android.widget.ListView cities = locate.findViewById(R.id.aty_locate_linear);
        waitFor(() -> cities.getCount() > 1);
        // Position 0 with a null view is the header row; tapping it must not close the picker.
        cities.performItemClick(null, 0, 0);      // the list header
        assertTrue(!locate.isFinishing());
    }

    @Test
    public void linkAndPushReadTheParametersAfterAnEmptyOne() {
        // The first parameter, from, is empty; type, id and venueId after it must still be read.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("museum://open/page?from=&type=ZL&id=E001&venueId=V001"));
        Robolectric.buildActivity(com.telrenor.museum.aty.NativeAppActivity.class, link).setup();
        // The link screen starts the detail screen first and the main screen after it, so the
        // queue holds them in that order.
        assertEquals("com.telrenor.index.aty.ExhibitionDetailAty", nextStarted());   // over the main screen
        assertEquals("com.telrenor.museum.MainActivity", nextStarted());

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory(app.getPackageName());
        // The same empty first parameter, sent through the push path.
        opened.putExtra("cn.jpush.android.EXTRA", "{\"intent\":\"museum://push?from=&type=ZL&exhibitionId=E001&venueId=V001\"}");
        app.sendBroadcast(opened);
        idle();
        assertEquals("com.telrenor.index.aty.ExhibitionDetailAty", nextStarted());
    }

    @Test
    public void linkToAnActivityWithoutItsTypeOpensTheMainScreenOnly() {
        // Type HD with only an id opens nothing beyond the main screen.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("museum://open/page?type=HD&id=A001"));
        Activity opened = Robolectric.buildActivity(com.telrenor.museum.aty.NativeAppActivity.class, link).setup().get();
        assertEquals("com.telrenor.museum.MainActivity", nextStarted());
        // After popping the main screen the queue must be empty.
        assertEquals(null, started());
        assertTrue(opened.isFinishing());
    }

    @Test
    public void homeTabTakesAFixWithoutAnAddress() {
        grantWhatTheHomeTabAsksFor();
        standInSichuan(30.6, 104.0);
        // The geocoder now returns no address for the fix.
        shadowOf(com.baidu.location.LocationClient.geocoder(app)).setFromLocation(java.util.Collections.emptyList());
        open("/app/main");
        // Even without an address the fix is saved under "locate".
        waitFor(() -> !PreferencesUtils.getString(app, "locate", "").isEmpty());
        idle();
        // Latitude and longitude are joined with a comma in Double's own text form: 30.6 and 104.0
        // give "30.6,104.0".
        assertEquals("30.6,104.0", PreferencesUtils.getString(app, "locate", ""));
    }

    @Test
    public void hallTabBarNamesItsColumns() {
        Activity main = open("/app/main");
        click(main, R.id.main_tab_hall);
        RecyclerView bar = main.findViewById(R.id.fgt_hall_bar_recycler);
        waitFor(() -> count(bar) > 0);
        layout(main);
        TextView title = bar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_hall_top_bar_title);
        // The first bar cell shows the columnName of the first column in the store's JSON list.
        assertEquals(MuseumBackend.store().list("columns").getJSONObject(0).getString("columnName"), title.getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** What the home tab asks for, granted before it opens. */
    private void grantWhatTheHomeTabAsksFor() {
        // Six permissions, granted on the application's shadow before any screen opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The host's position, in 四川省 成都市 by its geocoder. */
    private void standInSichuan(double latitude, double longitude) {
        // Location is enabled on the shadow manager, and the fix is simulated for the GPS
        // provider.
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(manager).simulateLocation(fix);
        android.location.Address place = new android.location.Address(java.util.Locale.SIMPLIFIED_CHINESE);
        place.setAdminArea("四川省");
        place.setLocality("成都市");
        // The geocoder from LocationClient.geocoder is set to return this single address with 四川省
        // as admin area and 成都市 as locality.
        shadowOf(com.baidu.location.LocationClient.geocoder(app)).setFromLocation(java.util.Collections.singletonList(place));
    }

    private Activity open(String path) {
        // Navigates with an empty bundle under "key", the extra the app's screens read; the start
        // is recorded on the shadow application rather than run.
        ARouter.getInstance().build(path).withBundle("key", new Bundle()).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + path, intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start and resume, visible() attaches the window, and idle then
            // runs the work the screen posted.
            Activity activity = Robolectric.buildActivity(c, intent).setup().visible().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }

    /** Whether the tab's fragment is the one shown (the others are hidden). */
    private static boolean shown(FragmentActivity activity, Class<? extends Fragment> tab) {
        // Counts the visible fragments of the four tab types; true only when exactly one is
        // visible and it is of the asked class, e.g. index hidden and hall shown gives true for
        // HallFgt, while both shown gives false.
        int shownTabs = 0;
        boolean found = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            boolean isTab = f instanceof IndexFgt || f instanceof HallFgt || f instanceof PlayFgt || f instanceof MeFgt;
            if (isTab && f.isAdded() && !f.isHidden()) {
                shownTabs++;
                found |= tab.isInstance(f);
            }
        }
        return found && shownTabs == 1;
    }

    /** The list of the play tab's page of that type. */
    private static RecyclerView page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the rec list of the first fragment of that type, failing when the pager created
        // none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.rec);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private Intent started() {
        // Peeks without removing, so repeated calls see the same intent until something pops it.
        return shadowOf(app).peekNextStartedActivity();
    }

    private String nextStarted() {
        // Pops the oldest start and fails if nothing was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent.getComponent().getClassName();
    }

    private static int count(RecyclerView rv) {
        // A list without an adapter counts as 0, so waitFor conditions can poll before loading
        // sets one.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out as the screen would and taps its first row. */
    private static void clickItem(Activity activity, RecyclerView rv) {
        // Pops every queued start so the wait at the end sees only the start this tap causes.
        while (shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the screen started before this tap
        }
        layout(activity);
        // Null until the layout above has bound row 0.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        assertNotNull("no row shown", holder);
        clickFirstClickable(holder.itemView);
        idle();
        // Waits, with idling, until the tap has started some screen.
        waitFor(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Both dimensions exact, so every screen is laid out at 1080 by 1920 whatever its content.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first: the view itself if it has a click listener, otherwise its children in index
     * order; stops at the first view that took the click.
     */
    private static boolean clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            // Pauses before each tap so the app's debounce doesn't drop it.
            pause();
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickFirstClickable(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails fast when the id isn't in the current layout.
        assertNotNull(view);
        pause();
        view.performClick();
        // Runs what the tap posted before the caller checks its effect.
        idle();
    }

    /** The app drops a tap that follows the last one within 300 ms (ForbidFastClickUtil). */
    private static void pause() {
        try {
            // 310 ms leaves a 10 ms margin over the debounce window.
            Thread.sleep(310);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
    }

    private static void idle() {
        // Runs the tasks pending on the main looper, where loads and clicks post their results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Five-second deadline; each round idles the looper, then sleeps 20 ms so background
        // threads can post their replies.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more after the loop, so one that turns true right at the
        // deadline still passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
