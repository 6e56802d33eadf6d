/*
 * The chart whose items get labels: it holds each item with its plot rectangle, and the world
 * bounds that every item's label is laid out in.
 */
package app.labeling;

import app.geom.Rect;
import app.reflect.Context;

import java.util.HashMap;
import java.util.Map;

public class Chart {
    private final Bounds worldBounds;
    private final Map rects = new HashMap();

    public Chart(Bounds worldBounds) {
        this.worldBounds = worldBounds;
    }

    public void add(Context item, Rect plotRect) {
        rects.put(item, plotRect);
    }

    public Bounds boundsOf(Context item) {
        return worldBounds;
    }

    public Rect rectOf(Context item) {
        return (Rect) rects.get(item);
    }

    public int itemCount() {
        return rects.size();
    }
}
