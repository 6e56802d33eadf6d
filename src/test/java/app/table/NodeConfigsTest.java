/*
 * NodeConfigs: registering handler maps, looking handlers up, assigning to edges, unregistering.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class NodeConfigsTest {

    /**
     * Each test gets its own NodeConfigs, so registrations do not leak between tests.
     */
    final NodeConfigs configs = new NodeConfigs(new NodeConfigsAccess());

    @Test
    void registeredHandlersAreFoundByClass() {
	// The default map registers as it is, and the next test shows that BendHandler and
	// PathCalculator are both required in it.
	Map map = configs.defaultHandlers();
	configs.register("a", map);
	assertSame(map.get(BendHandler.class), configs.lookup("a", BendHandler.class));
	assertSame(map.get(PathCalculator.class), configs.lookup("a", PathCalculator.class));
	// An unknown name and a class missing from the map both give null rather than an exception.
	assertNull(configs.lookup("b", BendHandler.class));
	assertNull(configs.lookup("a", String.class));
    }

    @Test
    void mapWithoutRequiredHandlerIsRefusedAndKeepsEarlierEntry() {
	Map first = configs.defaultHandlers();
	configs.register("a", first);
	Map noPath = configs.defaultHandlers();
	noPath.remove(PathCalculator.class);
	Map noBend = configs.defaultHandlers();
	noBend.remove(BendHandler.class);
	// Each map lacking one required handler is refused, with a message naming the missing class.
	assertEquals("Need PathCalculator instance!",
		     assertThrows(IllegalArgumentException.class, () -> configs.register("a", noPath)).getMessage());
	assertEquals("Need BendHandler instance!",
		     assertThrows(IllegalArgumentException.class, () -> configs.register("a", noBend)).getMessage());
	// The refused registrations leave "a" mapped to the first map's handlers.
	assertSame(first.get(PathCalculator.class), configs.lookup("a", PathCalculator.class));
    }

    @Test
    void assignToSetsNotifiesAndRefreshesOnlyOnChange() {
	List seen = new ArrayList();
	Map map = configs.defaultHandlers();
	// The listener records every edge it is told about, so the number of notifications can be
	// counted.
	map.put(ConfigurationListener.class, (ConfigurationListener) seen::add);
	configs.register("a", map);
	ConfigurableEdge edge = new ConfigurableEdge();
	// Assigning a name that was never registered throws.
	assertThrows(IllegalArgumentException.class, () -> configs.assignTo(edge, "b"));

	configs.assignTo(edge, "a");
	assertSame(configs.lookup("a", ConfigurationListener.class), ConfigurableEdge.getConfiguration(edge).configurationListener);
	assertEquals(List.of(edge), seen);
	// A changed configuration marks the edge dirty.
	assertTrue(edge.dirty);

	// The flag is reset so that the second, identical assignment can show it leaves the flag
	// alone.
	edge.dirty = false;
	configs.assignTo(edge, "a");
	// Assigning the same name again sends no second notification.
	assertEquals(1, seen.size());
	assertFalse(edge.dirty);
    }

    @Test
    void unregisterDropsNameFromEarlierNamesView() {
	// The set is taken before any registration, yet it reflects later registers and unregisters,
	// so it is a live view.
	Set names = configs.getNames();
	configs.register("a", configs.defaultHandlers());
	assertEquals(Set.of("a"), names);
	configs.unregister("a");
	assertTrue(names.isEmpty());
    }
}
