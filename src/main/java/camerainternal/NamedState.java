/*
 * An observer payload that carries only a name; instances compare by identity.
 */
package camerainternal;

// An observed value, known by its name.
public final class NamedState implements ObservedState {
    public final String name;

    public NamedState(String name) {
        this.name = name;
    }
}
