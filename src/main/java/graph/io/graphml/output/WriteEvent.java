/*
 * One value for the output handlers to write, with the XmlWriter to write it to and the context
 * it is written in. A handler that writes the value marks the event handled.
 */
package graph.io.graphml.output;

public class WriteEvent {

    private final Object value;
    private final XmlWriter writer;
    private final WriteContext context;
    private boolean handled;

    public WriteEvent(Object value, XmlWriter writer, WriteContext context) {
        this.value = value;
        this.writer = writer;
        this.context = context;
    }

    public Object getValue() {
        return value;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    public WriteContext getContext() {
        return context;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
