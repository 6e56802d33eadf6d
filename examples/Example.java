/*
 * Example: digests the text given on the command line (a default when none) with LongKeyBlockCipher
 * and prints the 64 bytes in hex, then writes one node's SimpleNodeStyle through SimpleStyleWriter
 * as XML to standard output.
 */
import com.jetbrains.cipher.block.LongKeyBlockCipher;
import graph.base.Node;
import graph.io.graphml.output.WriteContext;
import graph.io.graphml.output.WriteEvent;
import graph.io.graphml.output.XmlWriter;
import graph.style.SimpleNodeStyle;
import graph.style.SimpleStyleWriter;
import graph.view.LineStyle;
import graph.view.NodeView;
import graph.view.ViewGraph;

import java.awt.Color;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Two steps run in order, sharing nothing but standard output: the message bytes go into the
 * cipher through update before encryptBlock fills the 64-byte result, and the style reaches the
 * writer only inside a WriteEvent, which also carries the XmlWriter and a context naming the graph
 * and node.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Arguments are joined with single spaces, so "a" and "b" give "a b".
        String text = args.length > 0 ? String.join(" ", args) : "Hello, Program";
        byte[] message = text.getBytes(StandardCharsets.UTF_8);
        LongKeyBlockCipher digest = new LongKeyBlockCipher();
        digest.update(message, 0, message.length);
        byte[] out = new byte[64];
        digest.encryptBlock(out, 0L, 0);
        StringBuilder hex = new StringBuilder();
        for (byte b : out) {
            // A negative byte still gives exactly two digits, so (byte) -1 gives "ff" and the 64
            // bytes give 128 characters.
            hex.append(String.format("%02x", b));
        }
        System.out.println("SHA-512(\"" + text + "\") = " + hex);

        Node node = new Node();
        ViewGraph graph = new ViewGraph();
        graph.setView(node, new NodeView(0, 0, 80, 40));
        SimpleNodeStyle style = new SimpleNodeStyle(new LineStyle(1.0f, (byte) 1), Color.BLACK,
                Color.LIGHT_GRAY, new LineStyle(2.0f, LineStyle.CAP_ROUND, LineStyle.JOIN_ROUND, 10.0f,
                new float[] {4.0f, 2.0f}, 0.0f), Color.DARK_GRAY, Color.WHITE);
        Writer writer = new OutputStreamWriter(System.out, StandardCharsets.UTF_8);
        WriteEvent event = new WriteEvent(style, new XmlWriter(writer), new WriteContext(graph, node));
        new SimpleStyleWriter().write(event);
        writer.write(System.lineSeparator());
        // The writer buffers its output, so without this flush the XML may never appear;
        // System.out itself is left open.
        writer.flush();
    }
}
