/*
 * A test that an object either matches or not.
 */
package b.util;

public interface Filter {
    boolean matches(Object o);
}
