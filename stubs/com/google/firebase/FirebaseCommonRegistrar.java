// Stands in for Firebase Common's registrar: only its user-agent value cleaning.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    // Spaces and slashes would break the "name/value" user-agent format.
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
