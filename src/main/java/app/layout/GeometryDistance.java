/*
 * Computes shortest distances between rectangles, oriented boxes, segments and points. Boxes whose
 * axis is exactly one of the four unit directions are turned into axis-aligned rectangles and
 * handled with interval arithmetic. Other boxes first get a near-containment check with tolerance
 * EPSILON and then fall back to comparing their edges. Every edge comparison ends in
 * segmentPointGap, which gives the distance from a point to a segment. The class holds no state.
 */
package app.layout;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Segment;

final class GeometryDistance {
    /**
     * Tolerance passed to the near-containment tests before any edge distances are computed.
     */
    private static final double EPSILON = 0.001;

    private GeometryDistance(){}

    private static boolean isCardinal(OrientedBox box) {
        // Uses exact equality, so an axis only slightly off a unit direction is not cardinal.
        return box.axisX() == 0 && box.axisY() == -1 ||
                box.axisX() == 0 && box.axisY() == 1   ||
                box.axisX() == -1 && box.axisY() == 0  ||
                box.axisX() == 1 && box.axisY() == 0;
    }

    private static Rect toBounds(OrientedBox box) {
        /* Normalize the oriented box into a rectangle aligned with the
           x- and y-axes. If the box uses an unsupported axis, return null.
         */

        double x, y, dx, dy;
        if (box.axisX() == 0 && box.axisY() == -1) {    //n(0,-1)
            x = box.x();
            y = box.y() - box.height();
            dy = box.height();
            dx = box.width();
        } else if (box.axisX() == 0 && box.axisY() == 1) {  //s
            x = box.x() - box.width();
            y = box.y();
            dy = box.height();
            dx = box.width();
        } else if (box.axisX() == 1 && box.axisY() == 0){   //e
            x = box.x();
            y = box.y();
            dy = box.width();
            dx = box.height();
        } else if (box.axisX() == -1 && box.axisY() == 0){  //w
            x = box.x() - box.height();
            y = box.y() - box.width();
            dy = box.width();
            dx = box.height();
        } else {
            // Only reached for non-cardinal axes; both callers check isCardinal first, so they
            // never receive null.
            return null;
        }

        return new Rect(x, y, dx, dy);
    }

    static double rectToPointDistance(Rect bounds, OrientedBox box){
        // A cardinal box converts to a rectangle, so the distance reduces to the axis-gap formula.
        if (isCardinal(box))
            return rectDistance(bounds, toBounds(box));

        // A box that nearly holds the rectangle scores 0; otherwise every edge pair is compared.
        return OrientedBox.nearlyContains(box, bounds, EPSILON)? 0:
                                            rectPolygonDistance(bounds, OrientedBox.corners(box));
    }

   static double rectDistance(Rect bounds, Rect bounds2) {
        /* Distinguish four disjoint cases: vertical gap; horizontal gap; corner;
           and overlap. If the rectangles overlap, return 0, otherwise, return the
           shortest distance.
         */
        if (Rect.intersects(bounds, bounds2)) {
            return 0;
        } else {
            // Each gap is squared, so its sign does not affect the result. Example: x spans 0..10
            // and 13..18 and y spans 0..10 and 14..19 give gaps 3 and 4, so the distance is 5; a
            // zero gap on one axis leaves the other gap as the distance.
            double yGap = axisGap(bounds, bounds2, false);
            double xGap = axisGap(bounds, bounds2, true);
            return Math.sqrt((yGap * yGap) + (xGap * xGap));
        }
    }

    static double polygonToSegmentDistance(OrientedBox polygon, Segment segment) {
        Point[] corners = OrientedBox.corners(polygon);
        // Any box edge that crosses the segment makes the result 0 through segmentDistance.
        return Math.min(Math.min(Math.min(segmentDistance(new Segment(corners[0], corners[1]),segment),
                segmentDistance(new Segment(corners[1], corners[2]),segment)),
                segmentDistance(new Segment(corners[2], corners[3]),segment)),
                        segmentDistance(new Segment(corners[3], corners[0]),segment));
    }

   private static double axisGap(Rect bounds, Rect bounds2, boolean xAxis) {
        double a = xAxis? bounds.x(): bounds.y();
        double b = xAxis? bounds.x() + bounds.width(): bounds.y() + bounds.height();
        double c = xAxis? bounds2.x(): bounds2.y();
        double d = xAxis? bounds2.x() + bounds2.width(): bounds2.y() + bounds2.height();
        // Compares the x extents when xAxis is true and the y extents otherwise.
        return intervalGap(a, b, c, d);
    }

    private static double intervalGap(double a1, double b1, double a2, double b2) {
        // Assume that (a1 < b1) and that (a2 < b2). Calculate the
        // distance between either (b2 and a1) or (b1 and a2) or zero if neither
        // of these have occurred.
        if (b2 < a1) {
            return b2 - a1;
        } else if (b1 < a2) {
            return a2 - b1;
        } else {
            // Touching or overlapping intervals give 0.
            return 0;
        }
    }

    // Shortest distance between the segments (ax, ay)-(bx, by) and (cx, cy)-(dx, dy),
    // taken over the distances from each end point to the other segment.
    private static double minSegmentGap(double ax, double ay, double bx, double by,
                                        double cx, double cy, double dx, double dy) {
        return Math.min(Math.min(Math.min(segmentPointGap(ax, bx, ay, by, cx, cy),
                segmentPointGap(ax, bx, ay, by, dx, dy)),
                segmentPointGap(cx, dx, cy, dy, ax, ay)),
                segmentPointGap(cx, dx, cy, dy, bx, by));
    }

