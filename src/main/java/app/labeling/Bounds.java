/*
 * The area a label may be laid out in, handed to a Strategy.
 */
package app.labeling;

public interface Bounds {
}
