/*
 * Holds the object of the drag in progress, read and set through its static accessors.
 */
package app.table;

class DragController {

    private DragItem dragObject;

    static DragItem getDragObject(DragController controller) {
	return controller.dragObject;
    }

    static void setDragObject(DragController controller, DragItem obj) {
	controller.dragObject = obj;
    }
}
