/*
 * Mutable single-value holder, letting code share and reassign one reference.
 */
package refs;

public final class Box {
    public Object value;
}
