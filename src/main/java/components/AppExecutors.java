/*
 * An immutable holder for the app and its two executors; which executor is which depends on the
 * keys used to resolve them.
 */
package components;

import java.util.concurrent.Executor;

// A component built from the app and two executors resolved by their qualified keys.
public final class AppExecutors {
    public final FirebaseApp app;
    public final Executor first;
    public final Executor second;

    public AppExecutors(FirebaseApp app, Executor first, Executor second) {
        this.app = app;
        this.first = first;
        this.second = second;
    }
}
