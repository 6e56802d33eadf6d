/*
 * Callback that decides whether a node of a graph is accepted; GraphFilter asks it.
 */
package app.table;

import b.reflect.Node;

interface NodeAcceptor {
    boolean accept(Graph graph, Node node);
}
