/*
 * Minimal promise: a task completes once, with a result or an exception, and callbacks registered
 * through listen then run, each through its own executor. Continuations build a new task that
 * mirrors the task their callback returns, so chained steps complete in order.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A task's outcome, set once. Listeners added before completion run, each on its executor, when it
 * completes; listeners added after run at once.
 */
public class TaskResult implements PendingTask {
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    /**
     * complete, result and exception are guarded by this; read them only through the synchronized
     * getters.
     */
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        // An incomplete task reports false, so isSuccessful alone cannot tell a pending task from
        // a failed one.
        return complete && exception == null;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public synchronized Object getResult() {
        return result;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception failure) {
        finish(null, failure);
    }

    /**
     * The outcome is published under the lock; a second completion throws IllegalStateException,
     * so each task finishes exactly once.
     */
    private void finish(Object value, Exception failure) {
        ArrayList<Runnable> pending;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            // Listeners are copied and run after the lock is released, so listener code never runs
            // while this task's lock is held.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    private TaskResult listen(Executor executor, Runnable listener) {
        // Wrapping defers the executor hop to the moment the listener fires, for queued and late
        // listeners alike.
        Runnable posted = () -> executor.execute(listener);
        synchronized (this) {
            // The check and the add share one lock with finish, so a listener is either queued
            // before completion or run at once, never lost.
            if (!complete) {
                listeners.add(posted);
                return this;
            }
        }
        posted.run();
        return this;
    }

    public TaskResult addSuccessListener(Executor executor, SuccessCallback callback) {
        return listen(executor, () -> {
            // Each listener re-checks the outcome because it fires on completion of either kind.
            if (isSuccessful()) {
                callback.accept(getResult());
            }
        });
    }

    public TaskResult addFailureListener(Executor executor, FailureCallback callback) {
        return listen(executor, () -> {
            if (!isSuccessful()) {
                callback.onFailure(getException());
            }
        });
    }

    public TaskResult addCompleteListener(Executor executor, CompleteCallback callback) {
        return listen(executor, () -> callback.onComplete(this));
    }

    public TaskResult addListener(Executor executor, CompleteCallback callback) {
        return addCompleteListener(executor, callback);
    }

    /** On success, the task that callback returns decides the outcome; a failure passes through. */
    public TaskResult continueWith(Executor executor, ContinueCallback callback) {
        TaskResult next = new TaskResult();
        listen(executor, () -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            try {
                ((TaskResult) callback.then(getResult())).addCompleteListener(Runnable::run, done -> {
                    TaskResult inner = (TaskResult) done;
                    // finish rather than setResult, so an inner failure carries over as next's
                    // exception.
                    next.finish(inner.getResult(), inner.getException());
                });
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    // When this task ends, the task that callback returns decides the outcome.
    public TaskResult continueWithTask(Executor executor, Continuation callback) {
        TaskResult next = new TaskResult();
        listen(executor, () -> {
            try {
                ((TaskResult) callback.then(this)).addCompleteListener(Runnable::run, done -> next.finish(((TaskResult) done).getResult(), done.getException()));
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }
}
