// Stand-in for Unity's player activity (com.unity3d.player): no Unity engine runs here. Like the
// exported host's activity it listens on EventBus for the app's EventArBean messages (the ones the
// real host hands to the Unity scene) and keeps the last one, shown as text in place of the scene.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.calletix.UnityFunctions.EventArBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnityPlayerActivity extends Activity {
    protected TextView mUnityPlayer;
    private EventArBean lastEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new TextView(this);
        Bundle extras = getIntent().getExtras();
        mUnityPlayer.setText(extras != null ? "Unity: " + extras.getString("AtUnity_NavigationCopy") : "Unity");
        setContentView(mUnityPlayer);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventArBean event) {
        lastEvent = event;
        mUnityPlayer.setText(event.getType() + ": " + event.getMessage());
    }

    public EventArBean getLastEvent() {
        return lastEvent;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
