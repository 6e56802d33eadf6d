/*
 * Checks GeometryDistance: the worked examples in its comments, cardinal boxes against the same
 * boxes turned a hair off their axis, and turned boxes holding a point or crossed by a segment.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.geom.OrientedBox;
import app.geom.Point;
import app.geom.Rect;
import app.geom.Segment;
import org.junit.jupiter.api.Test;

class GeometryDistanceTest {
    private static Segment seg(double x0, double y0, double x1, double y1) {
        return new Segment(new Point(x0, y0), new Point(x1, y1));
    }

    @Test
    void workedExamples() {
        // Read as x, y, width, height, the gaps are 13 - 10 = 3 along x and 14 - 10 = 4 along y,
        // so the distance is the hypotenuse 5.
        assertEquals(5, GeometryDistance.rectDistance(new Rect(0, 0, 10, 10), new Rect(13, 14, 5, 5)), 1e-9);
        // The point (2, 3) sits over the segment's interior, so its distance is the perpendicular
        // 3 rather than the distance to an end.
        assertEquals(3, GeometryDistance.segmentPointDistance(seg(0, 0, 4, 0), new Point(2, 3)), 1e-9);
    }

    @Test
    void cardinalBoxesMatchBoxesTurnedAHair() {
        // Adding 1e-9 to each axis component makes a box that is not quite axis-aligned, so any
        // handling of exact cardinal axes has to agree with the general case within 1e-6.
        double[][] axes = {{0, -1}, {0, 1}, {1, 0}, {-1, 0}};
        Point p = new Point(70, -40);
        Rect r = new Rect(60, 35, 8, 6);
        for (double[] a : axes) {
            OrientedBox box = new OrientedBox(10, 20, 20, 10, a[0], a[1]);
            OrientedBox turned = new OrientedBox(10, 20, 20, 10, a[0] + 1e-9, a[1] + 1e-9);
            assertEquals(GeometryDistance.polygonPointDistance(turned, p),
                    GeometryDistance.polygonPointDistance(box, p), 1e-6);
            assertEquals(GeometryDistance.rectToPointDistance(r, turned),
                    GeometryDistance.rectToPointDistance(r, box), 1e-6);
        }
    }

    @Test
    void turnedBoxHoldsPointAndMeetsSegment() {
        // corners (0,0), (-7.07,7.07), (0,14.14), (7.07,7.07)
        OrientedBox box = new OrientedBox(0, 0, 10, 10, 1, 1);
        // Going by the corners above, (0, 7) is inside the box, so the distance is exactly 0 with
        // no tolerance.
        assertEquals(0, GeometryDistance.polygonPointDistance(box, new Point(0, 7)));
        // The line y = 7 runs straight through the box between x -7.07 and 7.07, so the two touch.
        assertEquals(0, GeometryDistance.polygonToSegmentDistance(box, seg(-20, 7, 20, 7)));
        // The nearest part of the box is its top corner (0, 10√2 ≈ 14.14), which lies under the
        // segment's span of -20..20, so the distance is 30 - 14.14 ≈ 15.86.
        assertEquals(30 - 10 * Math.sqrt(2), GeometryDistance.polygonToSegmentDistance(box, seg(-20, 30, 20, 30)), 1e-9);
    }
}
