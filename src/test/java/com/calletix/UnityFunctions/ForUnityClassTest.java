/*
 * Opens UnityPlayerActivity with the extras the AR button passes, then calls each ForUnityClass
 * entry point and checks the event the activity received last. Start navigation gives type 1
 * "startUnity" and stop gives type 4 "endUnity". StartOpen gives type 1 again and shows "1:
 * startUnity" as the first child of the content view.
 */
package com.calletix.UnityFunctions;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The Unity host's calls reach the Unity screen that the indoor map opens for AR navigation. */
@RunWith(RobolectricTestRunner.class)
public class ForUnityClassTest {

    @Test
    public void eachUnityCallReachesTheUnityScreen() {
        // The intent NaviMapView3 builds for the AR button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("startPos", "[1,2]");
        bundle.putString("AtUnity_NavigationCopy", "直行20米");
        intent.putExtras(bundle);
        // setup() runs the activity through resume, so it exists and can receive events before the
        // first ForUnityClass call.
        UnityPlayerActivity unity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();

        ForUnityClass.ForUnity_StartNavigation("{}");
        // Idling the main looper runs whatever the call queued there before the activity's last
        // event is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("startUnity", unity.getLastEvent().getMessage());
        assertEquals(1, unity.getLastEvent().getType());

        ForUnityClass.ForUnity_StopNavigation("{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("endUnity", unity.getLastEvent().getMessage());
        assertEquals(4, unity.getLastEvent().getType());

        ForUnityClass.ForUnity_StartOpen();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, unity.getLastEvent().getType());
        TextView shown = (TextView) ((ViewGroup) unity.findViewById(android.R.id.content)).getChildAt(0);
        // The shown text joins the event's type and message with ": ".
        assertEquals("1: startUnity", shown.getText().toString());
    }
}
