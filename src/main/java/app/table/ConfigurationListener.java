/*
 * Optional edge configuration handler that is told when its configuration is assigned to an
 * edge; NodeConfigs.assignTo calls it after setting the configuration.
 */
package app.table;

interface ConfigurationListener {
    void configurationAssigned(ConfigurableEdge edge);
}
