/*
 * Records which job a child belongs to; the parent is fixed at construction and can be read
 * through the field or through getParent.
 */
package coroutines;

// Handle that ties a child job to its parent.
public final class ChildHandle {
    public final Job parent;

    public ChildHandle(Job parent) {
        this.parent = parent;
    }

    public Job getParent() {
        return parent;
    }
}
