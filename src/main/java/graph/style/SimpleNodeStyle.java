/*
 * A StyleProvider that gives every node the same strokes and colours: the outer line, its colour
 * and the border fill, then the inner line, its colour and the fill. Any of them may be null.
 */
package graph.style;

import graph.view.LineStyle;
import graph.view.NodeView;

import java.awt.Color;
import java.awt.Stroke;

public class SimpleNodeStyle implements StyleProvider {

    private final LineStyle outerStroke;
    private final Color outerColor;
    private final Color borderFill;
    private final LineStyle lineStroke;
    private final Color lineColor;
    private final Color fillColor;

    public SimpleNodeStyle(LineStyle outerStroke, Color outerColor, Color borderFill,
            LineStyle lineStroke, Color lineColor, Color fillColor) {
        this.outerStroke = outerStroke;
        this.outerColor = outerColor;
        this.borderFill = borderFill;
        this.lineStroke = lineStroke;
        this.lineColor = lineColor;
        this.fillColor = fillColor;
    }

    public Stroke getLineStroke(NodeView node) {
        return lineStroke;
    }

    public Stroke getOuterStroke(NodeView node) {
        return outerStroke;
    }

    public Color getFillColor(NodeView node) {
        return fillColor;
    }

    public Color getLineColor(NodeView node) {
        return lineColor;
    }

    public Color getOuterColor(NodeView node) {
        return outerColor;
    }

    public Color getBorderFill(NodeView node) {
        return borderFill;
    }
}
