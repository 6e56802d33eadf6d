/*
 * Bounds given as a corner (x, y), a width and a height.
 */
package app.labeling;

public class BasicBounds implements Bounds {
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    public BasicBounds(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
