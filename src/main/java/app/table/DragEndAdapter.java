/*
 * Clears a DragController's current drag object when a drag operation ends, but only if it is
 * still the object this listener was made for.
 */
package app.table;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

/**
 * Listener to be notified if the current drag action terminates.<p>
 */
class DragEndAdapter extends DragSourceAdapter {

    // owner instance
    private final DragController owner;
    // drag object this listener was created for
    private final DragItem expected;

    DragEndAdapter(final DragController owner, final DragItem obj) {
	this.owner = owner;
	this.expected = obj;
    }

    public void dragDropEnd(DragSourceDropEvent evt) {
	// The identity check keeps a listener from an earlier drag from clearing a newer drag object.
	if (DragController.getDragObject(owner) == expected) {
	    // Reset information
	    DragController.setDragObject(owner, null);
	}
    }
}
