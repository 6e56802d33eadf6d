/*
 * Keeps a registry of named edge configurations, each bundling handler objects that are stored and
 * found by their interface class. A caller fills a class-keyed map, often starting from
 * defaultHandlers, and passes it to register. register builds an EdgeConfiguration from the map
 * and insists on a PathCalculator and a BendHandler. lookup later returns one handler
 * of a named configuration, and assignTo attaches a named configuration to an edge, notifies its
 * ConfigurationListener and refreshes the edge. names is a live read-only view of the registered keys.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeConfigs {

    /**
     * Maps each registered name to its EdgeConfiguration; registering a name again replaces the
     * earlier entry.
     */
    Map configs;
    /**
     * Unmodifiable view over the key set of configs, so it reflects later register and unregister
     * calls without being rebuilt.
     */
    Set names;
    /**
     * Holds only a bend handler and a path calculator, and is never put into configs, so lookup
     * and assignTo cannot reach it by name.
     */
    private final EdgeConfiguration defaultConfig;
    
    private NodeConfigs() {
	defaultConfig = new EdgeConfiguration("DEFAULT");
	defaultConfig.bendHandler = new DefaultBendHandler();
	defaultConfig.pathCalculator = new DefaultPathCalculator();
	configs = new HashMap();
	// names must be created after configs, because it wraps that map's key set.
	names = Collections.unmodifiableSet(configs.keySet());
    }

    /**
     * Returns a new mutable map holding just the two entries register requires, so callers can add
     * more handlers and pass it on; every call creates fresh handler instances.
     */
    public Map defaultHandlers() {
	Map map = new HashMap();
	map.put(BendHandler.class, new DefaultBendHandler());
	map.put(PathCalculator.class, new DefaultPathCalculator());
	return map;
    }

    public void register(String name, Map map) {
	EdgeConfiguration config = new EdgeConfiguration(name);

	try {
	    // A class missing from the map leaves its handler null, and a value of the wrong type
	    // makes the cast throw ClassCastException.
	    config.bZHandler = (bZ)map.get(bZ.class);
	    config.hUHandler = (hU)map.get(hU.class);
	    config.g5Handler = (g5)map.get(g5.class);
	    config.dxHandler = (dx)map.get(dx.class);
	    config.jnHandler = (jn)map.get(jn.class);
	    config.pathCalculator = (PathCalculator)map.get(PathCalculator.class);
	    config.i5Handler = (i5)map.get(i5.class);
	    config.dTHandler = (dT)map.get(dT.class);
	    config.cbHandler = (cb)map.get(cb.class);
	    config.kSHandler = (kS)map.get(kS.class);
	    config.bendHandler = (BendHandler)map.get(BendHandler.class);
	    config.cRHandler = (cR)map.get(cR.class);
	    config.eKHandler = (eK)map.get(eK.class);
	    config.configurationListener = (ConfigurationListener)map.get(ConfigurationListener.class);
	    config.eCHandler = (eC)map.get(eC.class);
	    config.jeHandler = (je)map.get(je.class);
	    // Only these two handlers are mandatory; the checks run before configs.put, so a rejected
	    // map leaves any older configuration under the same name untouched.
	    if (config.pathCalculator == null) {
		throw new IllegalArgumentException("Need PathCalculator instance!");
	    }
	    if (config.bendHandler == null) {
		throw new IllegalArgumentException("Need BendHandler instance!");
	    }
	}
	catch (IllegalArgumentException e) {
	    throw e;
	}
	
	configs.put(name, config);
    }

    /**
     * Compares c by identity against each known handler class in turn; an unknown name, a class
     * outside this set, or a handler left unset at registration all give null.
     */
    public Object lookup(String name, Class c) {
	EdgeConfiguration config = (EdgeConfiguration)configs.get(name);
	try {
	    if (config == null) return null;
	    try {
		if (c == bZ.class) return config.bZHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == hU.class) return config.hUHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == g5.class) return config.g5Handler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == dx.class) return config.dxHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == jn.class) return config.jnHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == PathCalculator.class) return config.pathCalculator;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == i5.class) return config.i5Handler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == dT.class) return config.dTHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == cb.class) return config.cbHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == kS.class) return config.kSHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == BendHandler.class) return config.bendHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == cR.class) return config.cRHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == eK.class) return config.eKHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == ConfigurationListener.class) return config.configurationListener;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == eC.class) return config.eCHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == je.class) return config.jeHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    return null;
	}
	catch (IllegalArgumentException e) {
	    throw e;
	}
    }

    EdgeConfiguration getDefaultConfig() {
	return defaultConfig;
    }
    
    /**
     * Throws IllegalArgumentException for an unknown name; if the edge already holds this exact
     * configuration it returns at once, so the ConfigurationListener is not notified again and the edge is
     * not refreshed.
     */
    public void assignTo(ConfigurableEdge edge, String name) {
	EdgeConfiguration config = (EdgeConfiguration)configs.get(name);
	try {
	    if (config == null) throw new IllegalArgumentException();
	    try {
		if (ConfigurableEdge.getConfiguration(edge) != config) {
		    ConfigurableEdge.setConfiguration(edge, config);
		    // The ConfigurationListener is optional and is only notified after the new configuration is set
		    // on the edge.
		    if (ConfigurableEdge.getConfiguration(edge).configurationListener != null) {
			ConfigurableEdge.getConfiguration(edge).configurationListener.configurationAssigned(edge);
		    }
		} else {
		    return;
		}
		edge.refresh();
		if (!GraphView.flag) return;
		throw new IllegalArgumentException();
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	}
	catch (IllegalArgumentException e) {
	    throw e;
	}
    }

    public Set getNames() {
	return names;
    }
    
    /**
     * Edges already given this configuration keep referring to it; only the name lookup is
     * removed.
     */
    public void unregister(String name) {
	configs.remove(name);
    }

    /**
     * Runs the private constructor; the access argument is not used.
     */
    NodeConfigs(NodeConfigsAccess access) {
	this();
    }
}
