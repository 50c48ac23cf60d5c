/*
 * Turns method-call outcomes into reply maps for the messaging channel.
 */
package bridge;

// A reply of null means not implemented.
public final class MethodResultAdapter implements messaging.CallResult {
    public final messaging.ReplyCallback reply;

    public MethodResultAdapter(messaging.ReplyCallback reply) {
        this.reply = reply;
    }

    public void success(Object value) {
        // singletonMap accepts a null result, which Map.of would reject.
        reply.reply(java.util.Collections.singletonMap("result", value));
    }

    public void error(String code, String message, Object details) {
        // details is dropped, and String.valueOf turns a null message into the text "null"; a null
        // code makes Map.of throw NullPointerException.
        reply.reply(java.util.Map.of("error", code, "message", String.valueOf(message)));
    }

    public void notImplemented() {
        reply.reply(null);
    }
}
