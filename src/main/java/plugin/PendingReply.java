/*
 * Carries a plugin reply's kind code, the values to send and the sink channel; fail() records an
 * exception instead.
 */
package plugin;

import java.util.ArrayList;

// A plugin call's reply: values sent on the channel, or the failure kept.
public class PendingReply {
    public final int kind;
    public final ArrayList values;
    public final messaging.StreamSink channel;
    /**
     * Null until fail() is called; a later fail overwrites an earlier one.
     */
    public Exception error;

    public PendingReply(int kind, ArrayList values, messaging.StreamSink channel) {
        this.kind = kind;
        this.values = values;
        this.channel = channel;
    }

    public void fail(Exception exception) {
        error = exception;
    }
}
