/*
 * A port of a node; PortConfigs.applyTo sets its configuration.
 */
package app.table;

class NodePort {

    PortConfiguration configuration;
}
