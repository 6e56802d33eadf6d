/*
 * A named port configuration: seven optional handlers, as PortConfigs.register fills them from a
 * class-keyed map.
 */
package app.table;

class PortConfiguration {

    final String name;

    eW eWHandler;
    ge geHandler;
    ca caHandler;
    hG hGHandler;
    b6 b6Handler;
    j9 j9Handler;
    f6 f6Handler;

    PortConfiguration(String name) {
	this.name = name;
    }
}
