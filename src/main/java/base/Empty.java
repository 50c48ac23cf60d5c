/*
 * One shared instance with no state, reached through INSTANCE.
 */
package base;

public final class Empty {
    public static final Empty INSTANCE = new Empty();
}
