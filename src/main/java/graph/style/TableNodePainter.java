/*
 * The node painter callers create: it paints every node with the StyleProvider and the insets it
 * was given, outlined or filled as chosen.
 */
package graph.style;

import graph.view.NodeView;

final class TableNodePainter extends AbstractNodePainter {

    private final StyleProvider style;
    private final graph.geom.Insets insets;

    TableNodePainter(boolean outlined, StyleProvider style, graph.geom.Insets insets) {
        super(outlined);
        this.style = style;
        this.insets = insets;
    }

    StyleProvider getNodeStyle(NodeView node) {
        return style;
    }

    graph.geom.Insets getInsets(NodeView node) {
        return insets;
    }
}
