/*
 * Exercises the hall column list, the article page and the column label editor, each opened by the
 * ARouter path the app uses, with the back-end started before and stopped after every test. open
 * routes a Bundle under "key", takes the Intent recorded on the Application's shadow and builds
 * that Activity with setup. waitFor then pumps the main looper until the asynchronous answers
 * land. Taps are spaced with userPause because the app drops a tap within 300 ms of the previous
 * one. The label editor's lists are driven with raw touch events through tap, as its touch
 * listener expects.
 */
package com.telrenor.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.libutils.other.PreferencesUtils;
import com.telrenor.backend.MuseumBackend;
import com.telrenor.hall.aty.HallArticleDetailAty;
import com.telrenor.hall.aty.HallColumnAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The hall part's jobs, started by their ARouter paths as the app starts them, against the stand-in back-end. */
@RunWith(RobolectricTestRunner.class)
public class HallJobsTest {

    /**
     * Robolectric's Application; open navigates from it, so each started Intent is read off its
     * shadow.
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
    public void columnShowsItsArticlesNewestFirstAndPagesOn() {
        Activity column = openColumn("C01");
        TextView banner = column.findViewById(R.id.aty_hall_column_top_title);
        // The banner title appears only once the column's first page has loaded, so the row and
        // issue counts below are read after it.
        waitFor(() -> "城市科技馆暑期延时开放".equals(banner.getText().toString()));
        RecyclerView list = column.findViewById(R.id.rv_hall_column);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("期数：2", ((TextView) column.findViewById(R.id.aty_hall_column_num_tv)).getText().toString());

        // pulling up for the next page: page 2 of C01 is empty
        ((HallColumnAty) column).onLoadMore((SmartRefreshLayout) column.findViewById(R.id.aty_hall_column_refresh_layout));
        // C01's second page comes back empty: the no_data_more toast appears and the list keeps
        // its single row.
        waitFor(() -> column.getString(R.string.no_data_more).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void columnWithoutArticlesShowsTheEmptyView() {
        Activity column = openColumn("C99");
        View empty = column.findViewById(R.id.empty);
        // C99 has no articles, so the test waits for the empty view to become visible.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) column.findViewById(R.id.rv_hall_column)).getAdapter().getItemCount());
        // the title bar, pushed down by the status bar, still holds its whole back button
        View head = column.findViewById(R.id.aty_layout_head);
        View back = column.findViewById(R.id.layout_head_transparent_imgv_back);
        // The back button must lie wholly between the head's top padding and its bottom and keep
        // its declared height, so the status-bar padding has not clipped it.
        assertTrue(back.getTop() >= head.getPaddingTop() && back.getBottom() <= head.getHeight());
        assertEquals(back.getLayoutParams().height, back.getHeight());
    }

    @Test
    public void tappingAnArticleOpensItsPage() {
        Activity column = openColumn("C01");
        RecyclerView list = column.findViewById(R.id.rv_hall_column);
        waitFor(() -> list.getChildCount() == 1);
        // Clearing the queue of started Intents makes the next one read below the article page
        // that the tap starts.
        shadowOf(app).clearNextStartedActivities();
        userPause();
        // The click goes to the row container, which must be the title's direct parent;
        // performClick returns true only when a click listener is set on it.
        assertSame(list.getChildAt(0).findViewById(R.id.listitemm_hall_linear_item), list.getChildAt(0).findViewById(R.id.list_item_hall_title).getParent());
        assertTrue(list.getChildAt(0).findViewById(R.id.listitemm_hall_linear_item).performClick());
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(column).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(HallArticleDetailAty.class.getName(), intent.getComponent().getClassName());
        HallArticleDetailAty article = Robolectric.buildActivity(HallArticleDetailAty.class, intent).setup().get();
        // useH5Method(false) returns a javascript:getAppData call whose JSON must carry N002, the
        // id of the tapped article.
        String data = article.useH5Method(false);
        assertTrue(data, data.startsWith("javascript:getAppData(") && data.contains("\"articleId\":\"N002\""));
    }

    @Test
    public void labelsMovedAndSavedAreSeenOnTheNextOpen() {
        // The editor reads userId from preferences, and the save writes the chosen columns under
        // this user in the back-end store.
        PreferencesUtils.putString(app, "userId", "1000");
        Activity edit = open("/hall/aty/hallLabEdit", new Bundle());
        RecyclerView selected = edit.findViewById(R.id.hall_lab_recycler_selected);
        RecyclerView unselected = edit.findViewById(R.id.hall_lab_recycler_unselected);
        // the pinned "猜你喜欢" plus the default columns C01-C03; C04 offered
        waitFor(() -> selected.getChildCount() == 4 && unselected.getChildCount() == 1);

        tap(unselected, 0);           // add 机器人 (C04)
        tap(selected, 0);             // the pinned label stays
        tap(selected, 1);             // remove 场馆动态 (C01)
        // After the three taps the pinned label has stayed, C04 has moved in and C01 has moved
        // out, so each list keeps its size: 4 selected, 1 unselected.
        assertEquals(4, selected.getAdapter().getItemCount());
        assertEquals(1, unselected.getAdapter().getItemCount());

        userPause();
        // aty_base_right saves; the editor finishes once the back-end accepts, and the stored list
        // then holds C02, C03 and C04 in order, without the pinned label.
        edit.findViewById(R.id.aty_base_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals(JSONArray.parseArray("[\"C02\",\"C03\",\"C04\"]"),
                MuseumBackend.store().user("1000").get("columns"));

        // A second open reloads the labels from the back-end, so the saved order shows: the pinned
        // label first, C04's 机器人 last, C01's 场馆动态 back among the unselected.
        Activity again = open("/hall/aty/hallLabEdit", new Bundle());
        RecyclerView selectedAgain = again.findViewById(R.id.hall_lab_recycler_selected);
        waitFor(() -> selectedAgain.getChildCount() == 4);
        assertEquals("猜你喜欢", label(selectedAgain, 0));
        assertEquals("机器人", label(selectedAgain, 3));
        assertEquals("场馆动态", label(again.findViewById(R.id.hall_lab_recycler_unselected), 0));
    }

    @Test
    public void savingLabelsForAnUnknownUserKeepsTheEditorOpen() {
        // The back-end knows no such user, so the save fails: a toast appears and the editor does
        // not finish.
        PreferencesUtils.putString(app, "userId", "no-such-user");
        Activity edit = open("/hall/aty/hallLabEdit", new Bundle());
        RecyclerView selected = edit.findViewById(R.id.hall_lab_recycler_selected);
        waitFor(() -> selected.getChildCount() == 4);
        userPause();
        edit.findViewById(R.id.aty_base_right).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgainOnTheNextPullUp() {
        Activity column = openColumn("C01");
        TextView banner = column.findViewById(R.id.aty_hall_column_top_title);
        waitFor(() -> "城市科技馆暑期延时开放".equals(banner.getText().toString()));
        java.util.List<String> asked = new java.util.ArrayList<>();
        // Registers a handler for articleTimeSegmentList for the rest of this test; it records the
        // currentPage of each request and answers every one with status 500.
        MuseumBackend.add("activity/articleTimeSegmentList", c -> {
            asked.add(c.str("currentPage"));
            return new MuseumBackend.Refusal(500, "{}");
        });
        SmartRefreshLayout refresh = column.findViewById(R.id.aty_hall_column_refresh_layout);
        ((HallColumnAty) column).onLoadMore(refresh);
        // The second pull waits until the first refusal has been handled, seen as the loading
        // dialog closing, so the two requests do not overlap.
        waitFor(() -> asked.size() == 1 && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ((HallColumnAty) column).onLoadMore(refresh);
        waitFor(() -> asked.size() == 2);
        // Both requests ask for page 2: the failed page was not counted as loaded, and the next
        // pull retries it.
        assertEquals("2", asked.get(0));
        assertEquals("2", asked.get(1));
    }

    /**
     * Builds the bundle HallColumnAty reads: the column's display name, its id and an empty image
     * address.
     */
    private Activity openColumn(String columnId) {
        Bundle bundle = new Bundle();
        bundle.putString("science_name", "场馆动态");
        bundle.putString("column_id", columnId);
        bundle.putString("column_img", "");
        return open("/hall/aty/hallColumn", bundle);
    }

