/*
 * Computes a table group node's preferred size from its nested columns and rows, and resizes those
 * columns and rows so the group fits new bounds. Widths add up across columns and heights across
 * rows. A part that has child parts counts only its own insets plus its children, and its stored
 * size is ignored. Fitting picks the side whose edge moved further. It then either grows the chain
 * of outermost parts along that edge or takes size away part by part from that end. Most helpers
 * read TableGroupNode.abortFlag once on entry; when it is set, loops stop after one item and
 * fitting falls through to the later adjustments.
 */
package graph.style;

import graph.view.NodeView;
import graph.view.SizeConstraintProvider;

import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds no state, and all the work is done in static methods. From outside the class, instances
 * come only through the ConstructorAccess constructor.
 */
final class GroupNodeLayout implements SizeConstraintProvider {

    private GroupNodeLayout() {}

    public graph.geom.Size preferredSize(NodeView node) {
        // Any other node gets a zero size. A table group gets the summed width of its columns and
        // the summed height of its rows.
        if (node instanceof TableGroupNode) {
            return groupSize((TableGroupNode) node);
        }
        return new graph.geom.Size(0.0, 0.0);
    }

    private static graph.geom.Size groupSize(TableGroupNode group) {
        // peekTable is checked before getTable, so a group without a table reports a zero size and
        // never reaches getTable.
        if (TableGroupNode.peekTable(group) == null) {
            return new graph.geom.Size(0.0, 0.0);
        }
        NodeTable table = group.getTable();
        return new graph.geom.Size(childrenWidth(table), childrenHeight(table));
    }

    private static double childrenWidth(NodeTable table) {
        boolean aborted = TableGroupNode.abortFlag;
        InsetBox padding = new InsetBox();
        // horizontalInsets fills the new InsetBox, and only its left and right sides are read
        // here.
        TableGroupNode.horizontalInsets(table, padding);
        double width = padding.left + padding.right;
        Iterator it = table.getColumns().iterator();
        while (it.hasNext()) {
            TableColumn node = (TableColumn) it.next();
            width += nodeWidth(node);
            if (aborted) {
                break;
            }
        }
        return width;
    }

    private static double nodeWidth(TableColumn node) {
        boolean aborted = TableGroupNode.abortFlag;
        List children = node.getChildColumns();
        // A leaf column contributes its own stored width.
        if (children.isEmpty()) {
            return node.getWidth();
        }
        // A parent column's stored width is ignored. It contributes its insets plus the recursive
        // sum of its children. Example: insets of left 2 and right 3 with leaf children of 40 and
        // 60 give 105.
        double width = 0.0;
        graph.geom.Insets insets = node.getInsets();
        // Null insets add nothing, so the total is just the children's sum.
        if (insets != null) {
            width += insets.left + insets.right;
        }
        Iterator it = children.iterator();
        while (it.hasNext()) {
            TableColumn child = (TableColumn) it.next();
            width += nodeWidth(child);
            if (aborted) {
                break;
            }
        }
        return width;
    }

    private static double childrenHeight(NodeTable table) {
        // Mirrors childrenWidth for rows, using the top and bottom padding from verticalInsets.
        boolean aborted = TableGroupNode.abortFlag;
        InsetBox padding = new InsetBox();
        TableGroupNode.verticalInsets(table, padding);
        double height = padding.top + padding.bottom;
        Iterator it = table.getRows().iterator();
        while (it.hasNext()) {
            TableRow node = (TableRow) it.next();
            height += nodeHeight(node);
            if (aborted) {
                break;
            }
        }
        return height;
    }

