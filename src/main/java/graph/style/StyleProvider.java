/*
 * Supplies the strokes and colors a node painter uses for each node; the painter skips any layer
 * whose getter returns null.
 */
package graph.style;

import graph.view.NodeView;

import java.awt.Color;
import java.awt.Stroke;

public interface StyleProvider {

    Stroke getLineStroke(NodeView node);

    Stroke getOuterStroke(NodeView node);

    Color getFillColor(NodeView node);

    Color getLineColor(NodeView node);

    Color getOuterColor(NodeView node);

    Color getBorderFill(NodeView node);
}
