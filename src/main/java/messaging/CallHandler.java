/*
 * Receives each incoming method call along with the object used to answer it.
 */
package messaging;

public interface CallHandler {
    void onMethodCall(CallInfo call, CallResult result);
}
