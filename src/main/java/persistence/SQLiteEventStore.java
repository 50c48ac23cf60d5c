/*
 * Adds event queries to the event store: loading the stored events of one transport context,
 * counting dropped events per log source and reason, and building an id list for SQL IN clauses.
 * loadEvents takes the database to use as a parameter, so it can run inside a transaction opened
 * by inTransaction.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class SQLiteEventStore extends EventStore {
    public final StoreConfig config;

    public SQLiteEventStore(Context context, Clock clock, StoreConfig config) {
        super(context, clock);
        this.config = config;
    }

    public SQLiteDatabase database() {
        return getDatabase();
    }

    // The context's events, oldest first, at most limit of them.
    public ArrayList loadEvents(SQLiteDatabase db, transport.EventContext context, int limit) {
        ArrayList events = new ArrayList<>();
        // Every argument is bound as a string, and priority is bound as its ordinal, so a context
        // with the third priority constant matches rows whose priority is 2.
        try (Cursor cursor = db.rawQuery("SELECT _id, transport_name, payload FROM events WHERE backend_name = ? AND priority = ? AND ifnull(extras, '') = ? ORDER BY _id LIMIT ?",
                new String[] {context.backendName, "" + context.priority.ordinal(), Objects.toString(context.extras, ""), "" + limit})) {
            while (cursor.moveToNext()) {
                // Metadata is not loaded here, so each event gets an empty map; the cursor is
                // closed when the try block ends.
                events.add(new PersistedEvent(cursor.getLong(0), context, new transport.Event(cursor.getString(1), cursor.getBlob(2), Map.of())));
            }
        }
        return events;
    }

    // Adds count to the log source's dropped events for the reason.
    public void recordDropped(long count, transport.DropReason reason, String logSource) {
        SQLiteDatabase db = database();
        // INSERT OR IGNORE makes sure the row exists at 0 without touching an existing count, and
        // the UPDATE then adds to it. For example, count 3 on a new pair gives 3, and a later
        // count of 2 gives 5.
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {logSource, reason.ordinal()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[] {count, logSource, reason.ordinal()});
    }

    // "(id1,id2,...)" of the stored events.
    public static String idList(Iterable events) {
        StringBuilder ids = new StringBuilder("(");
        for (Object event : events) {
            // Each element must be a PersistedEvent, or the cast throws ClassCastException.
            ids.append(((PersistedEvent) event).id).append(',');
        }
        // The trailing comma is replaced by the closing bracket; for example, ids 3 and 7 build
        // "(3,7," and then become "(3,7)".
        ids.setCharAt(ids.length() - 1, ')');
        return ids.toString();
    }
}
