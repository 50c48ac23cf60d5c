/*
 * Immutable record of one send's outcome; all three fields are set once at construction and never
 * change.
 */
package http;

import java.net.URL;

// A send's outcome: status code, the Location of a redirect, the server's requested wait.
public final class SendResponse {
    public final int code;
    public final URL redirect;
    public final long nextRequestWaitMillis;

    public SendResponse(int code, URL redirect, long nextRequestWaitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
