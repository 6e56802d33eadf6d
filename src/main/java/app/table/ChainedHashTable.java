/*
 * Stand-in for the key chain that the hidden strings of this library are derived from. It only
 * mixes the numbers it is given into a long; it decodes nothing and holds no key material.
 */
package app.table;

public final class ChainedHashTable {

    private final long state;

    private ChainedHashTable(long state) {
	this.state = state;
    }

    public static ChainedHashTable obtain(long first, long second, Object context) {
	return new ChainedHashTable(first ^ Long.rotateLeft(second, 17));
    }

    public long advance(long step) {
	return state ^ step;
    }
}
