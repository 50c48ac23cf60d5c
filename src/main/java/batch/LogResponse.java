/*
 * Reads the wait time before the next upload from a JSON response body.
 */
package batch;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    // The wait may come as a number or as a string of digits; other fields are skipped.
    public static LogResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        // beginObject throws if the body is not a JSON object, for example an array.
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                // Returns at the first matching name, so later fields are never read and the
                // object is left unclosed.
                return new LogResponse(json.nextLong());
            }
            json.skipValue();
        }
        // An object without the field, including an empty {}, ends here.
        throw new IOException("Response is missing nextRequestWaitMillis field.");
    }
}
