/*
 * A column or row of a node table: its size, its insets (or null), and the parts nested in it.
 * setSize keeps sizes at 0 or more, so a part asked to shrink below 0 keeps 0.
 */
package graph.style;

import java.util.ArrayList;
import java.util.List;

abstract class TablePart {

    final List children = new ArrayList();
    private final graph.geom.Insets insets;
    private double size;

    TablePart(double size, graph.geom.Insets insets) {
        this.size = size;
        this.insets = insets;
    }

    double getSize() {
        return size;
    }

    void setSize(double size) {
        this.size = Math.max(0.0, size);
    }

    graph.geom.Insets getInsets() {
        return insets;
    }
}
