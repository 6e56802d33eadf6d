/*
 * Bend handler type: one of the two handlers every edge configuration must hold; NodeConfigs
 * stores and finds it by this interface's class.
 */
package app.table;

interface BendHandler {
}
