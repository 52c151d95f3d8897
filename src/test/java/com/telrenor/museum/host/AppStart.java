/*
 * Walks the app's start under Robolectric, screen by screen, then saves a picture of where it
 * stopped. It starts the back-end and builds the launcher activity. It then loops: set up the
 * activity, let three seconds of main-looper time pass, optionally press agree on a showing policy
 * dialog, and take the next started intent from the application shadow's queue. The loop ends when
 * that queue is empty. The last activity and the latest dialog are then drawn into a 1080x1920
 * PNG.
 */
package com.telrenor.museum.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.sylarix.libutils.other.PreferencesUtils;
import com.sylarix.libutils.utils.FileUtil;
import com.telrenor.backend.MuseumBackend;
import com.telrenor.common.dialog.PolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host (README): the back-end stand-in on this machine, then the
 * manifest's Application and launcher activity, following each screen that the app opens, as far
 * as it goes by itself. Prints which screen is up and saves what it shows as a PNG
 * (-Dstart.png, default target/screen.png). -Dstart.later=true starts as a later start does (the
 * guide was seen); -Dstart.agree=true agrees to the privacy policy when it shows. Not part of the
 * test run; run by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("back-end: " + MuseumBackend.start());
        // the mounted storage and its Download folder, which a device has and Robolectric's storage lacks
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(FileUtil.getPath("download/")).mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the property is "true", ignoring case; an absent
        // property gives a first start.
        if (Boolean.getBoolean("start.later")) {
            // This must be stored before the launcher activity is set up; AppStartTest shows that
            // this value leads the splash screen on to MainActivity.
            PreferencesUtils.putString(app, "firstOpen", "false");
        }
        // A null launch intent skips the loop, leaving activity null.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, postCreate, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            activity = controller.get();
            System.out.println("screen: " + type.getName());
            // Advances the paused main looper's clock and runs each task due by then, so delayed
            // navigation fires: a task posted 2000 ms ahead runs, one 5000 ms ahead does not.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The latest dialog may belong to an earlier screen, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (Boolean.getBoolean("start.agree") && dialog instanceof PolicyDialog && dialog.isShowing()) {
                dialog.findViewById(com.telrenor.common.R.id.dialog_policy_right).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Each call removes one intent from the queue of started activities; an empty queue
            // gives null and ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
            // An intent with no component names no class to build here, so it is printed and
            // skipped.
            while (intent != null && intent.getComponent() == null) {
                System.out.println("not followed (no screen of this app): " + intent);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        // A relative path resolves against the working directory.
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        save(activity, ShadowDialog.getLatestDialog(), png);
        System.out.println("up: " + activity.getClass().getName()
                + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? " with " + ShadowDialog.getLatestDialog().getClass().getName() : "")
                + ", picture: " + png.getAbsolutePath());
        MuseumBackend.stop();
    }

    private static void save(Activity activity, Dialog dialog, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = 1080;
        int height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(decor, canvas, width, height);
        if (dialog != null && dialog.isShowing()) {
            // Alpha 0x99 (153 of 255, about 60%) of black dims the activity behind the dialog.
            canvas.drawColor(0x99000000);
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog is exactly 90% wide (972 px) and at most the full height.
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
            // save and restore keep the translation from outliving the dialog's drawing.
            canvas.save();
            // x = 1080/20 = 54 px, which centres the 972 px dialog horizontally; a 600 px tall
            // dialog gets y = (1920-600)/2 = 660.
            canvas.translate(width / 20f, (height - dialogView.getMeasuredHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        // getAbsoluteFile keeps getParentFile from returning null for a bare name such as
        // "screen.png".
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Forces the view to exactly width by height at the origin before drawing, so it is drawn at
     * the picture's size.
     */
    private static void draw(View view, Canvas canvas, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(canvas);
    }
}
