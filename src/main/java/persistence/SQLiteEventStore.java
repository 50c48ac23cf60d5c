package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class SQLiteEventStore extends persistence.EventStore {
    public final persistence.StoreConfig a0;

    public SQLiteEventStore(Context context, Clock clock, persistence.StoreConfig config) {
        super(context, clock);
        this.a0 = config;
    }

    public SQLiteDatabase a() {
        return getDatabase();
    }

    // The context's events, oldest first, at most limit of them.
    public ArrayList f(SQLiteDatabase db, transport.EventContext context, int limit) {
        ArrayList events = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT _id, transport_name, payload FROM events WHERE backend_name = ? AND priority = ? AND ifnull(extras, '') = ? ORDER BY _id LIMIT ?",
                new String[] {context.a, "" + context.c.ordinal(), Objects.toString(context.b, ""), "" + limit})) {
            while (cursor.moveToNext()) {
                events.add(new persistence.PersistedEvent(cursor.getLong(0), context, new transport.Event(cursor.getString(1), cursor.getBlob(2), Map.of())));
            }
        }
        return events;
    }

    // Adds count to the log source's dropped events for the reason.
    public void g(long count, transport.DropReason reason, String logSource) {
        SQLiteDatabase db = a();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {logSource, reason.ordinal()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[] {count, logSource, reason.ordinal()});
    }

    // "(id1,id2,...)" of the stored events.
    public static String j(Iterable events) {
        StringBuilder ids = new StringBuilder("(");
        for (Object event : events) {
            ids.append(((persistence.PersistedEvent) event).a).append(',');
        }
        ids.setCharAt(ids.length() - 1, ')');
        return ids.toString();
    }
}
