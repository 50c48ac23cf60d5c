package z8;

// Handle that ties a child job to its parent.
public final class l_2 {
    public final y0_2 parent;

    public l_2(y0_2 parent) {
        this.parent = parent;
    }

    public y0_2 getParent() {
        return parent;
    }
}
