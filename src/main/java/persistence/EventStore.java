/*
 * Owns the events database through SQLiteOpenHelper. onCreate lays out the schema on first open,
 * and inTransaction runs a function inside one database transaction. enqueue uses the same
 * wrapper, so every critical section handed to this queue commits or rolls back as a unit. clock
 * supplies the time written into the database when it is first created.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The SQLite event store (SQLiteEventStore adds the event queries); also the queue that runs critical
// sections, each in one transaction.
public class EventStore extends SQLiteOpenHelper implements scheduling.TaskQueue {
    public interface Clock {
        long getTime();
    }

    /**
     * Here it is read only in onCreate, to seed last_metrics_upload_ms.
     */
    public final Clock clock;

    public EventStore(Context context, Clock clock) {
        // events.db is at version 1 and onUpgrade does nothing, so a version change leaves
        // existing tables as they are.
        super(context, "events.db", null, 1);
        this.clock = clock;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An event carries its transport context (backend_name, priority, extras).
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT, transport_name TEXT, payload BLOB)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
        // The composite primary key keeps one counter row for each pair of log source and reason.
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        // Seeds the single state row with the time of creation, so last_metrics_upload_ms starts
        // with a value rather than empty.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        // The first call opens or creates the file and runs onCreate at that point; later calls
        // return the open database.
        return getWritableDatabase();
    }

    public Object inTransaction(Transaction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            // The transaction is marked successful only after function returns normally, so a
            // thrown exception rolls back everything it wrote and then propagates.
            db.setTransactionSuccessful();
            return result;
        } finally {
            // Always ends the transaction, committing it if it was marked successful and rolling
            // it back otherwise.
            db.endTransaction();
        }
    }

    @Override
    public Object enqueue(sync.CriticalSection section) {
        // The section runs inside a transaction on this database, and its return value becomes
        // enqueue's result.
        return inTransaction(db -> section.execute());
    }

    public Object loadActiveContexts(Transaction query) {
        // Runs query in its own transaction and returns what query returns.
        return inTransaction(query);
    }
}
