/*
 * Tests SimpleStyleWriter writing a node's style as GraphML through an XmlWriter.
 */
package graph.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.io.graphml.output.WriteContext;
import graph.io.graphml.output.WriteEvent;
import graph.io.graphml.output.XmlWriter;
import graph.view.LineStyle;
import graph.view.NodeView;
import graph.view.ViewGraph;
import java.awt.BasicStroke;
import java.awt.Color;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;
import java.util.TreeMap;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;

class SimpleStyleWriterTest {

    /**
     * JUnit creates a new test instance for each test method, so this buffer starts empty in every
     * test and holds only that test's output.
     */
    private final StringWriter text = new StringWriter();

    /**
     * Gives a single node a view in a fresh graph so the write context has a node to describe,
     * then hands the value and an XmlWriter over the buffer to the writer. The event is returned
     * so callers can check whether it was handled.
     */
    private WriteEvent write(Object value) throws Exception {
        graph.base.Node node = new graph.base.Node();
        ViewGraph graph = new ViewGraph();
        graph.setView(node, new NodeView(0, 0, 10, 10));
        WriteEvent event = new WriteEvent(value, new XmlWriter(text), new WriteContext(graph, node));
        new SimpleStyleWriter().write(event);
        return event;
    }

    @Test
    void writesOneElementWithAnAttributePerSetProperty() throws Exception {
        // CAP_ROUND is 1 and JOIN_BEVEL is 2 in BasicStroke, which is why the expected attributes
        // read lineCap=1 and lineJoin=2.
        LineStyle custom = new LineStyle(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 10, new float[] {4, 2}, 0);
        assertTrue(write(new SimpleNodeStyle(new LineStyle(1, (byte) 1), Color.RED, Color.GREEN,
                custom, new Color(0, 0, 255, 128), null)).isHandled());
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, getLocalName can return null and the namespace URI would
        // not be resolved.
        factory.setNamespaceAware(true);
        Element e = factory.newDocumentBuilder().parse(new InputSource(new StringReader(text.toString())))
                .getDocumentElement();
        assertEquals("SimpleStyle", e.getLocalName());
        assertNotNull(e.getNamespaceURI());
        assertFalse(e.hasChildNodes());
        // The TreeMap sorts attributes by name, so the comparison does not depend on the order
        // they were written. The loop skips xmlns declarations.
        Map attributes = new TreeMap();
        NamedNodeMap m = e.getAttributes();
        for (int i = 0; i < m.getLength(); i++) {
            if (!m.item(i).getNodeName().startsWith("xmlns")) {
                attributes.put(m.item(i).getNodeName(), m.item(i).getNodeValue());
            }
        }
        // Opaque colours are written as six hex digits, while blue with alpha 128 gains a trailing
        // 80. The null last argument adds no attribute.
        assertEquals("{borderFillColor=#00FF00, borderLineColor=#FF0000, borderLineType=dashed, "
                + "borderLineWidth=1.0, lineCap=1, lineColor=#0000FF80, lineDash=4.0, 2.0, lineDashPhase=0.0, "
                + "lineJoin=2, lineMiterLimit=10.0, lineType=custom, lineWidth=2.0}", attributes.toString());
    }

    @Test
    void otherValuesWriteNothing() throws Exception {
        // A value that is not a style leaves the event unhandled and writes no XML at all.
        assertFalse(write("no style").isHandled());
        assertEquals("", text.toString());
    }
}
