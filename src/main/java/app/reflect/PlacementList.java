/*
 * A list of Placements, walked and pruned through the PlacementIterator that cursor gives.
 */
package app.reflect;

import app.labeling.Placement;

import java.util.ArrayList;
import java.util.List;

public class PlacementList {
    private final List items = new ArrayList();

    public void add(Placement placement) {
        items.add(placement);
    }

    public void addAll(PlacementList other) {
        items.addAll(other.items);
    }

    public PlacementIterator cursor() {
        return new PlacementIterator(items.iterator());
    }
}
