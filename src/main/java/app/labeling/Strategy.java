/*
 * How a label box is placed: sample picks a key for a box, fit moves a box to where the key puts
 * it within the bounds, and layout gives the candidate placements for a slot.
 */
package app.labeling;

import app.geom.OrientedBox;
import app.reflect.PlacementList;

public interface Strategy {
    Object defaultKey();

    Object sample(OrientedBox box, Bounds bounds);

    OrientedBox fit(OrientedBox box, Bounds bounds, Object key);

    PlacementList layout(Slot slot, Bounds bounds);
}
