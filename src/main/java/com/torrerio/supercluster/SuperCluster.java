package com.torrerio.supercluster;

import androidx.annotation.NonNull;

import com.torrerio.data.Point2D;
import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.PathNode;
import com.torrerio.supercluster.node.Cluster;
import com.torrerio.supercluster.node.MainCluster;
import com.torrerio.supercluster.node.PointCluster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Point clustering of the elements of one floor. At each zoom from maxZoom down to minZoom the
 * points of the zoom above are merged greedily: everything within radius pixels (of a tile of
 * extent pixels) of a point joins it into a cluster at their mean position. mapBoundChanged
 * reports what became visible (onAddClusters) and what went away (onRemoveCluster) since the
 * last call. Cluster ids are (first member index << 5) + zoom + 1; points keep their index.
 */
public class SuperCluster {

    public interface OnClusterListener {
        void onAddClusters(@NonNull List<MainCluster> clusters);

        void onRemoveCluster(@NonNull List<MainCluster> clusters);
    }

    private final double radius;
    private final int extent;
    private final int minZoom;
    private final int maxZoom;
    private final List<ElementCoor> points;
    private final Map<Integer, List<MainCluster>> levels = new HashMap<>();
    private final Map<Integer, MainCluster> shown = new HashMap<>();
    private OnClusterListener listener;

    public SuperCluster(double radius, int extent, int minZoom, int maxZoom, int nodeSize, List<ElementCoor> points) {
        this.radius = radius;
        this.extent = extent;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.points = points;
        List<MainCluster> level = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            Point2D p = position(points.get(i));
            if (p != null) {
                level.add(new PointCluster(p.getX(), p.getY(), maxZoom + 1, i, -1, points.get(i)));
            }
        }
        levels.put(maxZoom + 1, level);
        for (int z = maxZoom; z >= minZoom; z--) {
            level = cluster(level, z);
            levels.put(z, level);
        }
    }

    public void setOnClusterListener(OnClusterListener listener) {
        this.listener = listener;
    }

    private static Point2D position(ElementCoor coor) {
        PathNode node = coor.getPathNode();
        return node == null ? null : node.getPoint2D();
    }

    private static double lngX(double lng) {
        return lng / 360 + 0.5;
    }

    private static double latY(double lat) {
        double sin = Math.sin(lat * Math.PI / 180);
        double y = 0.5 - 0.25 * Math.log((1 + sin) / (1 - sin)) / Math.PI;
        return y < 0 ? 0 : y > 1 ? 1 : y;
    }

    private List<MainCluster> cluster(List<MainCluster> below, int zoom) {
        double r = radius / (extent * Math.pow(2, zoom));
        List<MainCluster> result = new ArrayList<>();
        boolean[] used = new boolean[below.size()];
        for (int i = 0; i < below.size(); i++) {
            if (used[i]) {
                continue;
            }
            used[i] = true;
            MainCluster p = below.get(i);
            List<MainCluster> members = new ArrayList<>();
            members.add(p);
            for (int j = i + 1; j < below.size(); j++) {
                MainCluster q = below.get(j);
                if (!used[j] && Math.hypot(lngX(q.getX()) - lngX(p.getX()), latY(q.getY()) - latY(p.getY())) <= r) {
                    used[j] = true;
                    members.add(q);
                }
            }
            if (members.size() == 1) {
                result.add(p);
                continue;
            }
            double sx = 0, sy = 0;
            int count = 0;
            ArrayList<Point2D> corners = new ArrayList<>();
            for (MainCluster m : members) {
                int n = m.getNumPoints() != null ? m.getNumPoints() : 1;
                sx += m.getX() * n;
                sy += m.getY() * n;
                count += n;
                if (m.getBound() != null) {
                    corners.add(new Point2D(m.getBound().getLeft(), m.getBound().getTop()));
                    corners.add(new Point2D(m.getBound().getRight(), m.getBound().getBottom()));
                } else {
                    corners.add(m.getPoint2D());
                }
            }
            int first = p.getIndex() != null ? p.getIndex() : (p.getId() >> 5);
            result.add(new Cluster(sx / count, sy / count, (first << 5) + zoom + 1, count,
                    new GeoBound(corners), p.getElementCoor()));
        }
        return result;
    }

    /**
     * @param bbox [left, bottom, right, top] in longitude and latitude
     * @param zoom map zoom level, limited to minZoom..maxZoom + 1
     */
    public void mapBoundChanged(double[] bbox, int zoom) {
        int z = Math.max(minZoom, Math.min(maxZoom + 1, zoom));
        Map<Integer, MainCluster> now = new HashMap<>();
        for (MainCluster c : levels.get(z)) {
            if (c.getX() >= bbox[0] && c.getX() <= bbox[2] && c.getY() >= bbox[1] && c.getY() <= bbox[3]) {
                now.put(c.getKey(), c);
            }
        }
        List<MainCluster> removed = new ArrayList<>();
        for (Map.Entry<Integer, MainCluster> e : shown.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                removed.add(e.getValue());
            }
        }
        List<MainCluster> added = new ArrayList<>();
        for (Map.Entry<Integer, MainCluster> e : now.entrySet()) {
            if (!shown.containsKey(e.getKey())) {
                added.add(e.getValue());
            }
        }
        shown.clear();
        shown.putAll(now);
        if (listener != null) {
            if (!removed.isEmpty()) {
                listener.onRemoveCluster(removed);
            }
            if (!added.isEmpty()) {
                listener.onAddClusters(added);
            }
        }
    }

    /** Forgets what was shown, so the next mapBoundChanged adds everything visible again. */
    public void clearLastCluster() {
        shown.clear();
    }
}
