/*
 * An object being dragged; DragController holds the current one.
 */
package app.table;

class DragItem {}
