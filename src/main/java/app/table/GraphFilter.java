/*
 * Adapts a NodeAcceptor to Filter by checking each candidate node against one fixed Graph.
 */
package app.table;

import b.reflect.Node;
import b.util.Filter;

/**
 * Filter that selects nodes from a given {@link Graph} that
 * {@link NodeAcceptor} accepts. <p>
 */
class GraphFilter implements Filter {

    private final NodeAcceptor owner;
    private final Graph graph;
    
    /**
     * @param owner the {@link NodeAcceptor} on which the supplied
     * {@link Graph} gets filtered.
     */
    GraphFilter(final NodeAcceptor owner, final Graph graph) {
	this.owner = owner;
	this.graph = graph;
    }
    
    /**
     * Tests whether a given node gets accepted by {@link NodeAcceptor#accept(Graph, Node)}.
     */
    public boolean matches(final Object n) {
	// Objects that are not Node instances make the cast throw ClassCastException.
	return owner.accept(graph, (Node)n);
    }

}
