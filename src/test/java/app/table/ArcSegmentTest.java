/*
 * ArcSegment: positions between two oriented points, turning the shorter way.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import b.geom.OrientedPoint;
import org.junit.jupiter.api.Test;

class ArcSegmentTest {

    static OrientedPoint point(double x, double y, double angle) {
	OrientedPoint p = new OrientedPoint();
	p.setLocation(x, y);
	p.setAngle(angle);
	return p;
    }

    /**
     * The raw turn from 0.1 to 6.0 is 5.9; the shorter way is 5.9 - 2π ≈ -0.3832, and half of that
     * gives the expected 0.1 - 0.1916.
     */
    final OrientedPoint start = point(1, 3, 0.1);
    final OrientedPoint end = point(4, 2, 6.0);
    final ArcSegment arc = new ArcSegment(start, end);

    static void assertAt(OrientedPoint expected, OrientedPoint p) {
	assertEquals(expected.getX(), p.getX());
	assertEquals(expected.getY(), p.getY());
	assertEquals(expected.getDirectionX(), p.getDirectionX());
	assertEquals(expected.getDirectionY(), p.getDirectionY());
    }

    @Test
    void turnsTheShorterWay() {
	// Midway between (1, 3) and (4, 2) is (2.5, 2.5), checked with a tolerance of 1e-12.
	arc.advance(0.5, 0.5);
	assertEquals(2.5, arc.arcPoint.getX(), 1e-12);
	assertEquals(2.5, arc.arcPoint.getY(), 1e-12);
	assertEquals(0.1 - 0.1916, arc.arcPoint.getAngle(), 1e-4);

	// From 2.5 to -2.5 the raw turn of -5 is the long way: it goes +1.283 through pi.
	ArcSegment across = new ArcSegment(point(0, 0, 2.5), point(0, 0, -2.5));
	across.advance(0.75, 0.25);
	// Here 0.3208 is a quarter of the 1.283 turn.
	assertEquals(2.5 + 0.3208, across.arcPoint.getAngle(), 1e-4);
    }

    @Test
    void weightsOutsideTheOpenIntervalSnapToAnEnd() {
	// A weight of 1 gives exactly the end and a weight of 0 exactly the start, compared without
	// tolerance on position and direction.
	arc.advance(0.5, 1);
	assertAt(end, arc.arcPoint);
	arc.advance(0.5, 0);
	assertAt(start, arc.arcPoint);
    }
}
