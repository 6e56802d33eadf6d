/*
 * An axis-aligned rectangle: its corner (minX, minY) and its extents along x and y. Containment
 * counts the edges as inside; intersects asks whether the two rectangles overlap.
 */
package app.geom;

public class Rect {
    public final double minX;
    public final double minY;
    public final double extentX;
    public final double extentY;

    public Rect(double x, double y, double width, double height) {
        this.minX = x;
        this.minY = y;
        this.extentX = width;
        this.extentY = height;
    }

    public double x() {
        return minX;
    }

    public double y() {
        return minY;
    }

    public double width() {
        return extentX;
    }

    public double height() {
        return extentY;
    }

    public boolean contains(Point p) {
        return p.x >= minX && p.x <= minX + extentX && p.y >= minY && p.y <= minY + extentY;
    }

    public static boolean intersects(Rect a, Rect b) {
        return a.minX < b.minX + b.extentX && b.minX < a.minX + a.extentX &&
                a.minY < b.minY + b.extentY && b.minY < a.minY + a.extentY;
    }
}
