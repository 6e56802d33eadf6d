/*
 * A Strategy for a label that stays where it is: every box gets the same key, fit leaves the box
 * as it is, and layout gives the slot's current box as its one placement.
 */
package app.labeling;

import app.geom.OrientedBox;
import app.reflect.PlacementList;

public class FixedStrategy implements Strategy {
    private static final Object KEY = "fixed";

    public Object defaultKey() {
        return KEY;
    }

    public Object sample(OrientedBox box, Bounds bounds) {
        return KEY;
    }

    public OrientedBox fit(OrientedBox box, Bounds bounds, Object key) {
        return box;
    }

    public PlacementList layout(Slot slot, Bounds bounds) {
        PlacementList result = new PlacementList();
        result.add(new Placement(slot.polygon(), slot.key(), slot, false));
        return result;
    }
}
