/*
 * Type of the argument NodeConfigs' constructor takes and does not use.
 */
package app.table;

final class NodeConfigsAccess {}
