/*
 * Unchecked exception for faults inside the library's own machinery.
 */
package app.reflect;

public class InternalException extends RuntimeException {
}
