/*
 * A row of a node table; its size is its height and its children are rows.
 */
package graph.style;

import java.util.List;

final class TableRow extends TablePart {

    TableRow(double height, graph.geom.Insets insets) {
        super(height, insets);
    }

    double getHeight() {
        return getSize();
    }

    List getChildRows() {
        return children;
    }
}
