/*
 * Painter subclass whose paint draws nothing, only passing the parent on to Painter.
 */
package app.table;

import java.awt.Graphics2D;

/**
 * A {@link Painter} implementation that does nothing
 * when asked to paint.
 */
final class NullPainter extends Painter {

    NullPainter(final Painter parent) {
	super(parent);
    }

    public void paint(final Graphics2D gfx, final GraphView parent) {
    }

}
