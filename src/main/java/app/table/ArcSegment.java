/*
 * Computes the signed shortest turn between two oriented points once, then positions arcPoint
 * between them for the weights given to advance.
 */
package app.table;

import b.geom.OrientedPoint;

/**
 * Interpolates between two oriented points, turning along the shorter way.
 */
final class ArcSegment {

    final OrientedPoint arcPoint;
    private final OrientedPoint startPoint;
    private final OrientedPoint endPoint;

    private final double startAngle;
    private final double sweepAngle;

    ArcSegment(final OrientedPoint start, final OrientedPoint end) {
	startPoint = start;
	startAngle = startPoint.getAngle();

	endPoint = end;

	// Reduced below to a signed turn within [-pi, pi]; for a start of 0.1 and an end of 6.0 the
	// difference 5.9 exceeds pi, becomes 2pi-5.9, about 0.383, and flips to -0.383, turning back
	// through zero.
	double arcAngle = endPoint.getAngle()-startAngle;

	// Do we have any arc at all?
	if (arcAngle != 0) {
	    // we do not know yet whether the arc will be counter-clockwise
	    // or clockwise,
	    // Set sign and compute absolute value
	    boolean negativeAngle = arcAngle<0;

	    if (negativeAngle) {
		arcAngle=-arcAngle;
	    }

	    // ensure that the given angle lies within [0; 2pi]
	    if (arcAngle > 2.0*Math.PI) {
		arcAngle -= 2.0*Math.PI*Math.floor(arcAngle/(2.0*Math.PI));
	    }

	    // ensure that the given angle lies within [0; pi].
	    boolean largeArc = arcAngle > Math.PI;
	    if (largeArc) {
		arcAngle = 2.0*Math.PI-arcAngle;
	    }
	    // Restore the sign; turning the other way flips it
	    if (largeArc ^ negativeAngle) {
		arcAngle = -arcAngle;
	    }
	}

	sweepAngle = arcAngle;

	arcPoint = new OrientedPoint(start);
    }

    /**
     * The location uses w0 for the start and w1 for the end, while the angle uses only w1; with
     * GraphView.flag false, w1 in (0,1) interpolates, w1 of 1 or more snaps to the end, and w1 of
     * 0 or less snaps to the start.
     */
    void advance(double w0, double w1) {
	boolean flag = GraphView.flag;
	boolean positive = 0.0<w1;

	if (positive
	    && w1<1.0) {
	    arcPoint.setLocation(
		     w0*startPoint.getX()+w1*endPoint.getX(),
		     w0*startPoint.getY()+w1*endPoint.getY()
		     );

	    arcPoint.setAngle(
		      startAngle+w1*sweepAngle
		      );
	    if (!flag) return;
	}

	if (positive) {
	    arcPoint.setLocation(endPoint.getX(), endPoint.getY());
	    arcPoint.setDirection(endPoint.getDirectionX(), endPoint.getDirectionY());
	    if (!flag) return;
	}

	arcPoint.setLocation(startPoint.getX(), startPoint.getY());
	arcPoint.setDirection(startPoint.getDirectionX(), startPoint.getDirectionY());
    }

}
