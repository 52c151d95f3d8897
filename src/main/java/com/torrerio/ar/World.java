package com.torrerio.ar;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The AR world: the user's geographic position, the object lists by type, and their images.
 * Removed objects leave their lists when the renderer next calls forceProcessRemoveQueue, so a
 * frame in progress keeps them.
 */
class World {
    private final Context context;
    private final BitmapCache bitmapCache;
    private final List<ArObjectList> arObjectLists = new ArrayList<>();
    private final List<ArObject> removeQueue = new ArrayList<>();
    private double latitude;
    private double longitude;
    private double altitude;

    public World(Context context) {
        this.context = context;
        this.bitmapCache = new BitmapCache(context);
    }

    public Context getContext() {
        return context;
    }

    public BitmapCache getBitmapCache() {
        return bitmapCache;
    }

    public void setGeoPosition(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public synchronized List<ArObjectList> getArObjectLists() {
        return arObjectLists;
    }

    /**
     * Adds the object to the list of its type, made (with the given default image) if there is
     * none yet.
     */
    public synchronized void addArObject(ArObject object, int type, String defaultImageUri) {
        for (ArObjectList list : arObjectLists) {
            if (list.getType() == type) {
                list.add(object);
                return;
            }
        }
        ArObjectList list = new ArObjectList(type, defaultImageUri);
        list.add(object);
        arObjectLists.add(list);
    }

    public synchronized void removeArObject(ArObject object) {
        removeQueue.add(object);
    }

    public synchronized void forceProcessRemoveQueue() {
        for (ArObject object : removeQueue) {
            for (ArObjectList list : arObjectLists) {
                list.remove(object);
            }
        }
        removeQueue.clear();
    }

    /**
     * Adds to out every visible object within maxDistance whose square the ray goes through.
     */
    public synchronized void getArObjectsCollideRay(Ray ray, ArrayList<ArObject> out, float maxDistance) {
        for (ArObjectList list : arObjectLists) {
            for (int i = 0; i < list.size(); i++) {
                ArObject object = list.get(i);
                if (!object.isVisible() || object.getDistanceFromUser() > maxDistance) {
                    continue;
                }
                RayQuadIntersector square = new RayQuadIntersector(object.getBottomLeft(), object.getBottomRight(),
                        object.getTopRight(), object.getTopLeft());
                if (square.intersect(ray) != null) {
                    out.add(object);
                }
            }
        }
    }

    /**
     * Sorts the objects nearest to the user first and returns the same list.
     */
    public static ArrayList<ArObject> sortGeoObjectByDistanceFromCenter(ArrayList<ArObject> objects) {
        Collections.sort(objects, new Comparator<ArObject>() {
            @Override
            public int compare(ArObject a, ArObject b) {
                return Double.compare(a.getDistanceFromUser(), b.getDistanceFromUser());
            }
        });
        return objects;
    }
}
