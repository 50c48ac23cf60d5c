/*
 * Generic three-slot holder whose two methods each assume one role: schedule casts first to a
 * Context and removeOldest casts second to an ArrayDeque, so calling a method that doesn't match
 * the role throws ClassCastException.
 */
package shared;

/**
 * Three values whose roles depend on the caller: a request (URL, batch, API key), a frame queue
 * (lock, deque of frames newest first, close hook) or an upload scheduler.
 */
public final class Container {
    public final Object first;
    public final Object second;
    public final Object third;

    public Container(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Upload scheduler (first: the Context): one alarm per context, kept unless force; attempt n
    // fires after 30 s doubled n - 1 times.
    public void schedule(transport.EventContext context, int attempt, boolean force) {
        android.content.Context app = (android.content.Context) first;
        // The URI encodes the backend name, priority ordinal and extras, so each context gets its
        // own PendingIntent; the attempt extra plays no part in that match.
        android.content.Intent intent = new android.content.Intent("transport.UPLOAD", android.net.Uri.fromParts("transport", context.backendName + "/" + context.priority.ordinal(), context.extras))
                .setPackage(app.getPackageName()).putExtra("attemptNumber", attempt);
        int flags = android.app.PendingIntent.FLAG_IMMUTABLE;
        // FLAG_NO_CREATE returns null when no matching intent exists, so without force an existing
        // alarm is left untouched.
        if (force || android.app.PendingIntent.getBroadcast(app, 0, intent, flags | android.app.PendingIntent.FLAG_NO_CREATE) == null) {
            app.getSystemService(android.app.AlarmManager.class).set(android.app.AlarmManager.ELAPSED_REALTIME,
                    android.os.SystemClock.elapsedRealtime() + (30000L << attempt - 1),
                    android.app.PendingIntent.getBroadcast(app, 0, intent, flags | android.app.PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    // Frame queue: takes the oldest frame off the back of the deque.
    public Object removeOldest() {
        // An empty deque throws NoSuchElementException.
        return ((java.util.ArrayDeque) second).removeLast();
    }
}
