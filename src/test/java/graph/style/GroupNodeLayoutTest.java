/*
 * Tests GroupNodeLayout: preferred sizes of table groups, and fitGroup after a group's bounds changed.
 */
package graph.style;

import static org.junit.jupiter.api.Assertions.assertEquals;

import graph.geom.Insets;
import graph.geom.Size;
import graph.view.NodeView;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class GroupNodeLayoutTest {

    /**
     * With zero insets, the fit results depend only on part sizes.
     */
    private static final Insets NONE = new Insets(0, 0, 0, 0);

    /**
     * Children are added straight to the package-visible list.
     */
    private static TablePart with(TablePart part, TablePart... children) {
        part.children.addAll(Arrays.asList(children));
        return part;
    }

    /**
     * Sizes are written as whole numbers, with children in parentheses, for example "40(20 20)
     * 80(30 50)".
     */
    private static String sizes(List parts) {
        String s = "";
        for (Object o : parts) {
            TablePart p = (TablePart) o;
            s += " " + (int) p.getSize() + (p.children.isEmpty() ? "" : "(" + sizes(p.children) + ")");
        }
        return s.trim();
    }

    // Columns a+20 over (a, 20) and 60 over (30, 30), rows 20 and 30; old bounds 0, 0, 100, 50.
    private static NodeTable fit(double x, double y, double width, double height, double a) {
        NodeTable t = new NodeTable(NONE);
        t.getColumns().add(with(new TableColumn(a + 20, null), new TableColumn(a, null), new TableColumn(20, null)));
        t.getColumns().add(with(new TableColumn(60, null), new TableColumn(30, null), new TableColumn(30, null)));
        t.getRows().add(new TableRow(20, null));
        t.getRows().add(new TableRow(30, null));
        GroupNodeLayout.fitGroup(new TableGroupNode(x, y, width, height, t), new Rectangle2D.Double(0, 0, 100, 50));
        return t;
    }

    @Test
    void preferredSizeAddsInsetsAndNestedParts() {
        NodeTable t = new NodeTable(new Insets(1, 1, 1, 1));
        t.getColumns().add(new TableColumn(40, null));
        // The width is 40 + (40 + 60 + 2 + 3) + 1 + 1 = 147, so the children replace the parent's
        // own 999; the height is 30 + 20 + 1 + 1 = 52.
        t.getColumns().add(with(new TableColumn(999, new Insets(0, 2, 0, 3)),
                new TableColumn(40, null), new TableColumn(60, null)));
        t.getRows().add(new TableRow(30, null));
        t.getRows().add(new TableRow(20, null));
        GroupNodeLayout layout = new GroupNodeLayout(null);
        Size s = layout.preferredSize(new TableGroupNode(0, 0, 10, 10, t));
        assertEquals("147.0 x 52.0", s.getWidth() + " x " + s.getHeight());
        // A view that is not a table group and a table group without a table both prefer 0 x 0.
        s = layout.preferredSize(new NodeView(0, 0, 10, 10));
        assertEquals("0.0 x 0.0", s.getWidth() + " x " + s.getHeight());
        s = layout.preferredSize(new TableGroupNode(0, 0, 10, 10, null));
        assertEquals("0.0 x 0.0", s.getWidth() + " x " + s.getHeight());
    }

    @Test
    void widerGroupGrowsTheChainAtTheEdgeThatMoved() {
        // The right edge moved out by 20, so the last column grows from 60 to 80, and within it
        // the last child from 30 to 50.
        NodeTable t = fit(0, 0, 120, 50, 20);
        assertEquals("40(20 20) 80(30 50)", sizes(t.getColumns()));
        assertEquals("20 30", sizes(t.getRows()));
        // At x = -20 the left edge moved instead, so the first column grows from 40 to 60, and
        // within it the first child from 20 to 40.
        assertEquals("60(40 20) 60(30 30)", sizes(fit(-20, 0, 120, 50, 20).getColumns()));
    }

    @Test
    void narrowerGroupTakesSizePartByPartDownToZero() {
        // Shrinking by 70 from the right empties the last column, 60 down to 0 with its children,
        // and then takes the remaining 10 from the first column's last child, 20 down to 10.
        assertEquals("30(20 10) 0(0 0)", sizes(fit(0, 0, 30, 50, 20).getColumns()));
    }

    @Test
    void columnsWiderThanTheOldBoundsGrowOnlyByTheGap() {
        // With a = 30 the columns total 110, so width 120 adds only 10 (60 to 70); with a = 40
        // they already total 120 and nothing changes.
        assertEquals("50(30 20) 70(30 40)", sizes(fit(0, 0, 120, 50, 30).getColumns()));
        assertEquals("60(40 20) 60(30 30)", sizes(fit(0, 0, 120, 50, 40).getColumns()));
    }

    @Test
    void rowsFollowTheHeight() {
        // The top moved up by 10, so the first row grows from 20 to 30 and the columns keep their
        // sizes.
        NodeTable t = fit(0, -10, 100, 60, 20);
        assertEquals("30 30", sizes(t.getRows()));
        assertEquals("40(20 20) 60(30 30)", sizes(t.getColumns()));
    }

    @Test
    void groupWithoutColumnsStillFitsItsRows() {
        NodeTable t = new NodeTable(NONE);
        t.getRows().add(new TableRow(20, null));
        t.getRows().add(new TableRow(30, null));
        // Moving the top up by 10 grows the first row from 20 to 30 even though the table has no
        // columns.
        GroupNodeLayout.fitGroup(new TableGroupNode(0, -10, 120, 60, t), new Rectangle2D.Double(0, 0, 100, 50));
        assertEquals("30 30", sizes(t.getRows()));
    }
}
