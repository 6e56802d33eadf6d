/*
 * Reads table node views: boundsOf copies a view's bounds into a new rectangle, and tableNodeOf
 * gives the view as a TableGroupNode, or null when it is none.
 */
package graph.style;

import graph.view.NodeView;

import java.awt.geom.Rectangle2D;

final class TableNodes {

    private TableNodes() {}

    static Rectangle2D boundsOf(NodeView node) {
        return new Rectangle2D.Double(node.getX(), node.getY(), node.getWidth(), node.getHeight());
    }

    static TableGroupNode tableNodeOf(NodeView node) {
        return node instanceof TableGroupNode ? (TableGroupNode) node : null;
    }
}
