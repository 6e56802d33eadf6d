/*
 * Keeps named PortConfiguration objects, each holding seven optional handlers stored by their
 * interface class. A caller gets an empty map from newHandlerMap, fills it and registers it under
 * a name. applyTo then attaches the configuration to a NodePort, and lookup returns one of its
 * handlers. Unlike the edge registry, no handler is required and applying a configuration triggers
 * no notification or refresh.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A registry of named port configurations for {@link NodePort}. This is
 * nothing more than a mapping between names and configurations.<p>
 */
public final class PortConfigs {

    final Map configs;
    /**
     * Read-only view of the keys of configs that tracks later register and unregister calls.
     */
    final Set names;
    /**
     * Never stored in configs, so applyTo and lookup cannot reach it by name.
     */
    final PortConfiguration defaultPort;

    private PortConfigs() {
	configs = new HashMap();
	names = Collections.unmodifiableSet(configs.keySet());
	defaultPort = new PortConfiguration("DEFAULT");
    }

    /**
     * Creates an empty map to be filled with handler instances keyed by
     * their interface {@link Class} and passed to {@link #register}.
     */
    public Map newHandlerMap() {
	return new HashMap();
    }
	
    /**
     * Register the given mapping with an alias <code>name</code>. This alias
     * will be used to reference the newly registered mapping.
     */
    public void register(String name, Map map) {
	// Any class absent from the map leaves its handler null; an empty map still registers a
	// configuration with all seven handlers null.
	PortConfiguration config = new PortConfiguration(name);

	try {
	    config.eWHandler =
		(eW)map.get(eW.class);
	    config.geHandler =
		(ge)map.get(ge.class);
	    config.caHandler =
		(ca)map.get(ca.class);
	    config.hGHandler =
		(hG)map.get(hG.class);
	    config.b6Handler =
		(b6)map.get(b6.class);
	    config.j9Handler =
		(j9)map.get(j9.class);
	    config.f6Handler =
		(f6)map.get(f6.class);
	}
	catch (IllegalArgumentException e) {
	    throw e;
	}
	
	// A name that is already registered is replaced by the new configuration.
	configs.put(name, config);
    }
    
    /**
     * Removes the configuration registered under the given name.<p>
     */
    public void unregister(String name) {
	// Ports already holding this configuration keep it; only the name is dropped.
	configs.remove(name);
    }

    /**
     * @return all aliases for the installed port configurations.
     */
    public Set getNames() {
	return names;
    }
    
    /**
     * Assigns a preregistered port configuration to the given port.
     *
     * @throws IllegalArgumentException if there does not exist a
     * configuration associated with <code>name</code>.
     */
    public void applyTo(NodePort p, String name) {
	PortConfiguration config = (PortConfiguration)configs.get(name);
	
	try {
	    if (config == null) throw new IllegalArgumentException("NodePort configuration does not exist: \""+name+"\"");
	    try {
		// Compares configurations by identity, so applying the same configuration again changes
		// nothing.
		if (p.configuration != config) {
		    p.configuration = config;
		}
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	}
	catch (IllegalArgumentException e) {
	    throw e;
	}
    }

    /**
     * Returns a handler instance for a given interface class that is
     * implemented by the port configuration with nominal label named by
     * <code>name</code>.
     *
     * @param name mnemonic name to a previously registered mapping
     * @param c handler interface class, for which a class-compatible instance
     * should be returned
     */
    public Object lookup(String name, Class c) {
	PortConfiguration config = (PortConfiguration)configs.get(name);
	try {
	    // An unknown name gives null; so does a class other than the seven handler classes below.
	    if (config == null) return null;
	    try {
		if (c == eW.class) return config.eWHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == ge.class) return config.geHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == ca.class) return config.caHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == hG.class) return config.hGHandler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == b6.class) return config.b6Handler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == j9.class) return config.j9Handler;
	    }
	    catch (IllegalArgumentException e) {
		throw e;
	    }
	    try {
		if (c == f6.class) return config.f6Handler;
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

    PortConfiguration getDefaultPort() {
	return defaultPort;
    }

    /**
     * Delegates to the private constructor; the access argument is not used.
     */
    PortConfigs(PortConfigsAccess access) {
	this();
    }
    
}
