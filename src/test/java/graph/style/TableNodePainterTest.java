/*
 * Tests painting a node through TableNodePainter into an image.
 */
package graph.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import graph.geom.Insets;
import graph.view.LineStyle;
import graph.view.NodeView;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class TableNodePainterTest {

    private static final StyleProvider STYLE = new SimpleNodeStyle(new LineStyle(1, (byte) 0), Color.RED,
            Color.GREEN, new LineStyle(1, (byte) 0), Color.BLUE, Color.YELLOW);

    // Paints a node at 5, 5, 20, 20 with insets of 5; gives the pixels on row 15 at the outside, the
    // outer edge, the ring, the inner edge and the middle, then the ring's corner at 6, 6.
    private static String paint(boolean outlined, boolean visible) {
        BufferedImage image = new BufferedImage(30, 30, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        Stroke stroke = new BasicStroke(3);
        g.setStroke(stroke);
        g.setColor(Color.MAGENTA);
        NodeView node = new NodeView(5, 5, 20, 20);
        node.setVisible(visible);
        new TableNodePainter(outlined, STYLE, new Insets(5, 5, 5, 5)).paint(node, g);
        assertSame(stroke, g.getStroke());
        assertEquals(Color.MAGENTA, g.getColor());
        String s = "";
        for (int x : new int[] {3, 5, 7, 10, 15}) {
            s += Integer.toHexString(image.getRGB(x, 15)) + " ";
        }
        return s + Integer.toHexString(image.getRGB(6, 6));
    }

    @Test
    void fillingPainterFillsTheRingAndTheInside() {
        assertEquals("0 ff00ff00 ff00ff00 ffffff00 ffffff00 ff00ff00", paint(false, true));
    }

    @Test
    void outlinedPainterOnlyDraws() {
        assertEquals("0 ffff0000 0 ff0000ff 0 0", paint(true, true));
    }

    @Test
    void invisibleNodePaintsNothing() {
        assertEquals("0 0 0 0 0 0", paint(false, false));
    }
}
