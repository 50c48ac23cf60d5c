package components;

// A component: the key it is registered under and the factory that makes it.
public final class Component {
    public final Qualified key;
    public final components.InstanceFactory factory;

    public Component(Qualified key, components.InstanceFactory factory) {
        this.key = key;
        this.factory = factory;
    }
}
