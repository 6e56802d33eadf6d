/*
 * The view a Painter paints into. Its static flag stays false; ArcSegment and NodeConfigs read
 * it to decide whether to return early.
 */
package app.table;

class GraphView {

    static boolean flag;
}
