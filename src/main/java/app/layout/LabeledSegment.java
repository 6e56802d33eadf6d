/*
 * A Segment built from another segment's start and end points that also carries a Label, readable
 * through getLabel.
 */
package app.layout;

import app.geom.Segment;
import app.reflect.Label;

class LabeledSegment extends Segment {

    Label label;

    LabeledSegment(Segment line, Label label) {
        super(line.start(), line.end());
        this.label = label;
    }

    Label getLabel() {
        return label;
    }
}