    private static double rectPolygonDistance(Rect bounds, Point[] quad) {
        // Identify the combination of edge-to-edge line segments that are
        // closest.

        double rx = bounds.minX + bounds.width();
        double ry = bounds.minY + bounds.height();

        double minDistance = Double.MAX_VALUE;

        // 4 quad edges times 4 rectangle edges gives 16 segment-pair checks.
        for (int i = 0; i < quad.length; i++) {
            // The modulo closes the polygon by pairing the last corner with the first.
            Point a = quad[i], b = quad[(i + 1) % quad.length];
            minDistance = Math.min(minDistance, minSegmentGap(a.x, a.y, b.x, b.y, bounds.minX, bounds.minY, bounds.minX, ry));
            minDistance = Math.min(minDistance, minSegmentGap(a.x, a.y, b.x, b.y, rx, bounds.minY, rx, ry));
            minDistance = Math.min(minDistance, minSegmentGap(a.x, a.y, b.x, b.y, bounds.minX, bounds.minY, rx, bounds.minY));
            minDistance = Math.min(minDistance, minSegmentGap(a.x, a.y, b.x, b.y, bounds.minX, ry, rx, ry));
        }

        return minDistance;
    }

   static double polygonPointDistance(OrientedBox polygon, Point vertex) {
       // A cardinal box reduces to a rectangle-to-point check.
       if (isCardinal(polygon))
           return rectPointDistance(toBounds(polygon), vertex);

       // A point nearly inside the box scores 0 without checking edges.
       if (OrientedBox.nearlyContains(polygon, vertex, EPSILON))
           return 0;

        Point[] corners = OrientedBox.corners(polygon);
        double minDistance = Double.MAX_VALUE;

        for(int i = 0; i < corners.length; i++) {
            Point vertex1 = corners[i];
            Point vertex2 = corners[(i+1) % corners.length];
            // segmentPointGap takes both x values before both y values, hence this argument order.
            minDistance = Math.min(minDistance, segmentPointGap(vertex1.x, vertex2.x, vertex1.y, vertex2.y, vertex.x, vertex.y));
        }

        return minDistance;
    }

    private static double rectPointDistance(Rect rect, Point point) {
        // A contained point scores 0 without checking edges.
        if (rect.contains(point))
            return 0;

        double minDistance = Double.MAX_VALUE;
        // The four calls measure to the left, right, minY and far-y edges in turn.
        minDistance = Math.min(minDistance, segmentPointGap(rect.minX, rect.minX, rect.minY, rect.minY + rect.height(), point.x, point.y));
        minDistance = Math.min(minDistance, segmentPointGap(rect.minX + rect.width(), rect.minX + rect.width(), rect.minY, rect.minY + rect.height(), point.x, point.y));
        minDistance = Math.min(minDistance, segmentPointGap(rect.minX, rect.minX + rect.width(), rect.minY, rect.minY, point.x, point.y));
        minDistance = Math.min(minDistance, segmentPointGap(rect.minX, rect.minX + rect.width(), rect.minY + rect.height(), rect.minY + rect.height(), point.x, point.y));

        return minDistance;
    }

    // Distance from (u, v) to the segment from (x0, y0) to (x1, y1).
    static double segmentPointGap(double x0, double x1, double y0, double y1, double u, double v) {

        // rx, ry is the segment direction and pu, pv is the point relative to the start.
        final double rx = x1 - x0, ry = y1 - y0;

        double pu = u - x0, pv = v - y0;

        double dp = 0;

        // A non-positive dot product means the point lies behind the start, so the distance to the
        // start is kept with dp 0; a zero-length segment also lands here, so no division by zero
        // occurs.
        if (pu * rx + pv * ry > 0) {
            // past the start point: measure from the end point instead
            pu = rx - pu;
            pv = ry - pv;

            // The flipped vector runs from the point to the end; a non-positive projection means
            // the point lies beyond the end, so the end-point distance is kept.
            double projection = pu * rx + pv * ry;
            if (projection > 0) {
                // Subtracting the squared projection length leaves the squared perpendicular
                // distance. Example: segment (0,0)-(4,0) and point (2,3) give dot 8, flipped
                // vector (2,-3), projection 8, dp 64 / 16 = 4, squared 4 + 9 - 4 = 9, and a result
                // of 3.
                dp = projection * projection / (rx * rx + ry * ry);
            }
        }

        double squared = pu * pu + pv * pv - dp;

        if (squared < 0)
            return 0;   // rounding error

        return Math.sqrt(squared);
    }

    static double segmentPointDistance(Segment segment, Point point) {
        // Unpacks the segment into the x-before-y argument order of segmentPointGap.
        return segmentPointGap(segment.start().x, segment.end().x, segment.start().y, segment.end().y, point.getX(), point.getY());
    }

    private static double segmentDistance(Segment s1, Segment s2) {
        // Crossing segments give 0; otherwise the result is the smallest end-point-to-segment
        // distance taken in both directions.
        if (Segment.intersect(s1, s2) != null)
            return 0;
        else
            return Math.min(Math.min(Math.min(segmentPointDistance(s1, s2.start()),
                                                segmentPointDistance(s1, s2.end())),
                                                        segmentPointDistance(s2, s1.start())),
                                segmentPointDistance(s2, s1.end()));
    }
}
