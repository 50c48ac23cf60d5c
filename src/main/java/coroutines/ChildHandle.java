package coroutines;

// Handle that ties a child job to its parent.
public final class ChildHandle {
    public final coroutines.Job parent;

    public ChildHandle(coroutines.Job parent) {
        this.parent = parent;
    }

    public coroutines.Job getParent() {
        return parent;
    }
}
