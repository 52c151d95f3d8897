/*
 * A frame that holds the location button and tracks the latest position reported by the map
 * controller. setController registers a location callback and also seeds mCurrentPoint from the
 * last known location, so the field has a value before the first update arrives. Both paths store
 * the node only through setLocation. In debug-map mode, a long press restarts the simulated
 * location.
 */
package com.torrerio.dnavi.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.a3dnavi.R;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.dnavi.mapcontroller.SimulateLocation;
import com.torrerio.dnavi.mapcontroller.controller.ILocationCallback;
import com.torrerio.imb.appconfig.Logger;

public class CtrlLocation extends FrameLayout {

    private PathNode mCurrentPoint;
    View mBtnLocation;

    public CtrlLocation(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CtrlLocation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CtrlLocation(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CtrlLocation(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mapctrl_location, this, true);

        mBtnLocation = findViewById(R.id.btn_location);
    }

    public void setController(IMapController controller) {

        // Updates from the controller's location module replace mCurrentPoint through setLocation
        // each time a new location arrives.
        controller.getLocation().setLocationCallback(new ILocationCallback() {
            @Override
            public void onLocationChanged(PathNode location) {
                setLocation(location);
            }
        });

        // Seeds the point right away instead of waiting for the first callback.
        setLocation(controller.getLocation().getLastLocation());

        if (Logger.isDebugMapEnable()) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Stopping first ends any simulation already running before a new one starts;
                    // returning true consumes the long press, so no click follows it.
                    SimulateLocation.getInstance().stop();
                    SimulateLocation.getInstance().start();
                    return true;
                }
            });
        }
    }

    /**
     * Only stores the node; nothing in this class draws it or reacts to it.
     */
    public void setLocation(PathNode node) {
        mCurrentPoint = node;
    }
}
