/*
 * Runs the index module's screens under Robolectric. Most tests route through ARouter with a
 * Bundle under "key", build the Activity whose Intent the Application recorded, then poll with
 * waitFor while the main looper drains the back-end's asynchronous answers. login signs a store
 * user in and saves token, userId and phone to preferences, which screens and the userId and token
 * helpers read, so it must precede any screen needing a user. Data is seeded or checked in
 * MuseumBackend.store(), and some order-detail tests stop the back-end and pass answers to
 * onComplete. click and clickItem sleep 350 ms first, since the app drops a click within 300 ms.
 */
package com.telrenor.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.libutils.https.ApiListener;
import com.telrenor.common.api.ApiActivity;
import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.FileUtil;
import com.telrenor.index.aty.LineUpAty;
import com.telrenor.index.fragment.AllFragment;
import com.telrenor.index.fragment.CallFragment;
import com.telrenor.backend.MuseumBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.jzvd.JzvdStd;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Home and venue screens, started by their ARouter paths as the app starts them, against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class IndexJobsTest {

    /**
     * Robolectric's Application; the Intents these tests start are read off its shadow, whether
     * navigation is given this context or none.
     */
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
        // The screen reads venueId from the routed bundle and loads that venue's exhibitions from
        // the back-end.
        Activity activity = open("/index/hot/exhibition", "venueId", "V001");
        RecyclerView list = activity.findViewById(R.id.aty_hot_exhibition_recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        // An unspecified measure and a fixed layout give the RecyclerView a size so it binds its
        // first view holder; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listitem_normal_exhibition_card_view));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.index.aty.ExhibitionDetailAty", next.getComponent().getClassName());
        // The detail screen is started with its own bundle under "key", carrying the tapped
        // exhibition's id.
        assertEquals("E001", next.getBundleExtra("key").getString("exhibitionId"));
    }

    @Test
    public void hotExhibitionsShowEmptyViewWhenNoServerAnswers() {
        // Stopping the back-end before the screen opens makes its request fail, so the screen must
        // fall back to its empty view.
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
        assertTrue(shows(activity, "2030-01-01"));   // released on the survey's start
    }

    @Test
    public void bookingASessionHoldsTheAppointmentAndReturnsTheQueueNumber() {
        login();
        // openSessions fetches X002's sessions through the api class and opens the session chooser
        // with a limit of 5 people.
        ActivityController<Activity> session = openSessions("5");
        ((EditText) session.get().findViewById(R.id.aty_choice_session_etxt_number)).setText("2");
        click(session.get().findViewById(R.id.aty_choice_session_btn_ok));
        waitFor(() -> session.get().isFinishing());

        // The store now holds one appointment for this user, on scene X002-10:00 with signNum 2;
        // the result Intent carries queue number 1 and the session's time.
        JSONArray mine = MuseumBackend.store().mine(userId(), "appointments");
        assertEquals(1, mine.size());
        assertEquals("X002-10:00", mine.getJSONObject(0).getString("sceneId"));
        assertEquals("2", mine.getJSONObject(0).getString("signNum"));
        Intent result = shadowOf(session.get()).getResultIntent();
        assertEquals("1", result.getStringExtra("lineUpNumber"));
        assertEquals("10:00", result.getStringExtra("sceneTime"));
    }

    @Test
    public void bookingMorePeopleThanTheLimitAsksInsteadOfBooking() {
        login();
        ActivityController<Activity> session = openSessions("1");
        ((EditText) session.get().findViewById(R.id.aty_choice_session_etxt_number)).setText("3");
        click(session.get().findViewById(R.id.aty_choice_session_btn_ok));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(MuseumBackend.store().mine(userId(), "appointments").isEmpty());
    }

    @Test
    public void lineUpListsTheVenuesExhibitsAndShowsMyQueueNumber() {
        login();
        // Booking X002's first scene through ApiActivity before the screen opens gives this user a
        // queue number to show on X002's row.
        ApiActivity api = new ApiActivity();
        // call blocks, idling the looper, until the api has answered.
        call(l -> api.startAppoint(app, token(), sceneOf("X002"), "1", userId(), "V001", l));

        Activity activity = open("/index/line/up", "venueId", "V001");
        RecyclerView list = activity.findViewById(R.id.aty_line_up_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Two exhibits are listed; the booked X002 sits at adapter position 1, whose fields show
        // this user's number 1 and one person booked.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.aty_line_up_activity_list).getVisibility());   // the drop-down shows once a tab opens it
        list.measure(0, 0);
        // A 5000 px tall layout keeps both rows bound at once.
        list.layout(0, 0, 1080, 5000);
        View myNumber = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.listitem_line_up_tv_my_number);
        assertEquals("1", ((TextView) myNumber).getText().toString());
        assertEquals("已预约人数：1人", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.listitem_line_up_tv_number)).getText().toString());
        RecyclerView tabs = activity.findViewById(R.id.aty_line_up_recycler_view_bar);
        // Width exactly 1080 with the height left open, so the tab bar must fit all its tabs into
        // one screen width.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        tabs.layout(0, 0, 1080, tabs.getMeasuredHeight());
        assertEquals(3, tabs.getChildCount());   // the three filter tabs side by side on one screen width

        // Tapping the number opens the queue dialog; the wait keys on its number field because a
        // loading dialog may show first.
        click(myNumber);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line_up_tv_number) != null);   // not the loading dialog
        TextView number = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line_up_tv_number);
        assertEquals("1", number.getText().toString());
        assertEquals("13800000001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line_up_tv_phone)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // the duration filter "5-10分钟" keeps the 10-minute exhibit
        ((LineUpAty) activity).onItemClick(2);
        ListView options = activity.findViewById(R.id.aty_line_up_activity_list);
        clickItem(options, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cancellingTheQueueFreesTheBookedCount() {
        login();
        // A GPS fix beside V001 is set before the screen opens, which the cancel confirmation
        // below depends on.
        standNearTheVenue();
        ApiActivity api = new ApiActivity();
        call(l -> api.startAppoint(app, token(), sceneOf("X002"), "1", userId(), "V001", l));
        Activity activity = open("/index/line/up", "venueId", "V001");
        RecyclerView list = activity.findViewById(R.id.aty_line_up_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.listitem_line_up_tv_line_up_number));   // 取消排队
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_left) != null);   // asked once the position is near
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_left));   // 不参加
        // Choosing 不参加 removes the appointment from the store, and the test waits until this
        // user's list is empty.
        waitFor(() -> MuseumBackend.store().mine(userId(), "appointments").isEmpty());

        // A new screen reloads the counts from the back-end, so X002's row must now read 0 people
        // booked.
        Activity again = open("/index/line/up", "venueId", "V001");
        RecyclerView rows = again.findViewById(R.id.aty_line_up_recycler);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        assertEquals("已预约人数：0人", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.listitem_line_up_tv_number)).getText().toString());
    }

    @Test
    public void queueNearTheVenueIsJoinedAndShowsTheNumber() {
        login();
        standNearTheVenue();
        // With the position near, tapping 排队 starts the session chooser for that exhibit; peek
        // waits for its Intent without taking it off the queue.
        Activity lineUp = tapQueueOfFirstExhibit();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sessions = shadowOf(app).getNextStartedActivity();
        Activity session = Robolectric.buildActivity(activityClass(sessions), sessions).setup().get();
        ((EditText) session.findViewById(R.id.aty_choice_session_etxt_number)).setText("1");
        click(session.findViewById(R.id.aty_choice_session_btn_ok));
        waitFor(session::isFinishing);
        // receiveResult hands the chooser's result back to the queue screen as onActivityResult
        // would, and the screen shows the queue dialog with number 1.
        shadowOf(lineUp).receiveResult(sessions, Activity.RESULT_OK, shadowOf(session).getResultIntent());
        assertEquals("1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line_up_tv_number)).getText().toString());
        assertEquals(1, MuseumBackend.store().mine(userId(), "appointments").size());
    }

    @Test
    public void queueWithoutAPositionSaysTheVenueIsFar() {
        login();
        // No location is set here, so the screen has no position and refuses the queue with a
        // toast, booking nothing.
        tapQueueOfFirstExhibit();
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        // The toast uses a custom view from another module's resources, so its text is read from
        // that view.
        TextView said = org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(com.example.a3dnavi.R.id.mToast_Text);
        assertEquals("您距离场馆较远哦，请离场馆近一些再排队", said.getText().toString());
        assertTrue(MuseumBackend.store().mine(userId(), "appointments").isEmpty());
    }

    @Test
    public void documentIsDownloadedAndItsScreenStaysUp() {
        // External storage is marked mounted and the download folder created so the file can be
        // written under FileUtil's download path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(FileUtil.getPath("download/")).mkdirs();
        // as the training download of a recruitment's page opens it
        Activity document = open("/index/activity/openDocument", "hrefUrl", "https://files.museum.example/files/training.pdf");
        // The save toast names the relative path, and the file on disk must be non-empty.
        waitFor(() -> "文件已保存到:Download/training.pdf".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(FileUtil.getPath("download/"), "training.pdf").length() > 0);
        ViewGroup reader = document.findViewById(R.id.mSuperFileView);
        // Once the file is saved, the reader view is the first child of mSuperFileView, and the
        // screen has not closed.
        assertTrue(reader.getChildAt(0) instanceof com.tencent.smtt.sdk.TbsReaderView);
        assertFalse(document.isFinishing());
    }

    @Test
    public void customRouteIsBuiltFromTheChosenLabelAndOpened() {
        login();
        Activity activity = open("/index/customizeRoute", "venueId", "V001", "venueName", "城市科技馆");
        // find matches only CompoundButton views by exact text, so this waits until the 机器人 label
        // button is on screen.
        waitFor(() -> find(activity.getWindow().getDecorView(), "机器人") != null);
        assertTrue(heightOnScreen(activity, R.id.aty_custom_route_title) > 0   // 生成路线 can be tapped; the title bar is on top
                && activity.findViewById(R.id.aty_custom_route_create).getWidth() > 0 && activity.findViewById(R.id.aty_custom_route_title).getTop() == 0);
        click(find(activity.getWindow().getDecorView(), "机器人"));
        click(activity.findViewById(R.id.aty_custom_route_create));
        // Generating saves a route for this user in the store; the test expects two element ids
        // from the one chosen label.
        waitFor(() -> !MuseumBackend.store().mine(userId(), "routes").isEmpty());

        JSONObject route = MuseumBackend.store().mine(userId(), "routes").getJSONObject(0);
        assertEquals(2, route.getJSONArray("elementIds").size());
        // After saving, the screen closes and starts RouteDetailAty with the new route's id.
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.index.aty.RouteDetailAty", next.getComponent().getClassName());
        assertEquals(route.getString("routeId"), next.getBundleExtra("key").getString("routeId"));

        // The history screen lists the one saved route; renaming it through the edit dialog is
        // checked on the route object read from the store earlier, so this relies on the store
        // updating that object in place.
        Activity history = open("/index/historyRoute", "venueId", "V001", "venueName", "城市科技馆");
        RecyclerView mine = history.findViewById(R.id.aty_history_route_rves);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        mine.measure(0, 0);
        mine.layout(0, 0, 1080, 1920);
        assertEquals("城市科技馆", ((TextView) mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_history_route_veuename)).getText().toString());
        assertTrue(heightOnScreen(history, R.id.aty_history_route_refresh) > 1200);   // the list scrolls in the whole screen
        click(mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imge_bianji));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.history_edtext)).setText("周末路线");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.history_btn_yes));
        waitFor(() -> "周末路线".equals(route.getString("routeName")));
    }

    @Test
    public void venueHomeShowsItsTilesSectionsSitesAndRecruitNewsAndOpensTheIndoorMap() {
        Activity activity = open("/index/venues", "venueId", "V001", "venueName", "城市科技馆", "location", "510000");
        AbsListView tiles = activity.findViewById(R.id.aty_venues_header_not_roll_grid_view);
        // Waits for both the tile grid and the section text, since counting tiles before the
        // sections load would pass too early.
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() > 0 && shows(activity, "展厅讲解"));
        // V001 shows eight tiles; the ticket-tile test below expects nine for venue cstm.
        assertEquals(8, tiles.getAdapter().getCount());
        assertTrue(shows(activity, "城市科技馆暑期延时开放"));
        assertTrue(shows(activity, "机器人如何看见世界"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.aty_venues_body_appointment_recycler)).getAdapter().getItemCount());
        View decor = activity.getWindow().getDecorView();   // a phone's screen: the sections scroll, none is squeezed to 0 px
        // Laid out exactly 1080x1920 as on a phone, the second section and the second volunteer
        // row must each get a nonzero size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertTrue(activity.findViewById(R.id.aty_venues_body_recycler_view_two).getHeight() > 0);
        ViewGroup volunteers = activity.findViewById(R.id.aty_venues_body_linear_list_volunteers);   // rows one under another
        assertTrue(volunteers.getChildCount() == 2 && volunteers.getChildAt(1).getWidth() > 0);

        // Tile 0 starts the indoor map's StartupActivity, and the first hall-world row then starts
        // the hall article page.
        clickItem(tiles, 0);
        assertEquals("com.torrerio.imb.appconfig.StartupActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ViewGroup world = activity.findViewById(R.id.aty_venues_body_hall_world_linear_list);
        click(world.getChildAt(0).findViewById(R.id.listitemm_hall_linear_item));
        assertEquals("com.telrenor.hall.aty.HallArticleDetailAty", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertEquals(tiles.getChildAt(0).getTop(), tiles.getChildAt(1).getTop());   // tiles several to a row
        // The site's name is changed only in the store, so 创客工坊 can appear only after the screen
        // reloads.
        MuseumBackend.store().find("sites", "siteId", "P001").put("siteName", "创客工坊");   // pulling the page down reloads it
        View refresh = activity.findViewById(R.id.aty_venues_smart_refresh);
        // Laid out again before the pull so the refresh layout has a size to take the touches.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // A drag down from y 300 to 900 is a pull that triggers the refresh.
        pull(refresh, 300, 900);
        waitFor(() -> shows(activity, "创客工坊"));
    }

    @Test
    public void officialArticlesListTheColumnsArticles() {
        Activity activity = open("/index/officialArticle", "venueId", "V001");
        // The list lives in a fragment that may not exist yet, so the null check is part of the
        // wait.
        waitFor(() -> activity.findViewById(R.id.fgt_official_article_lv) != null
                && ((ListView) activity.findViewById(R.id.fgt_official_article_lv)).getCount() > 0);
        assertTrue(shows(activity, "城市科技馆暑期延时开放"));
        // Over 1200 of the 1920 px means the list fills most of the screen, not a strip.
        assertTrue(heightOnScreen(activity, R.id.fgt_official_article_lv) > 1200);
    }

    @Test
    public void ordersListTheUsersTicketOrdersByTab() {
        login();
        // OrderAty is built directly with no routed bundle and reads the signed-in user from
        // preferences.
        ActivityController<OrderAty> controller = Robolectric.buildActivity(OrderAty.class).setup();
        FragmentActivity activity = controller.get();
        // the first two tabs: all orders, the unpaid ones
        waitFor(() -> orders(activity, AllFragment.class) == 3 && orders(activity, CallFragment.class) == 1);
        assertTrue(shows(activity, "T2030070200002"));
        controller.pause().stop().restart().resume();   // back from an order's details: the orders reload
        // After the reload the loading dialog must have closed, and the tab layout must still hold
        // six tabs.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(6, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.mTab)).getTabCount());
    }

    @Test
    public void deletedOrderStaysOffTheList() {
        login();
        FragmentActivity activity = Robolectric.buildActivity(OrderAty.class).setup().get();
        waitFor(() -> orders(activity, AllFragment.class) == 3);
        // swipe the paid order's row open and tap its delete item
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView rows = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the view of the last AllFragment found; rows stays null if there is none, and
            // the measure below then fails.
            rows = f instanceof AllFragment ? f.getView().findViewById(R.id.rec) : rows;
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // smoothOpenRightMenu animates, so the loop advances looper time and draws the list
        // fifteen times to step the menu open; the first child of swipe_right is then clicked as
        // the delete item.
        rows.smoothOpenRightMenu(0);
        for (int i = 0; i < 15; i++) {   // the menu slides open as the row is drawn
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            rows.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        }
        click(((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swipe_right)).getChildAt(0));
        // Deleting takes the paid order off the list, leaving two, and a new OrderAty confirms the
        // back-end keeps it off.
        waitFor(() -> orders(activity, AllFragment.class) == 2);

        FragmentActivity again = Robolectric.buildActivity(OrderAty.class).setup().get();
        waitFor(() -> orders(again, AllFragment.class) == 2);
        assertFalse(shows(again, "T2030070100001"));
    }

    @Test
    public void unpaidOrderDetailCountsDownShowsItsRulesAndOpensItsTicketPage() {
        login();
        // DrderDetailsAty gets an explicit Intent with orderNumber, as the order tabs start it.
        Intent intent = new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "T2030070200002");
        DrderDetailsAty activity = Robolectric.buildActivity(DrderDetailsAty.class, intent).setup().get();
        TextView countdown = activity.findViewById(R.id.text_daojishi);
        waitFor(() -> countdown.getText().toString().startsWith("11 分"));   // made 3 minutes ago, of 15
        assertTrue(shows(activity, "订单提交后15分钟内未支付将自动取消"));
        // re_5 opens the rules dialog, whose whole decor view is searched for the refund sentence.
        click(activity.findViewById(R.id.re_5));
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "之后不退不改"));
        ShadowDialog.getLatestDialog().dismiss();

        click(activity.findViewById(R.id.btn_refund_for_ticket));   // 支付: the ticket page opens three seconds later
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.index.widget.OrderWebAty", web.getComponent().getClassName());
        // The ticket page gets its full address, with the order number and the signed-in token, in
        // the OrderNumer extra.
        assertEquals("https://h5.museum.example/ticket/order/T2030070200002?token=" + token(), web.getStringExtra("OrderNumer"));
    }

    @Test
    public void ticketTileOfTheMuseumOpensTheTicketPage() {
        login();
        // Venue cstm gets nine tiles; position 8, the last, is the ticket booking tile, clicked
        // with a null view.
        Activity venue = open("/index/venues", "venueId", "cstm", "venueName", "示例科学中心", "location", "110000");
        AbsListView tiles = venue.findViewById(R.id.aty_venues_header_not_roll_grid_view);
        waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getCount() == 9);
        tiles.performItemClick(null, 8, 8);   // 门票预约
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.telrenor.index.listener.ReservationWebView", next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(activityClass(next), next).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webView);
        // The WebView loads in a later task, so the last loaded URL is polled until set; it must
        // end with the user's token.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://h5.museum.example/ticket/?token=" + token(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void recommendedRoutesListTheVenuesRoutes() {
        Activity activity = open("/index/recommendedRoute", "venueId", "V001", "venueName", "城市科技馆");
        RecyclerView list = activity.findViewById(R.id.mRecView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(activity, "半小时机器人速览"));
        assertTrue(heightOnScreen(activity, R.id.mRecView) > 0 && activity.findViewById(R.id.aty_custom_route_create).getWidth() > 0);   // 创建路线 shows its word and can be tapped
    }

    @Test
    public void videoDownloadIsSavedInTheDownloadFolder() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(FileUtil.getPath("download/")).mkdirs();
        Activity activity = open("/index/loadAndDownloadVideo", "hrefUrl", "https://files.museum.example/files/guide.mp4");
        View download = activity.findViewById(R.id.btn_download);
        View decor = activity.getWindow().getDecorView();
        // Once laid out on a 1080x1920 screen, the button's top in the window plus its height must
        // stay within 1920, so it is reachable without scrolling.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        download.getLocationInWindow(at);
        assertTrue("下载 is below the screen at " + at[1], download.getHeight() > 0 && at[1] + download.getHeight() <= 1920);
        click(download);
        File saved = new File(FileUtil.getPath("download/guide.mp4"));
        waitFor(() -> saved.length() > 0);
        // The saved file must have the same length as the one the back-end serves from
        // stubs/backend/files.
        assertEquals(new File("stubs/backend/files/guide.mp4").length(), saved.length());
    }

    @Test
    public void searchFindsByKeywordAndKeepsItsHistory() {
        Activity activity = open("/index/search", "venueId", "V001", "requestType", "");
        EditText text = activity.findViewById(R.id.aty_search_etxt_search);
        text.setText("机器");
        // IME_ACTION_SEARCH runs the search as the keyboard's search key would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = activity.findViewById(R.id.aty_search_result_list);
        waitFor(() -> results.getAdapter() != null);
        // a header each for exhibitions, exhibits and activities, then what matched: 1 + 2 + 1
        assertEquals(7, results.getAdapter().getCount());
        assertTrue(heightOnScreen(activity, R.id.aty_search_result_list) > 1200);   // the results take the screen
        assertTrue(activity.findViewById(R.id.aty_search_linear).getRight() <= activity.findViewById(R.id.aty_search_tv_cancel).getLeft());   // one bar: search box, then 取消
        results.performItemClick(null, 6, 6);
        assertEquals("com.telrenor.index.aty.ActivityDetailAty", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The search is opened again, and its history grid now holds the one keyword typed before.
        Activity again = open("/index/search", "venueId", "V001", "requestType", "");
        AbsListView history = again.findViewById(R.id.aty_search_not_roll_grid_view_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(1, history.getAdapter().getCount());
        click(again.findViewById(R.id.aty_search_tv_cancel));
        assertTrue(again.isFinishing());   // 取消 with no results shown closes the page
    }

    @Test
    public void videoOpensInThePlayer() {
        // start() returns the back-end's base address, to which the film's path is appended.
        String url = MuseumBackend.start() + "/films/f001.mp4";
        Activity activity = open("/index/load/video", "url", url);
        JzvdStd player = activity.findViewById(R.id.aty_load_video_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        // The Wi-Fi notice stays hidden until play is tapped.
        assertEquals(View.GONE, activity.findViewById(R.id.aty_load_video_wifi_linear).getVisibility());
        click(activity.findViewById(R.id.aty_load_video_play));   // off Wi-Fi: the notice to tap to play on shows
        assertTrue(heightOnScreen(activity, R.id.aty_load_video_wifi_linear) > 0);
    }

    @Test
    public void orderDetailsShowTheOrdersTickets() {
        MuseumBackend.stop();   // the detail answer is handed to the screen below, as its api class hands it
        PreferencesUtils.putString(app, "phone", "13800000001");
        Intent intent = new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "O1001");   // as the order tabs open it
        DrderDetailsAty activity = Robolectric.buildActivity(DrderDetailsAty.class, intent).setup().get();
        // The answer has the fields the detail screen reads: the hall name, order info in status
        // 1, and one ticket in allTicketInfoList.
        String ticket = "{\"hallId\":1,\"name\":\"张三\",\"certificateNum\":\"110101199001011234\",\"ticketPriceName\":\"普通票\",\"ticketStatusLabel\":\"未使用\","
                + "\"ticketStatusLabelId\":\"1\",\"useDate\":\"2030-07-02\",\"scheduleTime\":\"10:00\",\"hallScheduleName\":\"上午场\",\"ticketPrice\":35}";
        String answer = "{\"hallName\":\"城市科技馆\",\"orderInfoLists\":{\"orderId\":7,\"orderCreateTime\":\"2030-07-01 10:00:00\",\"useDate\":\"2030-07-02\","
                + "\"ticketNum\":1,\"orderPrice\":35,\"orderStatusLabelId\":\"1\"},\"ticketInfoList\":{\"allTicketInfoList\":[" + ticket + "]}}";
        // onComplete is called with the detail address as the api's answer would be; idling runs
        // whatever the screen posts.
        activity.onComplete("https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", answer);
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertEquals("订单编号：O1001", ((TextView) activity.findViewById(R.id.order_numer)).getText().toString());
        RecyclerView tickets = activity.findViewById(R.id.rec);
        assertTrue(tickets.isShown() && tickets.getHeight() > 0);
        assertEquals("张三", ((TextView) tickets.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());

        // unpaid, made three whole minutes ago: 12 minutes 0 seconds are left, not "11 分 60 秒"
        String made = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 180000));
        activity.onComplete("https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions",
                answer.replace("2030-07-01 10:00:00", made).replace("\"orderStatusLabelId\":\"1\"", "\"orderStatusLabelId\":\"2\""));
        shadowOf(Looper.getMainLooper()).idle();
        String left = ((TextView) activity.findViewById(R.id.text_daojishi)).getText().toString();
        assertTrue(left, left.startsWith("12 分 0 秒") || left.startsWith("11 分 59 秒"));   // or a second later
    }

    /** An unpaid order reaching its fifteen minutes while its details are up: the countdown goes and 支付 turns to 退票 with it. */
    @Test
    public void unpaidOrderExpiresWhileItsDetailsAreUp() {
        MuseumBackend.stop();   // the detail answer is handed to the screen below, as its api class hands it
        DrderDetailsAty activity = Robolectric.buildActivity(DrderDetailsAty.class, new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "O1001")).setup().get();
        String made = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 898000));   // two seconds short of fifteen minutes
        activity.onComplete("https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", order(made, "2"));
        TextView pay = activity.findViewById(R.id.btn_refund_for_ticket);
        // Waits until 支付 shows while the order's last two seconds run.
        waitFor(() -> heightOnScreen(activity, R.id.btn_refund_for_ticket) > 0 && "支付".equals(pay.getText().toString()));
        View countdown = activity.findViewById(R.id.text_daojishi);
        waitFor(() -> heightOnScreen(activity, R.id.btn_refund_for_ticket) > 0 && countdown.getVisibility() == View.GONE);   // laid out between polls, as a screen's frames are
        assertEquals("退票", pay.getText().toString());   // at once with the countdown
    }

    /** An unpaid order paid and its details reloaded (as on coming back from the ticket page): the old countdown does not mark it cancelled at its fifteen minutes. */
    @Test
    public void paidOrderReloadedIsNotCancelledByTheOldCountdown() {
        MuseumBackend.stop();   // the detail answers are handed to the screen below, as its api class hands them
        DrderDetailsAty activity = Robolectric.buildActivity(DrderDetailsAty.class, new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "O1001")).setup().get();
        // The same creation time as above: the first answer starts an unpaid countdown two seconds
        // before its fifteen minutes are up.
        String made = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 898000));
        activity.onComplete("https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", order(made, "2"));
        shadowOf(Looper.getMainLooper()).idle();
        // The second answer marks the order paid; after 3.5 s the old countdown has passed the
        // limit, yet the state image must be the completed one.
        activity.onComplete("https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", order(made, "1"));
        long later = System.currentTimeMillis() + 3500;
        waitFor(() -> System.currentTimeMillis() > later);   // past the fifteen minutes
        assertEquals(R.mipmap.order_wancheng, shadowOf(activity.findViewById(R.id.order_state_img).getBackground()).getCreatedFromResId());
    }

    /** The detail answer of an order with one ticket, made at made (yyyy-MM-dd HH:mm:ss), in status status (1 paid, 2 unpaid). */
    private static String order(String made, String status) {
        // The JSON is built by concatenation, so made must already be in the yyyy-MM-dd HH:mm:ss
        // form and status a plain digit string.
        return "{\"orderInfoLists\":{\"orderId\":7,\"orderCreateTime\":\"" + made + "\",\"orderStatusLabelId\":\"" + status + "\"},\"ticketInfoList\":{\"allTicketInfoList\":"
                + "[{\"hallId\":1,\"name\":\"张三\",\"certificateNum\":\"110101199001011234\",\"ticketStatusLabel\":\"未使用\",\"ticketStatusLabelId\":\"1\"}]}}";
    }

    /** 支付 tapped again during its three-second wait: the ticket page opens once, not again every three seconds. */
    @Test
    public void payTappedTwiceOpensTheTicketPageOnce() {
        login();
        Intent intent = new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "T2030070200002");
        DrderDetailsAty activity = Robolectric.buildActivity(DrderDetailsAty.class, intent).setup().get();
        TextView pay = activity.findViewById(R.id.btn_refund_for_ticket);
        waitFor(() -> "支付".equals(pay.getText().toString()));
        // Two taps 350 ms apart, both within the three-second wait; after the one start, another
        // 3.5 s must bring none.
        click(pay);
        click(pay);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).getNextStartedActivity();
        long later = System.currentTimeMillis() + 3500;
        waitFor(() -> System.currentTimeMillis() > later);   // three more seconds of ticks
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** 支付 tapped and the screen left during its three-second wait: the ticket page does not open after all. */
    @Test
    public void payTappedThenLeftOpensNoTicketPage() {
        login();
        ActivityController<DrderDetailsAty> screen = Robolectric.buildActivity(DrderDetailsAty.class,
                new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "T2030070200002")).setup();
        TextView pay = screen.get().findViewById(R.id.btn_refund_for_ticket);
        waitFor(() -> "支付".equals(pay.getText().toString()));
        click(pay);
        click(screen.get().findViewById(R.id.layout_head_transparent_imgv_back));
        // Back is tapped and the Activity destroyed during the wait, so no ticket page may start
        // afterwards.
        screen.pause().stop().destroy();
        long later = System.currentTimeMillis() + 3500;
        waitFor(() -> System.currentTimeMillis() > later);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** No server answers an order's details: the loading dialog goes and a toast says so. */
    @Test
    public void orderDetailsWithNoServerDropTheLoadingDialogAndSaySo() {
        MuseumBackend.stop();
        // With the back-end stopped the detail request fails; the loading dialog shown during
        // setup must close and a toast appear.
        Robolectric.buildActivity(DrderDetailsAty.class, new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "O1001")).setup();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A ticket whose certificate number is empty: the order's tickets still show. */
    @Test
    public void ticketWithAnEmptyCertificateNumberStillShows() {
        MuseumBackend.stop();   // the detail answer is handed to the screen below, as its api class hands it
        DrderDetailsAty activity = Robolectric.buildActivity(DrderDetailsAty.class, new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "O1001")).setup().get();
        // The certificate number is blanked in the answer, and the ticket list must still lay out
        // with its row.
        activity.onComplete("https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", order("2030-07-01 10:00:00", "1").replace("110101199001011234", ""));
        waitFor(() -> heightOnScreen(activity, R.id.rec) > 0);
        assertEquals("张三", ((TextView) ((RecyclerView) activity.findViewById(R.id.rec)).getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    /** An unpaid order opened an hour and five minutes after it was made: it shows as lapsed, without 支付 or a countdown. */
    @Test
    public void unpaidOrderOpenedAfterAnHourShowsLapsed() {
        MuseumBackend.stop();   // the detail answer is handed to the screen below, as its api class hands it
        DrderDetailsAty activity = Robolectric.buildActivity(DrderDetailsAty.class, new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "O1001")).setup().get();
        // 3900000 ms is 65 minutes, fifty past the fifteen-minute window.
        String made = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 3900000));
        activity.onComplete("https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", order(made, "2"));
        // 1.5 s lets at least one countdown tick run, which must not bring 支付 or the countdown
        // back.
        long later = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > later);   // a countdown tick too
        assertEquals("退票", ((TextView) activity.findViewById(R.id.btn_refund_for_ticket)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.text_daojishi).getVisibility());
    }

    /** An unpaid order opened twenty minutes after it was made shows as lapsed at once, not with a negative countdown and 支付. */
    @Test
    public void unpaidOrderOpenedPastItsFifteenMinutesShowsLapsedAtOnce() {
        MuseumBackend.stop();   // the detail answer is handed to the screen below, as its api class hands it
        DrderDetailsAty activity = Robolectric.buildActivity(DrderDetailsAty.class, new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "O1001")).setup().get();
        // 1200000 ms is 20 minutes, five past the window, so a single idle must already show the
        // lapsed state.
        String made = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 1200000));
        activity.onComplete("https://museum-gateway.example/adaptor/getTicketInfo/selectOrderListByConditions", order(made, "2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退票", ((TextView) activity.findViewById(R.id.btn_refund_for_ticket)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.text_daojishi).getVisibility());
    }

    /** An order's details refused by the server, as for a visitor whose sign-in lapsed: the screen says why instead of closing the app. */
    @Test
    public void orderDetailsRefusedSayWhy() {
        // No login runs here, so no token is stored; the back-end refuses the request and the
        // screen shows 登录已失效.
        Robolectric.buildActivity(DrderDetailsAty.class, new Intent(app, DrderDetailsAty.class).putExtra("orderNumber", "T2030070200002")).setup();
        waitFor(() -> "登录已失效".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** A speech request from the map starts the recognizer: this machine's engine answers a start with its exit. */
    @Test
    public void speechRequestStartsTheRecognizer() throws Exception {
        // A plain Activity holds an overlay built with the ids SpeechModule uses, so no map screen
        // is needed.
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        android.widget.FrameLayout voice = new android.widget.FrameLayout(map);   // the voice overlay the module shows
        voice.setId(R.id.plAppVoice);
        voice.addView(new android.widget.LinearLayout(map));
        voice.getChildAt(0).setId(R.id.aty_search_voice_lottie_linear);
        voice.addView(new com.airbnb.lottie.LottieAnimationView(map));
        voice.getChildAt(1).setId(R.id.aty_search_lottieAnimationView);
        map.setContentView(voice);
        com.telrenor.index.model.SpeechModule speech = new com.telrenor.index.model.SpeechModule();
        speech.init();
        // init runs first; the listener taken from NaviLib.SpeechMethod then starts recognition
        // for this Activity with an empty result callback.
        com.torrerio.imb.appconfig.NaviLib.SpeechMethod.getOnSpeechListener().startSpeechRecognize(map, result -> { });
        // The module's private asr field is read by reflection to listen to the engine's events;
        // the test expects asr.exit among them.
        java.lang.reflect.Field asr = speech.getClass().getDeclaredField("asr");
        asr.setAccessible(true);
        java.util.List<String> events = new java.util.ArrayList<>();
        ((com.baidu.speech.EventManager) asr.get(speech)).registerListener((name, params, data, offset, length) -> events.add(name));
        shadowOf(Looper.getMainLooper()).idle();
        speech.release();
        assertTrue(events.toString(), events.contains("asr.exit"));
    }

    /** The visit detail page opens the map page as the signed-in user, not as a fixed placeholder user. */
    @Test
    public void visitDetailPageOpensTheMapAsTheSignedInUser() {
        login();
        // this screen's own class, and the one that its route /index/house/dt opens
        for (Activity page : new Activity[] {Robolectric.buildActivity(com.telrenor.index.aty.HouseDTDetailAty.class).setup().get(), open("/index/house/dt")}) {
            com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.aty_visit_notice_detail_webview);
            // The page's WebView wraps a system WebView, which getView returns so its shadow can
            // report the last loaded URL.
            String url = shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl();
            // The URL must carry this user's id and token as query parameters, each followed by
            // another parameter.
            assertTrue(url, url.contains("&userId=" + userId() + "&") && url.contains("&token=" + token() + "&"));
        }
    }

    /** A video picked in the content picker comes back as a content address; the video is copied from it. */
    @Test
    public void pickedVideoIsCopiedFromItsContentAddress() {
        Activity test = open("/index/test");
        android.net.Uri picked = android.net.Uri.parse("content://media/external/video/media/7");
        // The content resolver's shadow serves three bytes for the picked address, which the
        // screen copies to video/a.mp4 in its external files folder.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new java.io.ByteArrayInputStream(new byte[] {1, 2, 3}));
        // receiveResult answers the picker request the screen started on open, with the picked
        // address as the result data.
        shadowOf(test).receiveResult(shadowOf(test).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(3, new File(test.getExternalFilesDir("video"), "a.mp4").length());
    }

    @Test
    public void routeEditDialogHandsTheNewNameOnAndCloses() {
        Activity routes = open("/index/historyRoute", "venueId", "V001", "venueName", "城市科技馆");
        String[] answer = new String[2];
        // what a row's edit button of the saved routes opens (HistoryRouteAdapter)
        com.telrenor.index.dialog.CompileDialog dialog = new com.telrenor.index.dialog.CompileDialog(routes, "我的路线", "", "",
                (choice, editText) -> {
                    answer[0] = choice;
                    answer[1] = editText.getText().toString();
                });
        dialog.show();
        EditText name = dialog.findViewById(R.id.history_edtext);
        assertEquals("我的路线", name.getText().toString());
        name.setText("周末路线");
        click(dialog.findViewById(R.id.history_btn_yes));
        assertEquals("3", answer[0]);
        assertEquals("周末路线", answer[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signedOutNewsShowsItsIconsAndTheRouteAndQueueDialogsCanBeRead() {
        Activity news = open("/index/news/detail", "newsId", "N001", "venueId", "V001");
        // Signed out, the like and collect icons show their plain drawables.
        assertEquals(R.mipmap.ic_liked, shadowOf(((ImageView) news.findViewById(R.id.aty_news_detail_imgv_liked)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_collection, shadowOf(((ImageView) news.findViewById(R.id.aty_news_detail_imgv_collect)).getDrawable()).getCreatedFromResId());

        com.telrenor.index.dialog.DelectDialog delete = new com.telrenor.index.dialog.DelectDialog(news, choice -> { });
        delete.show();
        assertEquals("取消", ((TextView) delete.findViewById(R.id.history_btn_no)).getText().toString());
        assertEquals("删除", ((TextView) delete.findViewById(R.id.history_btn_yes)).getText().toString());
        // Each dialog's root view must have a background drawable, so its text has something to
        // show on.
        assertNotNull(((ViewGroup) delete.findViewById(android.R.id.content)).getChildAt(0).getBackground());
        com.telrenor.index.dialog.LineUpDialog queue = new com.telrenor.index.dialog.LineUpDialog(news, new Intent().putExtra("lineUpNumber", "1"));
        queue.show();
        assertNotNull(((ViewGroup) queue.findViewById(android.R.id.content)).getChildAt(0).getBackground());
    }

    /** Opens V001's queue screen and taps 排队 on its first exhibit once the list is in. */
    @Test
    public void pullingTheQueueListDownShowsAQueueNumberTakenMeanwhile() {
        login();
        Activity activity = open("/index/line/up", "venueId", "V001");
        RecyclerView list = activity.findViewById(R.id.aty_line_up_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The booking is made after the list has loaded, so X002's row can show the number only
        // after a reload.
        ApiActivity api = new ApiActivity();
        call(l -> api.startAppoint(app, token(), sceneOf("X002"), "1", userId(), "V001", l));

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View refresh = activity.findViewById(R.id.aty_line_up_refresh);
        assertTrue(list.getParent() == refresh && list.getHeight() > 1920 / 2);   // the list takes the screen under the tab bar
        // A drag down from 100 to 700 pulls the list to refresh.
        pull(refresh, 100, 700);
        waitFor(() -> {
            // Each poll lays the list out again so position 1 is bound with the reloaded data.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
            return row != null && text(row.itemView.findViewById(R.id.listitem_line_up_tv_my_number), "1");
        });
    }

    /** V001's volunteers: the recruitments end with no more pages, and pulling the screen down reloads them. */
    @Test
    public void volunteerRecruitmentsEndAndPullingDownReloadsThem() {
        Activity activity = open("/index/volunteer", "venueId", "V001");
        RecyclerView list = activity.findViewById(R.id.fgt_volunteer_left_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(activity.findViewById(R.id.aty_layout_head_search).getBottom() <= activity.findViewById(R.id.aty_volunteer_banner).getTop());   // back and 志愿者 on top
        pull((View) list.getParent(), 700, 100);   // up at the list's end: the next page is empty
        waitFor(() -> "没有更多数据了".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());

        // A new entry in signUps/S001 raises the count, which a reload must show as 1 of 5.
        MuseumBackend.store().shared("signUps/S001").add(new JSONObject());   // someone signs up meanwhile
        pull(activity.findViewById(R.id.aty_volunteer_refresh_layout), 100, 700);
        waitFor(() -> shows(activity, "招募人数：1/5"));
    }

    /** A finger drawn from fromY to toY over a view. */
    private static void pull(View view, int fromY, int toY) {
        // All four events share down time 0 at times 0, 20, 40 and 60 ms; the first move goes a
        // tenth of the way, so from 300 to 900 it reaches 360 before jumping to 900, letting the
        // view pass its touch slop.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 500, fromY + (toY - fromY) / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 500, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 500, toY, 0));
    }

    @Test
    public void hotActivitiesRowsScrollIntoView() {
        Activity activity = open("/index/hot/activity", "venueId", "V001");
        ViewGroup rows = activity.findViewById(R.id.aty_hot_activity_linear_list);
        waitFor(() -> rows.getChildCount() > 0);
        // a screen too short for the last row under the title and tab bar: it keeps its height and scrolls into view
        View root = activity.getWindow().getDecorView();
        // A 150 px tall screen leaves too little room below the title and tab bars for the last
        // row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 150);
        View last = rows.getChildAt(rows.getChildCount() - 1);
        View scroll = (View) rows.getParent();
        assertTrue(last.getHeight() > 0 && scroll.canScrollVertically(1));
        scroll.scrollTo(0, last.getBottom());
        // After scrolling to the last row's bottom, scrollY plus the view's height must equal that
        // bottom: the row is fully in view.
        assertEquals(last.getBottom(), scroll.getScrollY() + scroll.getHeight());
        // a filter with no match empties the list, and the empty view says so
        click(activity.findViewById(R.id.listitem_hot_tab_tv_item));   // 活动类型
        clickItem((ListView) activity.findViewById(R.id.aty_hot_activity_list), 1);   // 天文观测: none at V001
        TextView empty = activity.findViewById(R.id.fgt_play_tv_empty);
        waitFor(() -> rows.getChildCount() == 0 && empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", empty.getText().toString());
    }

    @Test
    public void chatPageFillsTheScreenUnderItsTitleBar() {
        Activity chat = open("/index/aty/custemer");
        View root = chat.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View page = chat.findViewById(R.id.webview);
        // The page must start at the toolbar's bottom and end at its parent's bottom.
        assertEquals(chat.findViewById(R.id.aty_base_toolbar).getBottom(), page.getTop());
        assertEquals(((View) page.getParent()).getHeight(), page.getBottom());
    }

    /** A signed-in user whose phone is not stored yet (the empty default) still gets the order tabs. */
    @Test
    public void ordersListWithoutAStoredPhone() {
        login();
        // The phone is cleared after login, so the screen sees an empty string for it.
        PreferencesUtils.putString(app, "phone", "");
        FragmentActivity activity = Robolectric.buildActivity(OrderAty.class).setup().get();
        waitFor(() -> orders(activity, AllFragment.class) == 3);
    }

    /** All orders removed from the list, then back: pulling the list down shows them without the empty background. */
    @Test
    public void ordersPulledDownAfterAnEmptyListHideTheEmptyBackground() {
        login();
        // Adding every order's number to removedOrders hides them all; clear below brings them
        // back, so the test relies on mine returning the list the store itself reads.
        JSONArray removed = MuseumBackend.store().mine(userId(), "removedOrders");
        for (Object order : MuseumBackend.store().list("ticketOrders")) {
            removed.add(new JSONObject().fluentPut("orderNumber", ((JSONObject) order).getString("orderNumber")));
        }
        FragmentActivity activity = Robolectric.buildActivity(OrderAty.class).setup().get();
        AtomicReference<View> all = new AtomicReference<>();
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                all.set(f instanceof AllFragment ? f.getView() : all.get());
            }
            // Waits until AllFragment has a view and its empty background is visible.
            return all.get() != null && all.get().findViewById(R.id.bg_img).getVisibility() == View.VISIBLE;
        });
        removed.clear();
        // Called only to lay the screen out so the pull has sizes; the height it returns is not
        // used.
        heightOnScreen(activity, R.id.mTab);
        pull(all.get().findViewById(R.id.sm), 300, 900);
        waitFor(() -> orders(activity, AllFragment.class) == 3);
        assertEquals(View.GONE, all.get().findViewById(R.id.bg_img).getVisibility());
    }

    /** The exhibits tab is rebuilt when the system recreates the list screen, e.g. on rotation. */
    @Test
    public void exhibitsTabSurvivesTheListScreenBeingRecreated() {
        // navigation() with no context still leaves its Intent on the Application's shadow.
        ARouter.getInstance().build("/index/list").navigation();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(shadowOf(app).getNextStartedActivity())).setup();
        // recreate destroys and rebuilds the Activity as a rotation would, and the rebuilt pager
        // must hold three pages again.
        controller.recreate();
        waitFor(() -> controller.get().findViewById(R.id.fgt_list_view_pager) != null
                && ((androidx.viewpager.widget.ViewPager) controller.get().findViewById(R.id.fgt_list_view_pager)).getAdapter().getCount() == 3);
    }

    private void standNearTheVenue() {
        // The location permission is granted and a GPS fix is simulated on the LocationManager's
        // shadow.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5724);   // a few metres from 城市科技馆 (V001)
        fix.setLongitude(104.0666);
        shadowOf((android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private Activity tapQueueOfFirstExhibit() {
        Activity activity = open("/index/line/up", "venueId", "V001");
        RecyclerView list = activity.findViewById(R.id.aty_line_up_recycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // Taps 排队 at adapter position 0 after laying the list out so that row has a view holder.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listitem_line_up_tv_line_up_number));
        return activity;
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> openSessions(String limit) {
        ApiActivity api = new ApiActivity();
        // Fetches X002's sessions with this user's token and passes the answer to the chooser as
        // json, with totalNumber as the people limit.
        String json = call(l -> api.selectSceneMsgById(app, token(), "X002", userId(), "V001", l));
        Bundle bundle = new Bundle();
        bundle.putString("totalNumber", limit);
        bundle.putString("exhibitsId", "X002");
        bundle.putString("venueId", "V001");
        bundle.putString("exhibitsName", "仿生机器狗");
        bundle.putString("json", json);
        ARouter.getInstance().build("/index/choice/session").withBundle("key", bundle).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The unchecked cast holds because callers use the controller only as an Activity's.
        return (ActivityController<Activity>) Robolectric.buildActivity(activityClass(intent), intent).setup();
    }

    private static String sceneOf(String exhibitsId) {
        ApiActivity api = new ApiActivity();
        // Asked with an empty token and user id; the first entry of ExhibitsSceneList gives the
        // scene id.
        String json = call(l -> api.selectSceneMsgById(RuntimeEnvironment.getApplication(), "", exhibitsId, "", "V001", l));
        return JSONObject.parseObject(json).getJSONArray("ExhibitsSceneList").getJSONObject(0).getString("sceneId");
    }

    /** Runs one call of the app's api class and returns the answer's text. */
    private static String call(java.util.function.Consumer<ApiListener> request) {
        // The listener stores the JSON on success and an empty string on either error, so waitFor
        // ends on any answer and a failure returns "" rather than null.
        AtomicReference<String> answer = new AtomicReference<>();
        request.accept(new ApiListener() {
            public void onComplete(String url, String json) {
                answer.set(json);
            }

            public void onError(String url, String msg) {
                answer.set("");
            }

            public void onError(String url, int code) {
                answer.set("");
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    /** How tall a view of the screen is once the screen is laid out on a 1080x1920 phone. */
    private static int heightOnScreen(Activity activity, int id) {
        View decor = activity.getWindow().getDecorView();
        // Measured exactly 1080x1920 and laid out; the view's height is then 0 if the layout gave
        // it no room.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return activity.findViewById(id).getHeight();
    }

    /** True when a shown text view of the screen (laid out first) contains text. */
    private static boolean shows(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        // AT_MOST 5000 lets scrolling content take its full height, so text below the first screen
        // counts too; text does not check visibility.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        return text(decor, text);
    }

    private static boolean text(View v, String text) {
        // Depth-first: true at the first TextView, buttons and edit boxes included, whose text
        // contains the string.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (text(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static int orders(FragmentActivity activity, Class<?> tab) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                // Item count of the first fragment of that class that has a view; -1 while none
                // has one.
                return ((RecyclerView) f.getView().findViewById(R.id.rec)).getAdapter().getItemCount();
            }
        }
        return -1;
    }

    private static void clickItem(AbsListView list, int position) {
        // An unspecified measure and a fixed 1080x1920 layout make the list create its child
        // views, so getChildAt(position) returns a view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Passes the child view, position and id as a user's tap on the row would.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // Only CompoundButton views match, by exact text, so label buttons are found but plain
        // text views are not.
        if (root instanceof CompoundButton && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks as a user does: the app drops a click within 300 ms of the one before. */
    private static void click(View view) {
        try {
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // performClick, then idling, runs the work the click posts to the main looper.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String userId() {
        // Empty string when no one is signed in.
        return PreferencesUtils.getString(app, "userId", "");
    }

    private String token() {
        return PreferencesUtils.getString(app, "token", "");
    }

    private void login() {
        // The store signs this user in and issues the token saved below.
        JSONObject user = MuseumBackend.store().userBy("mobile", "13800000001");
        JSONObject tokens = MuseumBackend.store().login(user);
        PreferencesUtils.putString(app, "token", tokens.getString("token"));
        PreferencesUtils.putString(app, "userId", user.getString("id"));
        PreferencesUtils.putString(app, "phone", user.getString("mobile"));
    }

    /** Navigates as the app does and builds the screen ARouter started. */
    private Activity open(String path, String... keyValues) {
        Bundle bundle = new Bundle();
        // Pairs keyValues as key then value; an odd trailing key is dropped. Example: "venueId",
        // "V001" gives one entry.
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
        // Up to 5000 ms of polling, idling the main looper and sleeping 20 ms each round; if the
        // condition never held, the test fails with "timed out".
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

    /** A recruitment row shows its sign-up count, on the venue's home and on the volunteer page. */
    @Test
    public void recruitmentRowsShowTheirSignUpCount() {
        Activity venue = open("/index/venues", "venueId", "V001", "venueName", "城市科技馆", "location", "510000");
        ViewGroup volunteers = venue.findViewById(R.id.aty_venues_body_linear_list_volunteers);
        // Two recruitment rows on the venue home; the first reads 0 of 5 with nobody signed up.
        waitFor(() -> volunteers.getChildCount() == 2);
        TextView count = volunteers.getChildAt(0).findViewById(R.id.listitem_volunteer_tv_person);
        assertEquals("招募人数：0/5", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());

        Activity page = open("/index/volunteer", "venueId", "V001");
        RecyclerView list = page.findViewById(R.id.fgt_volunteer_left_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView left = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_volunteer_left_num);
        assertEquals("招募人数：0/5", left.getText().toString());
        assertEquals(View.VISIBLE, left.getVisibility());
    }

    /** V001 without its news column: its home page still builds, and its notice/news page shows the one tab. */
    @Test
    public void venueWithoutANewsColumnOpensItsHomeAndItsOneTab() {
        // The news section is renamed to closed in the store, so V001 has no news section.
        MuseumBackend.store().find("venueSections", "section", "news").put("section", "closed");
        Activity venue = open("/index/venues", "venueId", "V001", "venueName", "城市科技馆");
        waitFor(() -> shows(venue, "机器人如何看见世界"));   // the sections after news are set up too
        assertEquals(View.GONE, venue.findViewById(R.id.aty_venues_body_linear_list_news).getVisibility());

        Activity news = open("/index/news", "venueId", "V001", "type", "news");
        com.telrenor.common.widget.SlidingTabLayout tabs = news.findViewById(R.id.aty_news_sliding);
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(1, tabs.getTabCount());
    }

    /** A message link with an empty query goes to the main screen; an activity link without its type opens nothing. */
    @Test
    public void messageLinksWithoutAQueryOrAnActivityTypeDoNotCloseTheApp() {
        Activity message = open("/index/message/detail", "messageId", "M001", "status", "1");
        com.telrenor.common.BaseWebNotitleViewAty page = (com.telrenor.common.BaseWebNotitleViewAty) message;
        // postMessage takes a bridge call; an openOtherPage jumpUrl with an empty query starts
        // MainActivity.
        page.postMessage("{\"method\":\"openOtherPage\",\"params\":{\"jumpUrl\":\"https://m.museum.example/activity?\"}}");
        assertEquals("com.telrenor.museum.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The second link starts nothing, and the page stays open.
        page.postMessage("{\"method\":\"openOtherPage\",\"params\":{\"jumpUrl\":\"https://m.museum.example/activity?type=HD&activityId=A001\"}}");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertFalse(message.isFinishing());
    }

    /** Hot activities: a load-more the server refuses ends its spinner, and the next pull asks for the same page. */
    @Test
    public void hotActivitiesLoadMoreAfterARefusalAsksForTheSamePageAgain() {
        Activity activity = open("/index/hot/activity", "venueId", "V001");
        ViewGroup rows = activity.findViewById(R.id.aty_hot_activity_linear_list);
        waitFor(() -> rows.getChildCount() > 0);
        java.util.List<Integer> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The handler records each page asked for; the first answer is a failure code, later ones
        // an empty success.
        MuseumBackend.add("activity/selectActivityListAll3", c -> {
            asked.add(c.obj("pageInfo").getIntValue("currentPage"));
            return asked.size() == 1 ? MuseumBackend.fail("99999999", "系统繁忙")
                    : MuseumBackend.ok("activityList", new JSONArray(), "rotationchartList", new JSONArray(), "label", new JSONArray());
        });
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.aty_hot_activity_smart_refresh);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // An upward drag from 1500 to 300 past the list's end triggers load-more.
        pull(refresh, 1500, 300);
        // State None means the load-more spinner ended after the refusal.
        waitFor(() -> asked.size() == 1 && refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        pull(refresh, 1500, 300);
        waitFor(() -> asked.size() == 2);
        // The same page number both times: the refused page was not counted as loaded.
        assertEquals(asked.get(0), asked.get(1));
    }

    /** A venue's 小科 with the GPS off opens the chat with that venue's robot, not the fixed default one. */
    @Test
    public void venueCustomerServiceWithTheGpsOffKeepsTheVenuesRobot() {
        login();
        PreferencesUtils.putString(app, "login_status", "true");
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is turned off before the venue opens.
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        Activity venue = open("/index/venues", "venueId", "V002", "venueName", "自然博物馆", "location", "510000");
        View robot = venue.findViewById(R.id.aty_venues_customer_lav);
        waitFor(() -> robot.getVisibility() == View.VISIBLE);
        click(robot);
        // dialog_common_right confirms, after which robotHashcode must hold V002's value.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_right));
        assertEquals("K82hQa", PreferencesUtils.getString(app, "robotHashcode", ""));
    }

    /** A keyword fed to the route's keyword cloud after it is laid out, as data that arrives later, is shown. */
    @Test
    public void keywordFedAfterTheCloudIsLaidOutIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.telrenor.index.widget.KeywordsFlow cloud = new com.telrenor.index.widget.KeywordsFlow(activity);
        activity.setContentView(cloud);
        // Idling lets the cloud be laid out, so its width is positive before the keyword arrives.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cloud.getWidth() > 0);
        cloud.feedKeyword("恐龙");
        shadowOf(Looper.getMainLooper()).idle();
        // The fed keyword becomes the cloud's only child.
        assertEquals(1, cloud.getChildCount());
    }
}
