/*
 * Four insets to be filled in, all zero when new.
 */
package graph.style;

final class InsetBox {

    double top;
    double left;
    double bottom;
    double right;
}
