/*
 * Writes XML text to a java.io.Writer through the JDK's XMLStreamWriter. An element whose
 * namespace has no prefix in scope declares it as the default namespace. Each closed element is
 * flushed to the Writer. Stream errors come out as IllegalStateException.
 */
package graph.io.graphml.output;

import java.io.Writer;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class XmlWriter {

    private final XMLStreamWriter out;

    public XmlWriter(Writer writer) {
        try {
            out = XMLOutputFactory.newInstance().createXMLStreamWriter(writer);
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeStartElement(String name, String namespace) {
        try {
            String prefix = out.getPrefix(namespace);
            if (prefix == null) {
                out.writeStartElement("", name, namespace);
                out.writeDefaultNamespace(namespace);
            } else {
                out.writeStartElement(prefix, name, namespace);
            }
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeAttribute(String name, String value) {
        try {
            out.writeAttribute(name, value);
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }

    public void writeNumberAttribute(String name, int value) {
        writeAttribute(name, Integer.toString(value));
    }

    public void writeNumberAttribute(String name, float value) {
        writeAttribute(name, Float.toString(value));
    }

    public void writeEndElement() {
        try {
            out.writeEndElement();
            out.flush();
        } catch (XMLStreamException e) {
            throw new IllegalStateException(e);
        }
    }
}
