/*
 * A stroke that knows its line type: 0 line, 1 dashed, 2 dotted, 3 dashed_dotted, or 127 custom
 * for a stroke built from its own cap, join, miter limit and dash pattern. The named types dash
 * in steps of the line width.
 */
package graph.view;

import java.awt.BasicStroke;

public class LineStyle extends BasicStroke {

    private final byte type;

    public LineStyle(float width, byte type) {
        super(width, CAP_SQUARE, JOIN_MITER, 10.0f, dashOf(type, width), 0.0f);
        this.type = type;
    }

    public LineStyle(float width, int cap, int join, float miterLimit, float[] dash, float dashPhase) {
        super(width, cap, join, miterLimit, dash, dashPhase);
        this.type = 127;
    }

    private static float[] dashOf(byte type, float width) {
        // A width below 1 still dashes in steps of 1, since a pattern of zeros is no pattern.
        float unit = Math.max(width, 1.0f);
        switch (type) {
            case 1:
                return new float[] {3 * unit, unit};
            case 2:
                return new float[] {unit, unit};
            case 3:
                return new float[] {3 * unit, unit, unit, unit};
            default:
                return null;
        }
    }

    public byte getType() {
        return type;
    }
}
