/*
 * A rectangle turned in the plane. (x, y) is one corner; the axis is the box's up direction,
 * kept at unit length; the width runs from the corner along (-axisY, axisX) and the height along
 * the axis. corners lists the four corners in order around the box, starting at (x, y).
 */
package app.geom;

public class OrientedBox {
    private double x;
    private double y;
    private final double width;
    private final double height;
    private final double axisX;
    private final double axisY;

    public OrientedBox(double x, double y, double width, double height, double axisX, double axisY) {
        double length = Math.sqrt(axisX * axisX + axisY * axisY);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.axisX = axisX / length;
        this.axisY = axisY / length;
    }

    public OrientedBox(OrientedBox box) {
        this(box.x, box.y, box.width, box.height, box.axisX, box.axisY);
    }

    public OrientedBox copy() {
        return new OrientedBox(this);
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double width() {
        return width;
    }

    public double height() {
        return height;
    }

    public double axisX() {
        return axisX;
    }

    public double axisY() {
        return axisY;
    }

    /**
     * Moves the box, keeping its size and axis, so that its centre lies at (cx, cy).
     */
    public void setCenter(double cx, double cy) {
        x = cx - 0.5 * (width * -axisY + height * axisX);
        y = cy - 0.5 * (width * axisX + height * axisY);
    }

    public static Point[] corners(OrientedBox box) {
        double wx = -box.axisY * box.width, wy = box.axisX * box.width;
        double hx = box.axisX * box.height, hy = box.axisY * box.height;
        return new Point[] {
                new Point(box.x, box.y),
                new Point(box.x + wx, box.y + wy),
                new Point(box.x + wx + hx, box.y + wy + hy),
                new Point(box.x + hx, box.y + hy)
        };
    }

    public static boolean nearlyContains(OrientedBox box, Rect rect, double eps) {
        return nearlyContains(box, new Point(rect.minX, rect.minY), eps) &&
                nearlyContains(box, new Point(rect.minX + rect.extentX, rect.minY), eps) &&
                nearlyContains(box, new Point(rect.minX + rect.extentX, rect.minY + rect.extentY), eps) &&
                nearlyContains(box, new Point(rect.minX, rect.minY + rect.extentY), eps);
    }

    public static boolean nearlyContains(OrientedBox box, Point p, double eps) {
        // The point's offset from the corner, measured along the width and along the axis.
        double px = p.x - box.x, py = p.y - box.y;
        double along = px * -box.axisY + py * box.axisX;
        double up = px * box.axisX + py * box.axisY;
        return along >= -eps && along <= box.width + eps && up >= -eps && up <= box.height + eps;
    }

    /**
     * True when each corner of one box lies within eps of the same corner of the other, along x
     * and along y.
     */
    public static boolean nearlyEquals(OrientedBox a, OrientedBox b, double eps) {
        Point[] ca = corners(a), cb = corners(b);
        for (int i = 0; i < ca.length; i++) {
            if (Math.abs(ca[i].x - cb[i].x) > eps || Math.abs(ca[i].y - cb[i].y) > eps)
                return false;
        }
        return true;
    }
}
