/*
 * A width and height, held as extentX and extentY.
 */
package app.geom;

public class Size {
    public final double extentX;
    public final double extentY;

    public Size(double extentX, double extentY) {
        this.extentX = extentX;
        this.extentY = extentY;
    }

    public double width() {
        return extentX;
    }

    public double height() {
        return extentY;
    }
}
