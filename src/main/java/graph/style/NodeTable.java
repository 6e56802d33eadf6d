/*
 * The table of a table group node: its outermost columns and rows, and the insets around them.
 */
package graph.style;

import java.util.ArrayList;
import java.util.List;

final class NodeTable {

    private final List columns = new ArrayList();
    private final List rows = new ArrayList();
    private final graph.geom.Insets insets;

    NodeTable(graph.geom.Insets insets) {
        this.insets = insets;
    }

    List getColumns() {
        return columns;
    }

    List getRows() {
        return rows;
    }

    graph.geom.Insets getInsets() {
        return insets;
    }
}
