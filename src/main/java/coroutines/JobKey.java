package coroutines;

// The job key.
public final class JobKey implements coroutines.ContextKey {
    public static final coroutines.JobKey Y = new JobKey();
}
