/*
 * Maps the nodes of a graph to their views.
 */
package graph.view;

import graph.base.Node;

import java.util.HashMap;
import java.util.Map;

public class ViewGraph {

    private final Map views = new HashMap();

    public void setView(Node node, NodeView view) {
        views.put(node, view);
    }

    public NodeView viewOf(Node node) {
        return (NodeView) views.get(node);
    }
}
