/*
 * Drives ARAty under Robolectric with the extras built in open, checking two outcomes. An empty
 * path makes the screen start a download, which ends in a CommonDialog, while a visit record with
 * isAr "1" reaches the back-end's shared visits/EX1 list. A non-empty path skips the download and
 * shows the case-load error. setUp starts MuseumBackend before each test and tearDown stops it
 * after. open calls the GL renderer's first two callbacks itself, since no GL thread runs them
 * here.
 */
package com.telrenor.common.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.baidu.ar.ARType;
import com.sylarix.reality.R;
import com.telrenor.backend.MuseumBackend;
import com.telrenor.common.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The AR case screen on a device without an AR engine, opened with the extras ExhibitsDetailsAty gives it. */
@RunWith(RobolectricTestRunner.class)
public class ARAtyTest {

    @Before
    public void setUp() {
        MuseumBackend.start();
    }

    @After
    public void tearDown() {
        MuseumBackend.stop();
    }

    @Test
    public void caseNotInTheCloudEndsInErrorDialogAndVisitIsRecorded() {
        // An empty path means no case on the device, so the title tip reads begin_download
        // straight after setup, before any queued looper task runs.
        ARAty aty = open("");
        TextView tips = aty.findViewById(R.id.bdar_titlebar_tips);
        assertEquals(aty.getString(R.string.begin_download), tips.getText().toString());

        // Running the main looper's queued tasks delivers the download's failure, which shows the
        // dialog checked next.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog);
        assertTrue(dialog.isShowing());
        assertEquals("AR资源不存在", ((TextView) dialog.findViewById(com.telrenor.common.R.id.dialog_common_title)).getText().toString());

        // The visit record reaches the store off the main thread, so this polls up to 100 rounds
        // of 50 ms looper time plus 50 ms real sleep, about ten seconds at most, until visits/EX1
        // has an entry; if none arrives, getJSONObject(0) below fails the test.
        for (int i = 0; i < 100 && MuseumBackend.store().shared("visits/EX1").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the polling early and leaves the outcome to the assertion
                // below.
                break;
            }
        }
        assertEquals("1", MuseumBackend.store().shared("visits/EX1").getJSONObject(0).getString("isAr"));
    }

    @Test
    public void localCaseLoadsWithoutDownloadAndReportsTheEngineFailure() {
        // A non-empty path is taken as a case already on the device, so the tip moves straight to
        // the engine's load error once the looper has run.
        ARAty aty = open("/sdcard/ardata/case1");
        shadowOf(Looper.getMainLooper()).idle();
        TextView tips = aty.findViewById(R.id.bdar_titlebar_tips);
        assertEquals(aty.getString(R.string.loadcase_error), tips.getText().toString());

        // record_finish closes the screen with RESULT_OK even though the case never loaded.
        aty.findViewById(R.id.record_finish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertTrue(aty.isFinishing());
    }

    /** Opens ARAty as ExhibitsDetailsAty.startARAty does and runs the GL surface's first callbacks. */
    private ARAty open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARAty.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", "10301556");
        bundle.putString("type", ARType.VO.toString());
        bundle.putString("path", path);
        bundle.putString("exhibitsId", "EX1");
        intent.putExtras(bundle);
        ARAty aty = Robolectric.buildActivity(ARAty.class, intent).setup().get();
        GLSurfaceView surface = aty.findViewById(R.id.glSurfaceView);
        // GLSurfaceView keeps its renderer in the private mRenderer field, read here by
        // reflection; creating the surface and sizing it to 1080x1920 runs the work the GL thread
        // would do first.
        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(surface, "mRenderer");
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
        return aty;
    }
}
