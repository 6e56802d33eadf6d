/*
 * A label, as a LabeledSegment carries it.
 */
package app.reflect;

public class Label {
}
