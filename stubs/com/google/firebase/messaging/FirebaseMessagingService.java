// Stands in for Firebase Messaging's service: it stops itself when its last intent is finished.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public int running;
    public int lastStartId;

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        running++;
        return START_REDELIVER_INTENT;
    }

    public synchronized void finishTask(Intent intent) {
        worker.IntentCompleter.complete(intent);
        if (--running == 0) {
            stopSelfResult(lastStartId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
