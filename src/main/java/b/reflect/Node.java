/*
 * A node of a graph, as filters and acceptors are handed it.
 */
package b.reflect;

public class Node {}
