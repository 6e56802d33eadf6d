/*
 * Paints a table node in up to three layers from a StyleProvider and insets supplied by a
 * subclass: an outer outline or a border ring, an inner outline, and a fill. Outlined painters
 * draw only strokes and the others only fill. paint wraps the work in prepareGraphics and
 * restoreGraphics.
 */
package graph.style;

import graph.view.NodeView;
import graph.view.NodePainterSupport;

import java.awt.Graphics2D;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

abstract class AbstractNodePainter extends NodePainterSupport {

    /**
     * Fixed at construction, it selects stroke drawing over filling in every step of paintNode.
     */
    private final boolean outlined;

    AbstractNodePainter(boolean outlined) {
        this.outlined = outlined;
    }

    public void paint(NodeView node, Graphics2D g) {
        if (node.isVisible() == false) {
            return;
        }
        // restoreGraphics runs in finally, so the Graphics2D settings are restored even if
        // painting throws.
        prepareGraphics(g);
        try {
            paintNode(node, g, false);
        } finally {
            restoreGraphics(g);
        }
    }

    protected void paintNode(NodeView node, Graphics2D g, boolean selected) {
        boolean aborted = TableGroupNode.abortFlag;
        Rectangle2D rect = TableNodes.boundsOf(node);
        double x = rect.getX();
        double y = rect.getY();
        double width = rect.getWidth();
        double height = rect.getHeight();
        TableGroupNode nodeWrapper = TableNodes.tableNodeOf(node);
        StyleProvider style = getNodeStyle(node);
        graph.geom.Insets insets = getInsets(node);
        // The border step runs only when an inset is positive and there is either a border fill or
        // both an outer stroke and an outer color.
        if ((insets.top > 0.0 || insets.left > 0.0 || insets.bottom > 0.0
                || insets.right > 0.0)
                && (style.getBorderFill(nodeWrapper) != null || (style.getOuterStroke(nodeWrapper) != null
                        && style.getOuterColor(nodeWrapper) != null))) {
            double insetX = x + insets.left;
            double insetY = y + insets.top;
            double insetWidth = width - insets.left - insets.right;
            double insetHeight = height - insets.top - insets.bottom;
            borderPaint:
            {
                if (outlined) {
                    // An outlined painter missing its outer stroke or color skips the whole border
                    // block, border fill included. With abortFlag clear, drawing the outline also
                    // ends the block.
                    if (style.getOuterStroke(nodeWrapper) == null || style.getOuterColor(nodeWrapper) == null) {
                        break borderPaint;
                    }
                    rect.setFrame(x, y, width, height);
                    g.setStroke(style.getOuterStroke(nodeWrapper));
                    g.setColor(style.getOuterColor(nodeWrapper));
                    g.draw(rect);
                    if (!aborted) {
                        break borderPaint;
                    }
                }
                if (style.getBorderFill(nodeWrapper) != null) {
                    // The ring is the full bounds minus the inner rectangle. Example: bounds
                    // 0,0,100,50 with insets of 5 give an inner rectangle of 5,5,90,40 and a ring
                    // of 5000 - 3600 = 1400 square units.
                    Area borderArea = new Area(rect);
                    rect.setFrame(insetX, insetY, insetWidth, insetHeight);
                    borderArea.subtract(new Area(rect));
                    g.setColor(style.getBorderFill(nodeWrapper));
                    g.fill(borderArea);
                }
            }
            // From here on rect is the inner rectangle, so the line and the fill stay inside the
            // border.
            rect.setFrame(insetX, insetY, insetWidth, insetHeight);
        }
        if (outlined) {
            // Outlined painters draw the inner rectangle with the line style, and with abortFlag
            // clear they return before any fill.
            if (style.getLineStroke(nodeWrapper) == null || style.getLineColor(nodeWrapper) == null) {
                return;
            }
            g.setStroke(style.getLineStroke(nodeWrapper));
            g.setColor(style.getLineColor(nodeWrapper));
            g.draw(rect);
            if (!aborted) {
                return;
            }
        }
        if (style.getFillColor(nodeWrapper) != null) {
            g.setColor(style.getFillColor(nodeWrapper));
            g.fill(rect);
        }
    }

    abstract StyleProvider getNodeStyle(NodeView node);

    abstract graph.geom.Insets getInsets(NodeView node);
}
