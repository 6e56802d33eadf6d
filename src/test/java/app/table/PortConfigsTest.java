/*
 * PortConfigs: registering handler maps, applying them to ports, looking handlers up.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import org.junit.jupiter.api.Test;

class PortConfigsTest {

    final PortConfigs configs = new PortConfigs(new PortConfigsAccess());

    @Test
    void registeredConfigurationIsAppliedAndLookedUp() {
	// A fresh handler map with nothing put in it is accepted.
	configs.register("empty", configs.newHandlerMap());
	NodePort port = new NodePort();
	configs.applyTo(port, "empty");
	assertEquals("empty", port.configuration.name);
	// A class that is not in the map gives null.
	assertNull(configs.lookup("empty", eW.class));

	Map map = configs.newHandlerMap();
	// An empty anonymous ge; only its identity is checked.
	ge handler = new ge() {};
	map.put(ge.class, handler);
	configs.register("p", map);
	assertSame(handler, configs.lookup("p", ge.class));
	configs.applyTo(port, "p");
	// Applying the configuration copies the registered handler into the port's configuration.
	assertSame(handler, port.configuration.geHandler);
    }

    @Test
    void applyingUnknownNameThrowsWithName() {
	Exception e = assertThrows(IllegalArgumentException.class,
				   () -> configs.applyTo(new NodePort(), "nope"));
	// The message includes the unknown name.
	assertTrue(e.getMessage().contains("nope"));
    }
}
