/*
 * Callback that moves a result or a failure onto the Android main thread by posting a
 * MainThreadTask for the given relay and returning Empty.INSTANCE at once. Kind 0 treats the
 * argument as a ResultValue and posts task kind 5. Every other kind treats it as an Exception and
 * posts task kind 6.
 */
package app.scanner;

import android.os.Handler;
import android.os.Looper;

import base.Empty;
import functions.Callback;
import relay.Relay;
import results.ResultValue;

public final class MainThreadResultPoster implements Callback {
    public final int kind;
    public final Relay target;

    /**
     * The relay comes first and the kind second, which is the reverse of the field order.
     */
    public MainThreadResultPoster(Relay relay, int kind) {
        this.kind = kind;
        this.target = relay;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResultValue result = (ResultValue) obj;
                // getClass makes a null argument throw NullPointerException here, before anything
                // is posted to the main looper.
                result.getClass();
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(this.target, result, 5));
                return Empty.INSTANCE;
            default:
                Exception exception = (Exception) obj;
                exception.getClass();
                new Handler(Looper.getMainLooper()).post(new MainThreadTask(exception, this.target, 6));
                return Empty.INSTANCE;
        }
    }
}
