/*
 * Writes a SimpleNodeStyle as one GraphML element during output, with one attribute for each style
 * property that is set. write maps the element being written to its NodeView so that the provider
 * can be queried for that node. writeLine and lineTypeName turn a LineStyle into type and width
 * attributes, plus stroke-detail attributes for custom lines.
 */
package graph.style;

import graph.view.NodeView;
import graph.view.LineStyle;
import graph.view.ViewGraph;

public class SimpleStyleWriter implements graph.io.graphml.output.OutputHandler {

    private static final String STYLE_TAG = "SimpleStyle";

    public void write(graph.io.graphml.output.WriteEvent event) throws graph.io.graphml.output.WriteException {
        Object value = event.getValue();
        // Other values are left to other handlers, and only a written style marks the event as
        // handled.
        if (!(value instanceof SimpleNodeStyle)) {
            return;
        }
        SimpleNodeStyle provider = (SimpleNodeStyle) value;
        graph.io.graphml.output.XmlWriter out = event.getWriter();
        // The current element is cast to a graph node and mapped to its view, because the style
        // getters take a NodeView.
        graph.base.Node graphNode = (graph.base.Node) event.getContext().getCurrentElement();
        NodeView node = ((ViewGraph) event.getContext().getGraph()).viewOf(graphNode);
        // Everything below is an attribute of this one element, written between start and end, so
        // the element has no child content.
        out.writeStartElement(STYLE_TAG, "http://www.yworks.com/xml/graphml");
        LineStyle borderLine = (LineStyle) provider.getOuterStroke(node);
        if (borderLine != null) {
            writeLine(out, borderLine, "borderLine");
        }
        // When ColorCodec.encode returns null, that attribute is left out.
        String c = graph.io.graphml.util.ColorCodec.encode(provider.getOuterColor(node));
        if (c != null) {
            out.writeAttribute("borderLineColor", c);
        }
        c = graph.io.graphml.util.ColorCodec.encode(provider.getBorderFill(node));
        if (c != null) {
            out.writeAttribute("borderFillColor", c);
        }
        LineStyle line = (LineStyle) provider.getLineStroke(node);
        if (line != null) {
            writeLine(out, line, "line");
        }
        c = graph.io.graphml.util.ColorCodec.encode(provider.getLineColor(node));
        if (c != null) {
            out.writeAttribute("lineColor", c);
        }
        c = graph.io.graphml.util.ColorCodec.encode(provider.getFillColor(node));
        if (c != null) {
            out.writeAttribute("fillColor", c);
        }
        out.writeEndElement();
        event.setHandled(true);
    }

    private static void writeLine(graph.io.graphml.output.XmlWriter out, LineStyle line, String baseTag) {
        boolean aborted = TableGroupNode.abortFlag;
        byte lineType = line.getType();
        // Attribute names extend baseTag; for example, line gives lineType and lineWidth.
        out.writeAttribute(baseTag + "Type", lineTypeName(lineType));
        out.writeAttribute(baseTag + "Width", Float.toString(line.getLineWidth()));
        // 127 is the type lineTypeName calls custom, and it is the only type that writes cap,
        // join, miter limit, dash phase and dash pattern.
        if (lineType == 127) {
            out.writeNumberAttribute(baseTag + "Cap", line.getEndCap());
            out.writeNumberAttribute(baseTag + "Join", line.getLineJoin());
            out.writeNumberAttribute(baseTag + "MiterLimit", line.getMiterLimit());
            out.writeNumberAttribute(baseTag + "DashPhase", line.getDashPhase());
            float[] dash = line.getDashArray();
            // Dash values are joined with a comma and a space, so an array of 4.0 and 2.0 becomes
            // 4.0, 2.0. A null or empty array writes no Dash attribute.
            if (dash != null && dash.length > 0) {
                StringBuffer sb = new StringBuffer();
                String sep = "";
                for (int i = 0; i < dash.length; i++) {
                    sb.append(sep).append(dash[i]);
                    sep = ", ";
                    if (aborted) {
                        return;
                    }
                }
                out.writeAttribute(baseTag + "Dash", sb.toString());
            }
        }
    }

    private static String lineTypeName(byte type) {
        // Types 0 to 3 and 127 have names of their own, and any other type is written as line.
        switch (type) {
            case 0:
                return "line";
            case 1:
                return "dashed";
            case 2:
                return "dotted";
            case 3:
                return "dashed_dotted";
            default:
                return type == 127 ? "custom" : "line";
        }
    }
}
