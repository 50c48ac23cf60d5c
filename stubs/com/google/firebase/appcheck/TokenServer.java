// Stands in for the App Check exchange server: issues an unsigned JWT for the attestation given.
package com.google.firebase.appcheck;

import java.util.Base64;
import org.json.JSONObject;

public final class TokenServer {
    public final long lifetimeSeconds;

    public TokenServer(long lifetimeSeconds) {
        this.lifetimeSeconds = lifetimeSeconds;
    }

    public String exchange(String attestation, int type) throws Exception {
        // Only an empty attestation is refused; the real exchange verifies each attestation.
        if (attestation.isEmpty()) {
            throw new IllegalArgumentException("Empty attestation");
        }
        long now = System.currentTimeMillis() / 1000;
        String claims = new JSONObject().put("sub", attestation).put("typ", type).put("iat", now).put("exp", now + lifetimeSeconds).toString();
        return "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes("UTF-8")) + ".";
    }
}
