/*
 * Describes one incoming call: its method name and its arguments.
 */
package messaging;

import java.util.Map;

public final class CallInfo {
    public final String method;
    public final Object arguments;

    public CallInfo(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object argument(String key) {
        // Works only when arguments is a Map. Any other type throws ClassCastException, null
        // throws NullPointerException, and a missing key gives null.
        return ((Map) arguments).get(key);
    }
}
