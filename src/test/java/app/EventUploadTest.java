/*
 * Robolectric tests for event storage and upload: a SQLiteEventStore on a settable clock with a
 * config value of 3, an Uploader over it, and a local HTTP server for the CCT send path. Helpers
 * write rows with raw SQL and read single values back, so assertions check table contents
 * directly. Work is dispatched through CallbackRouter, MultiTask and MultiTaskRunnable with an int
 * kind.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import app.core.CallbackRouter;
import app.scanner.MultiTask;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The store's clock lambda reads this on every call, so assigning it moves time for later
     * steps.
     */
    long now = 1;
    final persistence.SQLiteEventStore store = new persistence.SQLiteEventStore(app, () -> now, new persistence.StoreConfig(3));
    final scheduling.Uploader uploader = new scheduling.Uploader(store);

    void sql(String sql, Object... args) {
        store.database().execSQL(sql, args);
    }

    String query(String sql) {
        return DatabaseUtils.stringForQuery(store.database(), sql, null);
    }

    void events(String backend, transport.Priority priority, int count) {
        for (int i = 0; i < count; i++) {
            // Priority is stored as its ordinal, as the store's own rows would be.
            sql("INSERT INTO events (backend_name, priority) VALUES (?, ?)", backend, priority.ordinal());
        }
    }

    String base;

    http.SendResponse send(String path, String key, Object item) throws IOException {
        // Writes a BatchedRequest as one logRequest field holding its request list, which the
        // server sees as {"logRequest":[{"n":1}]}.
        json.EncoderConfig.Encoder enc = (v, w) -> w.add("logRequest", ((batch.BatchedRequest) v).requests);
        // Kind 0 routes send to the CctBackend; key, when not null, is sent as the API key header.
        return new CallbackRouter(new cct.CctBackend(5000, new bridge.EncoderHolder(new json.EncoderConfig(Map.of(batch.BatchedRequest.class, enc), Map.of(), null, true))), 0)
                .send(new shared.Container(new URL(base + path), new batch.BatchedRequest(List.of(Map.of("n", item))), key));
    }

    @Test
    public void sendPostsGzipJsonAndReadsReply() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] seen = new String[2];
        // Records the key header and the gunzipped body, gzips the reply only for /gz, and treats
        // any four-character path such as /503 as the status to return.
        server.createContext("/", x -> {
            seen[0] = x.getRequestHeaders().getFirst("X-Goog-Api-Key");
            seen[1] = new String(new GZIPInputStream(x.getRequestBody()).readAllBytes());
            String path = x.getRequestURI().getPath();
            boolean gzip = path.equals("/gz");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (OutputStream out = gzip ? new GZIPOutputStream(body) : body) {
                out.write("{\"nextRequestWaitMillis\":\"42\"}".getBytes());
            }
            x.getResponseHeaders().add("Content-Encoding", gzip ? "gzip" : "identity");
            x.getResponseHeaders().add("Location", "http://127.0.0.1/next");
            int code = path.length() == 4 ? Integer.parseInt(path.substring(1)) : 200;
            // -1 tells the server there is no body, so only 200 replies carry JSON.
            x.sendResponseHeaders(code, code == 200 ? body.size() : -1);
            if (code == 200) {
                body.writeTo(x.getResponseBody());
            }
            x.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The wait arrives as the string "42" and parses to 42 with or without gzip.
        assertEquals(42, send("/gz", "key", 1).nextRequestWaitMillis);
        assertArrayEquals(new String[] {"key", "{\"logRequest\":[{\"n\":1}]}"}, seen);
        assertEquals(42, send("/plain", null, 1).nextRequestWaitMillis);
        assertNull(seen[0]);
        // Each redirect code yields the Location header as redirect.
        for (String code : List.of("301", "302", "307")) {
            assertEquals("http://127.0.0.1/next", send("/" + code, null, 1).redirect.toString());
        }
        http.SendResponse other = send("/503", null, 1);
        // Any other code is kept with zero wait and no redirect.
        assertEquals("503 0 null", other.code + " " + other.nextRequestWaitMillis + " " + other.redirect);
        // An item of plain Object type yields 400.
        assertEquals(400, send("/gz", null, new Object()).code);
        server.stop(0);
        // With the server stopped the connection fails and send reports 500.
        assertEquals(500, send("/gz", null, 1).code);
    }

    @Test
    public void clearDroppedCountsStampsUpload() {
        store.recordDropped(2, transport.DropReason.CACHE_FULL, "s");
        now = 99;
        // Kind 22 on the uploader empties the dropped table and stamps the upload time from the
        // clock, 99 here.
        new CallbackRouter(uploader, 22).execute();
        assertEquals("0 99", query("SELECT (SELECT count(*) FROM log_event_dropped) || ' ' || last_metrics_upload_ms FROM global_log_event_state"));
    }

    @Test
    public void rescheduleEveryActiveContextWithAttemptOne() {
        events("a", transport.Priority.DEFAULT, 2);
        events("b", transport.Priority.HIGHEST, 1);
        // Kind 15 schedules one alarm per context holding events; the data's backend/priority part
        // and attemptNumber are joined, so attempt 1 shows as the trailing 1 in a/01.
        new app.scanner.MultiTaskRunnable(new holders.Repository(store, store, new shared.Container(app, null, null)), 15).run();
        Set<String> scheduled = new HashSet<>();
        for (var alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            scheduled.add(intent.getData().getSchemeSpecificPart() + intent.getIntExtra("attemptNumber", 0));
        }
        assertEquals(Set.of("a/01", "b/21"), scheduled);
    }

    @Test
    public void loadOwnPriorityFirstThenOthersWithMetadata() {
        events("a", transport.Priority.VERY_LOW, 1);
        events("a", transport.Priority.HIGHEST, 2);
        events("a", transport.Priority.DEFAULT, 2);
        events("b", transport.Priority.HIGHEST, 1);
        // Event 2 gets k=v twice plus m=w, event 4 gets k=x; the duplicate collapses to one map
        // entry.
        sql("INSERT INTO event_metadata (event_id, name, value) VALUES (?,?,?), (?,?,?), (?,?,?), (?,?,?)", 2, "k", "v", 2, "k", "v", 2, "m", "w", 4, "k", "x");
        String seen = "";
        // Kind 0 runs inside a transaction and returns 2 and 3 at a's HIGHEST priority first, then
        // 4 at DEFAULT; 1, 5 and b's 6 are not returned.
        for (persistence.PersistedEvent e : (List<persistence.PersistedEvent>) store.inTransaction(new MultiTask(store, new transport.EventContext("a", null, transport.Priority.HIGHEST), 0))) {
            seen += e.id + "" + e.context.priority + e.event.metadata + " ";
        }
        assertEquals("2HIGHEST{k=v, m=w} 3HIGHEST{} 4DEFAULT{k=x} ", seen);
    }

    @Test
    public void deleteGivenEventsOnly() {
        events("a", transport.Priority.DEFAULT, 3);
        // Kind 9 deletes exactly the listed events; loading with limit 2 yields ids 1 and 2, so
        // only 3 remains.
        store.enqueue(new MultiTask(uploader, store.loadEvents(store.database(), new transport.EventContext("a", null, transport.Priority.DEFAULT), 2), 9));
        // An empty list would make invalid SQL if a statement ran.
        store.enqueue(new MultiTask(uploader, List.of(), 9));
        assertEquals("3", query("SELECT group_concat(_id) FROM events"));
    }

    @Test
    public void recordDroppedAsInvalidPayload() {
        HashMap counts = new HashMap<>(Map.of("x", 2, "y", 1));
        // Kind 0 records each count as dropped and enqueuing twice adds them, so x reaches 4 and y
        // 2, both with reason 5.
        store.enqueue(new MultiTask(uploader, counts, 0));
        store.enqueue(new MultiTask(uploader, counts, 0));
        assertEquals("x54,y52", query("SELECT group_concat(log_source || reason || events_dropped_count) FROM (SELECT * FROM log_event_dropped ORDER BY log_source)"));
    }
}