    private static double nodeHeight(TableRow node) {
        // Mirrors nodeWidth. A leaf row gives its stored height, and a parent row gives its top
        // and bottom insets plus its children's heights.
        boolean aborted = TableGroupNode.abortFlag;
        List children = node.getChildRows();
        if (children.isEmpty()) {
            return node.getHeight();
        }
        double height = 0.0;
        graph.geom.Insets insets = node.getInsets();
        if (insets != null) {
            height += insets.top + insets.bottom;
        }
        Iterator it = children.iterator();
        while (it.hasNext()) {
            TableRow child = (TableRow) it.next();
            height += nodeHeight(child);
            if (aborted) {
                break;
            }
        }
        return height;
    }

    public graph.geom.Size maximumSize(NodeView node) {
        // The group may grow without limit in both directions.
        return new graph.geom.Size(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
    }

    // Resizes the outermost columns and rows from the side whose edge moved further.
    private static void fitToBounds(TableGroupNode group, Rectangle2D targetBounds) {
        // A group without a table is left untouched. Each delta is the group size minus the target
        // size, so a positive widthDelta means the target is narrower than the group.
        boolean aborted = TableGroupNode.abortFlag;
        if (TableGroupNode.peekTable(group) == null) {
            return;
        }
        double groupWidth = group.getWidth();
        double groupHeight = group.getHeight();
        double groupLeft = group.getX();
        double groupTop = group.getY();
        double groupRight = groupLeft + groupWidth;
        double groupBottom = groupTop + groupHeight;
        double targetWidth = targetBounds.getWidth();
        double targetHeight = targetBounds.getHeight();
        double targetLeft = targetBounds.getX();
        double targetRight = targetLeft + targetWidth;
        double targetTop = targetBounds.getY();
        double targetBottom = targetTop + targetHeight;
        double widthDelta = groupWidth - targetWidth;
        double heightDelta = groupHeight - targetHeight;
        NodeTable table = group.getTable();
        widthAdjust:
        if (widthDelta != 0.0) {
            List items = table.getColumns();
            // If the left edge moved more than the right, parts are adjusted from the first
            // column; a tie goes to the last column. Example: group x 0 width 100 and target x 10
            // width 90 move the left edge by 10 and the right edge by 0, so the first column is
            // used.
            if (Math.abs(targetLeft - groupLeft) > Math.abs(targetRight - groupRight)) {
                if (widthDelta > 0.0) {
                    // When the columns already add up to more than the target width, the outer
                    // chain grows only by the gap between the group width and that total. If there
                    // is no gap, nothing changes. With abortFlag clear, each adjustment ends the
                    // width step.
                    double childrenWidth = childrenWidth(table);
                    if (childrenWidth > targetWidth) {
                        double shift = groupWidth - childrenWidth;
                        if (!(shift > 0.0)) {
                            break widthAdjust;
                        }
                        shiftChildren(shift, items, true);
                        if (!aborted) {
                            break widthAdjust;
                        }
                    }
                    // Otherwise the outer column chain grows by the full widthDelta.
                    shiftChildren(widthDelta, items, true);
                    if (!aborted) {
                        break widthAdjust;
                    }
                }
                // A negative widthDelta takes -widthDelta away from the columns, starting at the
                // first one.
                shrinkChildren(-widthDelta, items, true);
                if (!aborted) {
                    break widthAdjust;
                }
            }
            // Same three cases as above, working from the last column instead.
            if (widthDelta > 0.0) {
                double childrenWidth = childrenWidth(table);
                if (childrenWidth > targetWidth) {
                    double shift = groupWidth - childrenWidth;
                    if (!(shift > 0.0)) {
                        break widthAdjust;
                    }
                    shiftChildren(shift, items, false);
                    if (!aborted) {
                        break widthAdjust;
                    }
                }
                shiftChildren(widthDelta, items, false);
                if (!aborted) {
                    break widthAdjust;
                }
            }
            shrinkChildren(-widthDelta, items, false);
        }
        // Heights follow the same rules with rows and the top and bottom edges. An unchanged
        // height returns at once.
        if (heightDelta == 0.0) {
            return;
        }
        List nodes = table.getRows();
        if (Math.abs(targetTop - groupTop) > Math.abs(targetBottom - groupBottom)) {
            if (heightDelta > 0.0) {
                double childrenHeight = childrenHeight(table);
                if (childrenHeight > targetHeight) {
                    double shift = groupHeight - childrenHeight;
                    if (!(shift > 0.0)) {
                        return;
                    }
                    shiftChildren(shift, nodes, true);
                    if (!aborted) {
                        return;
                    }
                }
                shiftChildren(heightDelta, nodes, true);
                if (!aborted) {
                    return;
                }
            }
            shrinkChildren(-heightDelta, nodes, true);
            if (!aborted) {
                return;
            }
        }
        if (heightDelta > 0.0) {
            double childrenHeight = childrenHeight(table);
            if (childrenHeight > targetHeight) {
                double shift = groupHeight - childrenHeight;
                if (!(shift > 0.0)) {
                    return;
                }
                shiftChildren(shift, nodes, false);
                if (!aborted) {
                    return;
                }
            }
            shiftChildren(heightDelta, nodes, false);
            if (!aborted) {
                return;
            }
        }
        shrinkChildren(-heightDelta, nodes, false);
    }

    private static void shiftChildren(double offset, List nodes, boolean fromLeft) {
        boolean aborted = TableGroupNode.abortFlag;
        // Empty nodes change nothing. The offset is added to the first or last part, then to its
        // first or last child at each level down to a leaf, so every size along that edge changes
        // by the same amount.
        TablePart node = nodes.isEmpty() ? null : (TablePart) nodes.get(fromLeft ? 0 : nodes.size() - 1);
        while (node != null) {
            node.setSize(node.getSize() + offset);
            List children = node.children;
            if (children.isEmpty()) {
                node = null;
            } else {
                node = (TablePart) children.get(fromLeft ? 0 : children.size() - 1);
            }
            if (aborted) {
                break;
            }
        }
    }

    private static double shrinkChildren(double amount, List nodes, boolean fromLeft) {
        // Walks the parts from the chosen end, asking each one for whatever is still owed, and
        // stops once the total taken reaches amount. Example: if amount is 30 and the first part
        // gives up 20, the next part is asked for 10. The result is capped at amount.
        double remaining = amount;
        double reduced = 0.0;
        if (fromLeft) {
            Iterator it = nodes.iterator();
            while (it.hasNext()) {
                TablePart node = (TablePart) it.next();
                double delta = shrinkChild(remaining, node, fromLeft);
                remaining -= delta;
                reduced += delta;
                if (reduced >= amount) {
                    break;
                }
            }
        } else {
            ListIterator it = nodes.listIterator(nodes.size());
            while (it.hasPrevious()) {
                TablePart node = (TablePart) it.previous();
                double delta = shrinkChild(remaining, node, fromLeft);
                remaining -= delta;
                reduced += delta;
                if (reduced >= amount) {
                    break;
                }
            }
        }
        return Math.min(amount, reduced);
    }

    private static double shrinkChild(double amount, TablePart node, boolean fromLeft) {
        List children = node.children;
        // A leaf is asked for the whole amount. A parent first takes the reduction from its own
        // children, then shrinks itself by what they gave up.
        double reduced = children.isEmpty() ? amount : shrinkChildren(amount, children, fromLeft);
        double sizeBefore = node.getSize();
        node.setSize(sizeBefore - reduced);
        // The change is measured after setSize, so if setSize keeps a different size than
        // requested, only the change actually made is counted and the rest passes to the next
        // part.
        double delta = sizeBefore - node.getSize();
        return delta;
    }

    GroupNodeLayout(ConstructorAccess access) {
        this();
    }

    static void fitGroup(TableGroupNode group, Rectangle2D targetBounds) {
        // The target rectangle is compared with the group's getX, getY, getWidth and getHeight, so
        // it must use the same coordinates.
        fitToBounds(group, targetBounds);
    }
}
