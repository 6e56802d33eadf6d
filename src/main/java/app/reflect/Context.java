/*
 * A chart item, the thing a label belongs to.
 */
package app.reflect;

public class Context {
}
