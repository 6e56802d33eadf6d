/*
 * Produces candidate placements for one chart item's label box. layoutAll is the entry point. It
 * fits the slot's current box with the slot's strategy. It then either returns that box alone or
 * gathers candidates, either from the strategy's own layout or, when the strategy is missing or
 * leaves the preset boxes unchanged, from a grid around the item's plot rectangle. When a
 * different strategy is requested, candidates are made with it and then refitted under the
 * previous strategy. The only state is static and read-only: two constants used by the preset
 * check.
 */
package app.layout;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Size;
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

class LayoutUtils {
    /**
     * Square 30 by 30 bounds in which matchesPresets samples and fits the preset boxes.
     */
    private static final Bounds defaultBounds = new BasicBounds(0,0,30,30);
    /**
     * Sample boxes that a strategy must leave within a tolerance of 1 for matchesPresets to report
     * a match.
     */
    private static final OrientedBox[] presets = {
            new OrientedBox(15,5,30,10,1,0),
            new OrientedBox(-15,-15,100,30,0.5,0.5),
            new OrientedBox(50,90,40,15,0,-1)
    };

    private LayoutUtils(){}

    static PlacementList layoutAll(Chart chart, Context item, Slot previousLayout,
                                   Strategy newStrategy, boolean currentOnly) {
        PlacementList result = new PlacementList();
        Bounds worldBounds = chart.boundsOf(item);

        Strategy prevStrategy = previousLayout.strategy();
        Object prevKey = previousLayout.key();
        // A slot without a key takes its strategy's default key, so the fit below always receives
        // a key; with no strategy the key stays null.
        if (prevKey == null && prevStrategy != null)
            prevKey = prevStrategy.defaultKey();
        // Without a strategy the stored polygon is used as is; otherwise a copy is fitted, so the
        // slot's own polygon is not the object handed to fit.
        OrientedBox prevBox = prevStrategy == null ?
                previousLayout.polygon() :
                prevStrategy.fit(previousLayout.polygon().copy(), worldBounds, prevKey);

        if (currentOnly) {
            // currentOnly yields exactly one placement, the fitted current box, and skips all
            // candidate generation.
            result.add(new Placement(prevBox, prevKey, previousLayout, false));
            return result;
        }

        // A null or identical new strategy means no conversion between strategies is needed.
        if (newStrategy == null || newStrategy == prevStrategy) {
            result.addAll(layoutWithStrategy(chart, item, previousLayout, prevStrategy));
        } else {
            // lay out with the new strategy, then map each candidate back to the previous one
            Object newKey = newStrategy.sample(prevBox, worldBounds);
            // The temporary slot keeps the previous polygon but carries the new strategy and a key
            // sampled from the fitted previous box.
            Slot newLayout = newSlot(previousLayout.polygon(), newStrategy, newKey);
            PlacementIterator items = layoutWithStrategy(chart, item, newLayout, newStrategy).cursor();
            while (items.hasNext()) {
                Placement placement = (Placement) items.next();
                // Each candidate is resampled and refitted under the previous strategy, so every
                // returned key belongs to the previous strategy.
                result.add(relayoutItem(placement, previousLayout, prevStrategy, worldBounds));
                // The consumed candidate is removed from the intermediate list through the cursor.
                items.remove();
            }
        }

        return result;
    }

    private static PlacementList layoutDefault(Chart chart, Context item, Slot itemLayout){
        // Grid candidates sit 4 units outside the plot rectangle.
        return layoutGrid(chart, item, itemLayout, 4);
    }

    private static PlacementList layoutWithStrategy(Chart chart, Context item,
                                                    Slot placeLayout,
                                                    Strategy strategy){
        Bounds worldBounds = chart.boundsOf(item);
        // FixedStrategy, preset-matching strategies and a null strategy all fall through to the
        // grid layout.
        return strategy != null && !matchesPresets(strategy)? strategy.layout(placeLayout, worldBounds):
                layoutDefault(chart, item, placeLayout);
    }

