/*
 * Base of node painters: prepareGraphics keeps the stroke and colour of a Graphics2D before
 * painting changes them, and restoreGraphics puts them back.
 */
package graph.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;

public abstract class NodePainterSupport {

    private Stroke savedStroke;
    private Color savedColor;

    protected void prepareGraphics(Graphics2D g) {
        savedStroke = g.getStroke();
        savedColor = g.getColor();
    }

    protected void restoreGraphics(Graphics2D g) {
        g.setStroke(savedStroke);
        g.setColor(savedColor);
    }
}
