/*
 * The bend handler NodeConfigs puts in its default configuration and in defaultHandlers' map.
 */
package app.table;

class DefaultBendHandler implements BendHandler {
}
