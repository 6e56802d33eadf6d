/*
 * A group node laid out as a table. peekTable and getTable give its table, or null when it has
 * none. horizontalInsets and verticalInsets copy the table's insets into an
 * InsetBox. abortFlag stays false.
 */
package graph.style;

import graph.view.NodeView;

final class TableGroupNode extends NodeView {

    static boolean abortFlag = false;

    private NodeTable table;

    TableGroupNode(double x, double y, double width, double height, NodeTable table) {
        super(x, y, width, height);
        this.table = table;
    }

    NodeTable getTable() {
        return table;
    }

    static NodeTable peekTable(TableGroupNode group) {
        return group.table;
    }

    static void horizontalInsets(NodeTable table, InsetBox box) {
        box.left = table.getInsets().left;
        box.right = table.getInsets().right;
    }

    static void verticalInsets(NodeTable table, InsetBox box) {
        box.top = table.getInsets().top;
        box.bottom = table.getInsets().bottom;
    }
}
