/*
 * Thrown by an output handler that cannot write its value.
 */
package graph.io.graphml.output;

public class WriteException extends Exception {
}
