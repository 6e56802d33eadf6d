/*
 * Where a GraphML writer is: the graph it writes and the element it is at.
 */
package graph.io.graphml.output;

public class WriteContext {

    private final Object graph;
    private final Object currentElement;

    public WriteContext(Object graph, Object currentElement) {
        this.graph = graph;
        this.currentElement = currentElement;
    }

    public Object getGraph() {
        return graph;
    }

    public Object getCurrentElement() {
        return currentElement;
    }
}
