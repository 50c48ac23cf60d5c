/*
 * A one-argument function that returns a result.
 */
package functions;

public interface Callback {
    Object invoke(Object value);
}
