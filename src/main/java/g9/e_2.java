package g9;

// The dispatcher for blocking work.
public final class e_2 {
    public static final f_2 Z = java.util.concurrent.ForkJoinPool.commonPool()::execute;
}
