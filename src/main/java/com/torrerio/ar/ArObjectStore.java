package com.torrerio.ar;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Objects grouped by a key (an image URI): several objects may wait for the same image.
 */
class ArObjectStore<T> {
    private final HashMap<String, ArrayList<T>> objects = new HashMap<>();

    public synchronized void put(String key, T object) {
        ArrayList<T> list = objects.get(key);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(key, list);
        }
        if (!list.contains(object)) {
            list.add(object);
        }
    }

    public void add(String key, T object) {
        put(key, object);
    }

    public synchronized ArrayList<T> get(String key) {
        return objects.get(key);
    }

    public synchronized ArrayList<T> remove(String key) {
        return objects.remove(key);
    }
}
