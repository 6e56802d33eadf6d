/*
 * One candidate place for a label: its box, the strategy key it was made with, the slot it
 * belongs to, and a flag (every caller passes false).
 */
package app.labeling;

import app.geom.OrientedBox;

public class Placement {
    private final OrientedBox box;
    private final Object key;
    private final Slot slot;
    private final boolean flag;

    public Placement(OrientedBox box, Object key, Slot slot, boolean flag) {
        this.box = box;
        this.key = key;
        this.slot = slot;
        this.flag = flag;
    }

    public OrientedBox box() {
        return box;
    }
}
