/*
 * The path calculator NodeConfigs puts in its default configuration and in defaultHandlers' map.
 */
package app.table;

class DefaultPathCalculator implements PathCalculator {
}
