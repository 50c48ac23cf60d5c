package e9;

// Scoped coroutine: a job that runs as a child of the caller's job.
public final class r_2 extends z8.j1 {
    public r_2(z8.y0_2 parent) {
        super(parent);
    }
}
