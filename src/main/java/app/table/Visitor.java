/*
 * Callback that receives one Item per call to visit.
 */
package app.table;

interface Visitor {
    public void visit(Item item);
}
