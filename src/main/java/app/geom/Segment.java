/*
 * A line segment from a start point to an end point. intersect gives the point where two
 * segments cross, or null when they do not (parallel segments count as not crossing).
 */
package app.geom;

public class Segment {
    private final Point start;
    private final Point end;

    public Segment(Point start, Point end) {
        this.start = start;
        this.end = end;
    }

    public Point start() {
        return start;
    }

    public Point end() {
        return end;
    }

    public static Point intersect(Segment s1, Segment s2) {
        double rx = s1.end.x - s1.start.x, ry = s1.end.y - s1.start.y;
        double sx = s2.end.x - s2.start.x, sy = s2.end.y - s2.start.y;
        double denom = rx * sy - ry * sx;
        if (denom == 0)
            return null;
        double qx = s2.start.x - s1.start.x, qy = s2.start.y - s1.start.y;
        // t runs along s1 and u along s2; both must lie in 0..1 for the segments to cross.
        double t = (qx * sy - qy * sx) / denom;
        double u = (qx * ry - qy * rx) / denom;
        if (t < 0 || t > 1 || u < 0 || u > 1)
            return null;
        return new Point(s1.start.x + t * rx, s1.start.y + t * ry);
    }
}
