/*
 * Handler type for one optional handler a port configuration holds; PortConfigs stores and finds
 * it by this interface's class.
 */
package app.table;

interface eW {
}
