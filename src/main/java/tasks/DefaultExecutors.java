/*
 * One shared CallerExecutor instance, created once when the class loads.
 */
package tasks;

import exec.CallerExecutor;

public final class DefaultExecutors {
    public static final CallerExecutor SHARED = new CallerExecutor();
}
