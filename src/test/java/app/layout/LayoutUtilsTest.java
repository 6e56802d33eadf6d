/*
 * Checks LayoutUtils.layoutAll: the current box alone, the grid around the plot rectangle and its
 * row caps, the refit under the previous strategy, and a moving strategy's own layout.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geom.OrientedBox;
import app.geom.Rect;
import app.labeling.BasicBounds;
import app.labeling.Bounds;
import app.labeling.Chart;
import app.labeling.FixedStrategy;
import app.labeling.Placement;
import app.labeling.Slot;
import app.labeling.SlotImpl;
import app.labeling.Strategy;
import app.reflect.Context;
import app.reflect.PlacementIterator;
import app.reflect.PlacementList;
import org.junit.jupiter.api.Test;

class LayoutUtilsTest {
    private final Context item = new Context();

    /** Moves every box 5 along x and lays out with its own list. */
    static class Shift implements Strategy {
        /**
         * layout returns this same list, so a test can fill it and then check by identity that
         * layoutAll hands it back.
         */
        final PlacementList own = new PlacementList();

        public Object defaultKey() { return "k"; }

        public Object sample(OrientedBox b, Bounds w) { return "k"; }

        /**
         * Only x moves, by 5, which is why later checks expect 200 + 5 = 205 and -24 + 5 = -19.
         */
        public OrientedBox fit(OrientedBox b, Bounds w, Object k) {
            return new OrientedBox(b.x() + 5, b.y(), b.width(), b.height(), b.axisX(), b.axisY());
        }

        public PlacementList layout(Slot s, Bounds w) { return own; }
    }

    /**
     * Counts the placements by walking the cursor, calling next() in the loop update.
     */
    private static int count(PlacementList list) {
        int n = 0;
        for (PlacementIterator it = list.cursor(); it.hasNext(); it.next())
            n++;
        return n;
    }

    private static OrientedBox first(PlacementList list) {
        return ((Placement) list.cursor().next()).box();
    }

    /**
     * The first item gets a plot rectangle 100 wide with the given height; every other item is a
     * 1x1 filler that only raises the item count, which the row-cap test varies.
     */
    private Chart chart(double plotHeight, int items) {
        Chart chart = new Chart(new BasicBounds(-500, -500, 2000, 2000));
        chart.add(item, new Rect(0, 0, 100, plotHeight));
        for (int i = 1; i < items; i++)
            chart.add(new Context(), new Rect(0, 0, 1, 1));
        return chart;
    }

    private static SlotImpl slot(Strategy s) {
        SlotImpl slot = new SlotImpl();
        slot.setStrategy(s);
        // Every slot starts from a 20x10 box at (200, 300) with axis (0, -1).
        slot.setPolygon(new OrientedBox(200, 300, 20, 10, 0, -1));
        return slot;
    }

    @Test
    void fixedStrategyGivesCurrentBoxOrGrid() {
        Chart chart = chart(100, 1);
        FixedStrategy fixed = new FixedStrategy();
        SlotImpl slot = slot(fixed);
        // With the last argument true only the slot's current box comes back, so the list holds
        // one placement.
        assertEquals(1, count(LayoutUtils.layoutAll(chart, item, slot, null, true)));
        PlacementList grid = LayoutUtils.layoutAll(chart, item, slot, fixed, false);
        // 34 is 2 * 10 + 14, the same form the row-cap cases below check.
        assertEquals(34, count(grid));
        // x -24..-4, y 0..10
        assertTrue(OrientedBox.nearlyEquals(first(grid), new OrientedBox(-24, 10, 20, 10, 0, -1), 1e-9));
        // A separate FixedStrategy instance as the fourth argument gives the same 34, so the count
        // does not hinge on passing the slot's own strategy object.
        assertEquals(34, count(LayoutUtils.layoutAll(chart, item, slot, new FixedStrategy(), false)));
    }

    @Test
    void sideRowsCappedByItemCount() {
        // Each pair is an item count and the cap it should give; the total is 2 * cap + 14, so 100
        // items give 44 and 501 give 24, with both sides of the 100/101 and 500/501 boundaries
        // tested.
        int[][] cases = {{100, 15}, {101, 10}, {500, 10}, {501, 5}};
        for (int[] c : cases)
            assertEquals(2 * c[1] + 14,
                    count(LayoutUtils.layoutAll(chart(1000, c[0]), item, slot(new FixedStrategy()), null, false)));
    }

    @Test
    void movingStrategyUsesOwnLayoutAndRefits() {
        Chart chart = chart(100, 1);
        Shift shift = new Shift();
        SlotImpl slot = slot(shift);
        // This placement goes into Shift's own list so that it can be recognised by identity in
        // the result.
        Placement own = new Placement(new OrientedBox(1, 2, 3, 4, 1, 0), "k", slot, false);
        shift.own.add(own);
        PlacementList result = LayoutUtils.layoutAll(chart, item, slot, null, false);
        assertEquals(1, count(result));
        // assertSame shows that the list from Shift.layout is passed through rather than rebuilt.
        assertSame(own, result.cursor().next());
        // The current box at x 200 comes back refitted by Shift to 205.
        assertEquals(205, first(LayoutUtils.layoutAll(chart, item, slot, null, true)).x());
        // grid from FixedStrategy, each box refitted by Shift
        result = LayoutUtils.layoutAll(chart, item, slot, new FixedStrategy(), false);
        assertEquals(34, count(result));
        // The grid's first box, at x -24 as in the fixed case, is shifted by Shift to -19.
        assertEquals(-19, first(result).x(), 1e-9);
    }

    @Test
    void slotWithoutStrategyKeepsItsBoxAndGetsTheGrid() {
        Chart chart = chart(100, 1);
        SlotImpl slot = slot(null);
        // With no strategy, the current box returned is the slot's own polygon object, with no
        // refit.
        assertSame(slot.polygon(), first(LayoutUtils.layoutAll(chart, item, slot, null, true)));
        PlacementList grid = LayoutUtils.layoutAll(chart, item, slot, null, false);
        assertEquals(34, count(grid));
        assertTrue(OrientedBox.nearlyEquals(first(grid), new OrientedBox(-24, 10, 20, 10, 0, -1), 1e-9));
        // candidates of the new strategy come back unfitted
        assertEquals(-24, first(LayoutUtils.layoutAll(chart, item, slot, new FixedStrategy(), false)).x(), 1e-9);
    }
}
