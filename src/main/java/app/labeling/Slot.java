/*
 * Where a label sits: its strategy, its key, its box (polygon) and the size that box covers.
 */
package app.labeling;

import app.geom.OrientedBox;
import app.geom.Size;

public interface Slot {
    Strategy strategy();

    Object key();

    OrientedBox polygon();

    Size size();
}
