/*
 * Handler type for one optional handler an edge configuration holds; NodeConfigs stores and
 * finds it by this interface's class.
 */
package app.table;

interface kS {
}