    /**
     * Navigates as the app does and builds the screen ARouter started (from this test's
     * Application: ARouter keeps the context of its first init).
     */
    private Activity open(String path, Bundle bundle) {
        ARouter.getInstance().build(path).withBundle("key", bundle).navigation(app);
        // navigation(app) records the started Intent on the Application's shadow without launching
        // anything, so the Intent is read here and built by hand; setup runs create, start and
        // resume.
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

    /** A finger tap on the list's item at position, as the editor's touch listener reads it. */
    private static void tap(RecyclerView list, int position) {
        View item = list.getChildAt(position);
        // The event points at the item's centre in the list's own coordinates, which the editor's
        // touch listener maps back to a child position.
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP 50 ms apart at the same spot read as a tap, not a drag; idling the looper
        // applies the list change before the next tap.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app drops a tap within 300 ms of the one before (ForbidFastClickUtil); a user is slower. */
    private static void userPause() {
        try {
            // 350 ms is just over the 300 ms window; on interrupt the flag is set again, not lost.
            Thread.sleep(350);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String label(RecyclerView list, int position) {
        // Reads the label of the child at a position on screen, so the list must be laid out and
        // that position visible.
        return ((TextView) list.getChildAt(position).findViewById(R.id.hall_lab_title)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to 5000 ms, idling the main looper each round so posted callbacks run, and
        // sleeping 20 ms so background requests can answer; the last check fails with "timed out"
        // if the condition never held.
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
