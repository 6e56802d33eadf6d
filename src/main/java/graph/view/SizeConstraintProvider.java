/*
 * Gives the preferred and the maximum size of a node's view.
 */
package graph.view;

public interface SizeConstraintProvider {

    graph.geom.Size preferredSize(NodeView node);

    graph.geom.Size maximumSize(NodeView node);
}
