/*
 * The registration unit for Assembler: its key indexes parts, and its factory makes the instance
 * on the first get.
 */
package components;

// A component: the key it is registered under and the factory that makes it.
public final class Component {
    public final Qualified key;
    public final InstanceFactory factory;

    public Component(Qualified key, InstanceFactory factory) {
        this.key = key;
        this.factory = factory;
    }
}
