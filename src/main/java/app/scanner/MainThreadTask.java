/*
 * Runs one of several small deferred actions chosen by kind; first and second are cast for that
 * kind, so a wrong pairing fails with ClassCastException only when the task runs. Kinds not listed
 * in the switch do nothing.
 */
package app.scanner;

// One Runnable for work handed to another thread; kind says how first and second are read.
public final class MainThreadTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public MainThreadTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kind 2: second is a Kotlin Function0, invoked with its return value ignored.
            case 2:
                ((kotlin.jvm.functions.Function0) second).invoke();
                return;
            // Kind 5: the result's value is copied into the relay before dispatch, so dispatch
            // sees the new value.
            case 5:
                ((relay.Relay) first).value = ((results.ResultValue) second).value;
                ((relay.Relay) first).dispatch();
                return;
            // Kind 6: the roles swap, so second is the relay and first is the raw value.
            case 6:
                ((relay.Relay) second).value = first;
                ((relay.Relay) second).dispatch();
                return;
            case 9:
                // Camera deinit is done: the shutdown completes.
                ((futures.Completer) second).set(null);
                return;
            case 21: {
                // A camera is released; the last one completes the registry's deinit.
                camerainternal.CameraRegistry registry = (camerainternal.CameraRegistry) first;
                // Removal and the empty check happen under one lock, so only one release can see
                // the set become empty and complete the deinit.
                synchronized (registry.lock) {
                    registry.releasing.remove(second);
                    if (registry.releasing.isEmpty()) {
                        registry.deinitCompleter.set(null);
                        // Both fields return to null once the deinit is complete, so the registry
                        // holds no finished deinit.
                        registry.deinitCompleter = null;
                        registry.deinitFuture = null;
                    }
                }
                return;
            }
            case 23:
                // Clears the worker's waiting flag once the job has finished.
                if (((jobs.JobWatcher) first).job.isDone()) {
                    ((boolean[]) second)[0] = false;
                }
                // While the job is still running, the flag is left set and the task ends here.
                return;
            // Kind 24: second is cast to Exception and passed to the watcher's timeout callback.
            case 24:
                ((jobs.JobWatcher) first).onTimeout.onFailure((Exception) second);
                return;
            // commit writes synchronously, so the running thread waits until the token is stored.
            case 17:
                // Saves the new App Check token.
                ((refresh.TokenManager) first).prefs.edit().putString("appcheck_token", ((refresh.Token) second).value).commit();
                return;
            default:
                return;
        }
    }
}
