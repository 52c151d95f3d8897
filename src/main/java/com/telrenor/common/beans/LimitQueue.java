package com.telrenor.common.beans;

import java.util.LinkedList;

/**
 * A queue that holds at most limit elements: offering to a full queue drops the oldest one.
 */
public class LimitQueue<E> extends LinkedList<E> {

    private final int limit;

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean offer(E e) {
        if (size() >= limit) {
            poll();
        }
        return super.offer(e);
    }

    public int getLimit() {
        return limit;
    }
}
