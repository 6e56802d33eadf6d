/*
 * A Slot whose strategy, key and polygon are set one by one. Its size is its polygon's: the width
 * and height of the axis-aligned area the polygon's corners span.
 */
package app.labeling;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Size;

public class SlotImpl implements Slot {
    private Strategy strategy;
    private Object key;
    private OrientedBox polygon;

    public Strategy strategy() {
        return strategy;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public Object key() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public OrientedBox polygon() {
        return polygon;
    }

    public void setPolygon(OrientedBox polygon) {
        this.polygon = polygon;
    }

    public Size size() {
        Point[] corners = OrientedBox.corners(polygon);
        double minX = corners[0].x, maxX = minX, minY = corners[0].y, maxY = minY;
        for (int i = 1; i < corners.length; i++) {
            minX = Math.min(minX, corners[i].x);
            maxX = Math.max(maxX, corners[i].x);
            minY = Math.min(minY, corners[i].y);
            maxY = Math.max(maxY, corners[i].y);
        }
        return new Size(maxX - minX, maxY - minY);
    }
}
