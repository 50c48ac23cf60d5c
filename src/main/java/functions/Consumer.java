/*
 * A one-argument action that returns nothing.
 */
package functions;

public interface Consumer {
    void accept(Object value);
}
