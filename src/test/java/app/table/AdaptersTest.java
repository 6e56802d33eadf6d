/*
 * The small adapters: DragEndAdapter, GraphFilter and NullPainter.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import b.reflect.Node;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class AdaptersTest {

    @Test
    void dragEndClearsOnlyTheObjectItWasMadeFor() {
	DragController controller = new DragController();
	DragItem item = new DragItem();
	DragController.setDragObject(controller, item);
	// The event is null, and the drag object is cleared because the controller still holds the
	// item this adapter was made with.
	new DragEndAdapter(controller, item).dragDropEnd(null);
	assertNull(DragController.getDragObject(controller));

	DragItem newer = new DragItem();
	DragController.setDragObject(controller, newer);
	// Now the controller holds a newer object, so an adapter made for the old item leaves it in
	// place.
	new DragEndAdapter(controller, item).dragDropEnd(null);
	assertSame(newer, DragController.getDragObject(controller));
    }

    @Test
    void graphFilterAsksTheAcceptor() {
	Graph graph = new Graph();
	Node node = new Node();
	Object[] seen = new Object[2];
	// The acceptor records the arguments it is given and accepts only the one node.
	GraphFilter filter = new GraphFilter((g, n) -> {
		seen[0] = g;
		seen[1] = n;
		return n == node;
	    }, graph);
	assertTrue(filter.matches(node));
	// The filter passes its own graph first and the tested node second.
	assertArrayEquals(new Object[] {graph, node}, seen);
	assertFalse(filter.matches(new Node()));
    }

    @Test
    void nullPainterDrawsNothing() {
	// A new TYPE_INT_ARGB image is fully transparent, every pixel 0, so any drawing would show as
	// a non-zero pixel.
	BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
	Graphics2D g = image.createGraphics();
	new NullPainter(null).paint(g, new GraphView());
	g.dispose();
	for (int x = 0; x < 8; x++)
	    for (int y = 0; y < 8; y++)
		assertEquals(0, image.getRGB(x, y));
    }
}
