/*
 * The type of GroupNodeLayout's constructor argument, through which instances come from outside
 * that class.
 */
package graph.style;

final class ConstructorAccess {
}
