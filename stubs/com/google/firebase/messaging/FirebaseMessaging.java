// Stands in for Firebase Messaging: with no server, its topic sync only marks itself started.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean syncing;

    public synchronized void startTopicsSync() {
        syncing = true;
    }
}
