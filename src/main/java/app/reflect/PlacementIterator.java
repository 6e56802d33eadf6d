/*
 * Walks a PlacementList; remove takes the placement last given by next out of the list.
 */
package app.reflect;

import java.util.Iterator;

public class PlacementIterator {
    private final Iterator items;

    PlacementIterator(Iterator items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public Object next() {
        return items.next();
    }

    public void remove() {
        items.remove();
    }
}
