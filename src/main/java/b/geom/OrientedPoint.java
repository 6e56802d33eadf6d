/*
 * A point with a direction. The direction is kept as a vector; its angle is the vector's
 * (Math.atan2), and setting an angle sets the unit vector for it. A new point sits at the origin
 * facing along the x axis.
 */
package b.geom;

public class OrientedPoint {

    private double x;
    private double y;
    private double directionX = 1.0;
    private double directionY;

    public OrientedPoint() {
    }

    public OrientedPoint(OrientedPoint p) {
        x = p.x;
        y = p.y;
        directionX = p.directionX;
        directionY = p.directionY;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getDirectionX() {
        return directionX;
    }

    public double getDirectionY() {
        return directionY;
    }

    public void setDirection(double dx, double dy) {
        directionX = dx;
        directionY = dy;
    }

    public double getAngle() {
        return Math.atan2(directionY, directionX);
    }

    public void setAngle(double angle) {
        directionX = Math.cos(angle);
        directionY = Math.sin(angle);
    }
}
