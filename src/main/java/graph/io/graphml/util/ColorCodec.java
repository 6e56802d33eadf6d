/*
 * Turns a colour into the text GraphML attributes hold: #RRGGBB in hex, with the alpha as a
 * fourth pair (#RRGGBBAA) when the colour is not opaque.
 */
package graph.io.graphml.util;

import java.awt.Color;

public final class ColorCodec {

    private ColorCodec() {}

    public static String encode(Color color) {
        if (color == null) {
            return null;
        }
        String text = String.format("#%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue());
        if (color.getAlpha() != 255) {
            text += String.format("%02X", color.getAlpha());
        }
        return text;
    }
}
