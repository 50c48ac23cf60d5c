/*
 * Parses a JWT's middle segment into a token whose issue time and lifetime are converted from
 * seconds to milliseconds.
 */
package refresh;

import java.util.Base64;
import org.json.JSONException;
import org.json.JSONObject;

// An App Check token; times are in milliseconds.
public final class Token {
    public final String value;
    public final long issuedAt;
    public final long expiresIn;

    public Token(String value, long issuedAt, long expiresIn) {
        this.value = value;
        this.issuedAt = issuedAt;
        this.expiresIn = expiresIn;
    }

    // Reads issue and expiry times (seconds) from the JWT's claims.
    public static Token fromValue(String value) {
        try {
            // Segment 1 is the payload; a value without '.' throws ArrayIndexOutOfBoundsException
            // and bad base64 throws IllegalArgumentException, neither caught here.
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(value.split("\\.")[1])));
            long issuedAt = claims.getLong("iat") * 1000;
            // Example: iat 100 and exp 3700 give issuedAt 100000 and expiresIn 3600000.
            return new Token(value, issuedAt, claims.getLong("exp") * 1000 - issuedAt);
        } catch (JSONException e) {
            // Missing or non-numeric claims surface as IllegalArgumentException wrapping the JSON
            // error.
            throw new IllegalArgumentException(e);
        }
    }
}