    private static PlacementList layoutGrid(Chart chart, Context item, Slot itemLayout, double distance){
        PlacementList result = new PlacementList();
        OrientedBox box = itemLayout.polygon();
        Size size = itemLayout.size();
        Strategy strategy = itemLayout.strategy();
        Bounds worldBounds = chart.boundsOf(item);
        Rect plotRect = chart.rectOf(item);

        // The item count caps the rows on the left and right sides, as 5, 10 or 15 (see
        // columnLimit).
        int rowLimit = columnLimit(chart);
        int rows = (int)Math.max(3,plotRect.extentY/ size.extentY);
        rows = Math.min(rows, rowLimit);
        // rows is at least 3, so the divisor is never zero; the first box starts at the plot's y
        // and the last ends at y plus the plot's extentY. Example: plot extentY 100 and box
        // extentY 10 give rows 10 under a cap of 15, and rowSpace 90 / 9 = 10.
        double rowSpace = (plotRect.extentY- size.extentY)/(rows-1);
        // The left column ends distance before the plot's x, and the right column starts distance
        // past its far x edge.
        double colStart = plotRect.x() - distance - size.extentX,
                colEnd = plotRect.x() + plotRect.extentX + distance,
                rowStart = plotRect.y();

        // candidates on both sides of the plot rectangle, stepping along y
        for(int i =0; i < rows; i++, rowStart += rowSpace) {
            Point leftHorizontal = new Point(colStart, rowStart);
            OrientedBox horizontalBox = new OrientedBox(box);
            // Centering at the grid point plus half the size puts the box's corner on the grid
            // point.
            horizontalBox.setCenter(leftHorizontal.getX() + size.width() * 0.5,
                    leftHorizontal.getY() + size.height() * 0.5);
            // Every candidate gets a key sampled by the slot's strategy for its new position, or
            // null when the slot has no strategy.
            Object key = strategy == null ? null : strategy.sample(horizontalBox, worldBounds);
            result.add(new Placement(horizontalBox, key, itemLayout, false));

            Point rightHorizontal = new Point(colEnd, rowStart);
            horizontalBox = new OrientedBox(box);
            horizontalBox.setCenter(rightHorizontal.getX() + size.width() * 0.5,
                    rightHorizontal.getY() + size.height() * 0.5);
            key = strategy == null ? null : strategy.sample(horizontalBox, worldBounds);
            result.add(new Placement(horizontalBox, key, itemLayout, false));
        }

        // The top and bottom rows use a fixed cap of 15 instead of columnLimit and add 2 to the
        // fit count. Example: plot extentX 100 and box extentX 20 give rows 7 and colSpace 120 / 6
        // = 20, so boxes start at x - 20, x, ..., x + 100.
        rows = (int)Math.max(3, plotRect.extentX/ size.extentX + 2);
        rows = Math.min(rows, 15);
        double colSpace = (plotRect.extentX + size.extentX)/(rows-1);
        // The top row lies distance plus the box height above the plot's y, and the bottom row
        // lies distance past its far y edge.
        double rowTop = plotRect.y() - distance - size.extentY,
                rowEnd = plotRect.y() + plotRect.extentY + distance,
                colPosition = plotRect.x() - size.extentX;

        // candidates above and below the plot rectangle, stepping along x
        for(int i = 0; i < rows; i++, colPosition += colSpace){
            Point topVertical = new Point(colPosition, rowTop);
            OrientedBox verticalBox = new OrientedBox(box);
            verticalBox.setCenter(topVertical.getX() + size.width() * 0.5, topVertical.getY() + size.height() * 0.5);
            Object key = strategy == null ? null : strategy.sample(verticalBox, worldBounds);
            result.add(new Placement(verticalBox, key, itemLayout, false));

            Point bottomVertical = new Point(colPosition, rowEnd);
            verticalBox = new OrientedBox(box);
            verticalBox.setCenter(bottomVertical.getX() + size.width() * 0.5, bottomVertical.getY() + size.height() * 0.5);
            key = strategy == null ? null : strategy.sample(verticalBox, worldBounds);
            Placement placement = new Placement(verticalBox, key, itemLayout, false);
            result.add(placement);
        }

        return result;
    }

    private static Placement relayoutItem(Placement placement, Slot layout,
                                     Strategy strategy, Bounds worldBounds) {
        // The key is sampled from the candidate's unfitted box, and fit then works on a copy of
        // that box. Without a strategy the key is null and the box is kept as is.
        Object key = strategy == null ? null : strategy.sample(placement.box(), worldBounds);
        OrientedBox box = strategy == null ? placement.box() : strategy.fit(placement.box().copy(), worldBounds, key);

        return new Placement(box, key, layout, false);
    }

    /**
     * Wraps the given box, strategy and key in a fresh SlotImpl for a one-off layout pass.
     */
    private static Slot newSlot(OrientedBox box, Strategy strategy, Object key) {
        SlotImpl result = new SlotImpl();
        result.setStrategy(strategy);
        result.setKey(key);
        result.setPolygon(box);

        return result;
    }

    private static boolean matchesPresets(Strategy strategy) {
        // FixedStrategy counts as matching without any sampling.
        if (strategy instanceof FixedStrategy)
            return true;

        for (int i = 0; i < presets.length; i++) {
            Object key = strategy.sample(presets[i], defaultBounds);
            OrientedBox result = strategy.fit(presets[i].copy(), defaultBounds, key);
            // Any preset that fit moves beyond tolerance 1 shows that the strategy repositions
            // boxes, so its own layout is used instead of the grid.
            if (!OrientedBox.nearlyEquals(presets[i], result, 1))
                return false;
        }

        return true;
    }

    private static int columnLimit(Chart chart){
        // Over 500 items gives 5, from 101 to 500 gives 10, and otherwise 15; exactly 100 items
        // still gives 15.
        int value = chart.itemCount() > 100 ? 10 : 15;
        return chart.itemCount() > 500? 5: value;
    }
}
