/*
 * Holds an application context, a LocationScene, a few counters and five Location lists, all
 * created empty. start and stop have empty bodies, so constructing this object only allocates
 * state, and no shown method reads or changes the lists afterwards.
 */
package com.torrerio.ar.arlayer;

import android.content.Context;
import android.location.Location;

import java.util.ArrayList;

class LocationManager2{

    private static final String TAG = "b";

    private Context context;
    private LocationScene locationScene;

    private float heading = 0;
    private int index = 0;
    private int maxSize = 25;

    private boolean started;
    private ArrayList<Location> locations;
    private ArrayList<Location> pendingLocations;
    private ArrayList<Location> ignoredLocations;
    private ArrayList<Location> nearbyLocations;
    private ArrayList<Location> visibleLocations;

    public LocationManager2(Context context, LocationScene locationScene) {
        // Only the application context is kept, so holding this object does not retain whatever
        // Activity or other context was passed in.
        this.context = context.getApplicationContext();
        this.locationScene = locationScene;

        // The object starts out not started, and nothing shown sets this flag to true.
        started = false;

        locations = new ArrayList<Location>();

        pendingLocations = new ArrayList<Location>();
        ignoredLocations = new ArrayList<Location>();
        nearbyLocations = new ArrayList<Location>();
        visibleLocations = new ArrayList<Location>();

    }

    public void start() {

    }

    public void stop() {

    }

}
