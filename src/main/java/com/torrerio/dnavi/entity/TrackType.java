package com.torrerio.dnavi.entity;

/**
 * Track report kinds: the user entered or left an element's area. The id is what the back-end
 * receives as onState.
 */
public enum TrackType {
    entering(1),
    leaving(0);

    private final int id;

    TrackType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
