package tracing;

// Trace category flags (none set).
public final class TraceState {
    public static int flags;
}
