/*
 * Writes the values of one kind that a GraphML writer meets, such as a node's style, and marks
 * the event handled when it wrote one.
 */
package graph.io.graphml.output;

public interface OutputHandler {

    void write(WriteEvent event) throws WriteException;
}
