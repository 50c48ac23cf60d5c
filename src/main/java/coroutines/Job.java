package coroutines;

// A job.
public interface Job extends ContextElement {
}
