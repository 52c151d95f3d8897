// Stand-in for the GIS engine (com.torrerio.data): plain geometry holders and a licence state that answers as a machine without a licence.
package com.torrerio.data;

import java.util.ArrayList;

public class Point2Ds {
    private final ArrayList<Point2D> items = new ArrayList<>();

    public int add(Point2D p) {
        items.add(p);
        return items.size() - 1;
    }

    public int getCount() { return items.size(); }
    public Point2D getItem(int index) { return items.get(index); }
    public void clear() { items.clear(); }
}
