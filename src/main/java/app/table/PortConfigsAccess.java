/*
 * Type of the argument PortConfigs' constructor takes and does not use.
 */
package app.table;

final class PortConfigsAccess {}
