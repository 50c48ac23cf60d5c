package components;

// A component: the key it is registered under and the factory that makes it.
public final class Component {
    public final components.Qualified key;
    public final components.InstanceFactory f;

    public Component(components.Qualified key, components.InstanceFactory f) {
        this.key = key;
        this.f = f;
    }
}
