/*
 * Base of the painters: each is made with its parent painter (or null) and paints into a
 * Graphics2D for a GraphView.
 */
package app.table;

import java.awt.Graphics2D;

abstract class Painter {

    final Painter parent;

    Painter(final Painter parent) {
	this.parent = parent;
    }

    abstract void paint(Graphics2D gfx, GraphView view);
}
