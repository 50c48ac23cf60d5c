/*
 * Holds a kind for callers to switch on, and apply reads the distinct event contexts from the
 * events table.
 */
package common;

// Small functions picked by kind.
public final class Functions implements persistence.Transaction {
    public final int kind;

    public Functions(int kind) {
        this.kind = kind;
    }

    // Kind 3: the transport contexts that have stored events, each once.
    @Override
    public Object apply(Object database) {
        java.util.ArrayList<transport.EventContext> contexts = new java.util.ArrayList<>();
        // try-with-resources closes the cursor even when a row fails to convert.
        try (android.database.Cursor cursor = ((android.database.sqlite.SQLiteDatabase) database)
                .rawQuery("SELECT DISTINCT backend_name, extras, priority FROM events", null)) {
            while (cursor.moveToNext()) {
                // priority is stored as an ordinal: 2 gives Priority.values()[2], and a stored
                // value out of range throws ArrayIndexOutOfBoundsException.
                contexts.add(new transport.EventContext(cursor.getString(0), cursor.getString(1), transport.Priority.values()[cursor.getInt(2)]));
            }
        }
        return contexts;
    }

    // Always throws: the message with the failure as its cause.
    public static void fail(String message, Throwable cause) {
        // Wrapping the cause in an unchecked exception lets callers fail without declaring checked
        // exceptions.
        throw new RuntimeException(message, cause);
    }
}
