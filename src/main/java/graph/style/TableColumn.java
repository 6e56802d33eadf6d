/*
 * A column of a node table; its size is its width and its children are columns.
 */
package graph.style;

import java.util.List;

final class TableColumn extends TablePart {

    TableColumn(double width, graph.geom.Insets insets) {
        super(width, insets);
    }

    double getWidth() {
        return getSize();
    }

    List getChildColumns() {
        return children;
    }
}
