/*
 * A named edge configuration: one handler per handler interface, as NodeConfigs.register fills
 * them from a class-keyed map. Only the path calculator and the bend handler must be set.
 */
package app.table;

class EdgeConfiguration {

    final String name;

    BendHandler bendHandler;
    PathCalculator pathCalculator;
    bZ bZHandler;
    hU hUHandler;
    g5 g5Handler;
    dx dxHandler;
    jn jnHandler;
    i5 i5Handler;
    dT dTHandler;
    cb cbHandler;
    kS kSHandler;
    cR cRHandler;
    eK eKHandler;
    ConfigurationListener configurationListener;
    eC eCHandler;
    je jeHandler;

    EdgeConfiguration(String name) {
	this.name = name;
    }
}
