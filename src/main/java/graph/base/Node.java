/*
 * A node of a graph: the element a GraphML writer is at when it writes a node's style.
 */
package graph.base;

public class Node {
}
