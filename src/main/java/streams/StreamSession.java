/*
 * complete() completes finished with the current done flag and no error.
 */
package streams;

import future.ListenableResult;

// A stream's session; finished completes once the session completes.
public final class StreamSession {
    public volatile boolean done;
    public final ListenableResult finished = new ListenableResult();

    public void complete() {
        finished.complete(done, null);
    }
}
