/*
 * A pending reply that also knows which loader supplies the token and on which executor to send
 * the reply. kind, values and channel go unchanged to the PendingReply base.
 */
package loading;

import java.util.ArrayList;
import java.util.concurrent.Executor;

// A reply sent on callbackExecutor once loader has its token, or failed with the load's failure.
public final class LoadRequest extends plugin.PendingReply {
    public final Loader loader;
    public final Executor callbackExecutor;

    public LoadRequest(int kind, ArrayList values, messaging.StreamSink channel, Loader loader, Executor callbackExecutor) {
        super(kind, values, channel);
        this.loader = loader;
        this.callbackExecutor = callbackExecutor;
    }
}
