/*
 * An edge that holds one EdgeConfiguration. refresh marks it to be drawn anew: dirty stays true
 * until whoever draws it clears it.
 */
package app.table;

class ConfigurableEdge {

    private EdgeConfiguration configuration;
    boolean dirty;

    static EdgeConfiguration getConfiguration(ConfigurableEdge edge) {
	return edge.configuration;
    }

    static void setConfiguration(ConfigurableEdge edge, EdgeConfiguration config) {
	edge.configuration = config;
    }

    void refresh() {
	dirty = true;
    }
}
