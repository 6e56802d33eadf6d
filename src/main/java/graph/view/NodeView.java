/*
 * The view of a node: its bounds in view coordinates and whether it is shown.
 */
package graph.view;

/**
 * The bounds are final and set only by the constructor, so a view with different bounds has to be
 * a new instance; visibility is the only state that can change later.
 */
public class NodeView {

    private final double x;
    private final double y;
    private final double width;
    private final double height;
    /**
     * A new view starts shown and stays so until setVisible(false) is called.
     */
    private boolean visible = true;

    /**
     * The bounds are stored as given, with no check that width or height is non-negative.
     */
    public NodeView(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
