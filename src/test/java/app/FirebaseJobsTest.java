/*
 * Robolectric tests for messaging, plugin, component and App Check token jobs, each run through
 * MultiTaskRunnable, MultiTask, CallbackRouter or ScanFailureHandler with an int kind. Shared
 * fixtures are an already completed task (done), a real single-thread scheduled pool, a
 * SharedPreferences file, and a sent list that replies and listeners append to. Token tests build
 * a TokenManager whose executors run inline, so refreshes finish before assertions run.
 */
package app;

import static org.junit.Assert.*;

import android.content.*;
import android.os.PowerManager;
import app.core.CallbackRouter;
import app.scanner.*;
import com.google.firebase.messaging.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import holders.*;
import plugin.*;
import refresh.*;
import worker.*;

@RunWith(RobolectricTestRunner.class)
public class FirebaseJobsTest {
    Context ctx = RuntimeEnvironment.getApplication();
    tasks.TaskResult done = helpers.TaskHelpers.completed(null);
    ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor();
    SharedPreferences prefs = ctx.getSharedPreferences("t", 0);
    List<Object> sent = new ArrayList<>();

    @Test
    public void timeoutThenFinish() {
        var r = new BindRequest(new Intent("act.X"));
        // Kind 8 logs the intent action under FirebaseMessaging; kind 15 then completes the
        // request's own completion task.
        new MultiTaskRunnable(r, 8).run();
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.contains("act.X"));
        new CallbackRouter(r, 15).onComplete(done);
        assertTrue(r.completion.isSuccessful());
    }

    @Test
    public void syncOnlyWhenEnabled() {
        FirebaseMessaging[] m = {new FirebaseMessaging(), new FirebaseMessaging()};
        for (int i = 0; i < 2; i++) {
            // Only the SyncState built with true starts syncing.
            new MultiTaskRunnable(Map.entry(new Subscription(new SyncState(m[i], i == 0)), 0), null).run();
        }
        assertTrue(m[0].syncing && !m[1].syncing);
    }

    @Test
    public void queueToPreferences() {
        // Kind 7 writes the queue under the key with the separator after every item, so a and b
        // give "a,b,".
        new MultiTaskRunnable(new Store(prefs, "k", ",", new ArrayDeque<>(Arrays.asList("a", "b"))), 7).run();
        assertEquals("a,b,", prefs.getString("k", null));
    }

    @Test
    public void deduplication() throws Exception {
        var d = new tasks.RequestDeduplicator(Runnable::run);
        var start = new tasks.TaskResult();
        // A second request for a pending key returns the same task without calling its supplier;
        // once that task finishes, the key is free and a new task starts.
        var shared = d.getOrStartRequest("k", () -> start);
        assertSame(shared, d.getOrStartRequest("k", () -> null));
        start.setResult("v");
        assertEquals("v", shared.getResult());
        assertNotSame(shared, d.getOrStartRequest("k", () -> done));
    }

    @Test
    public void serviceFinishesIntent() {
        var s = Robolectric.buildService(FirebaseMessagingService.class).create().startCommand(0, 3).get();
        // Kind 0 with a completed task stops the service with the start id 3 given to
        // startCommand.
        new MultiTask(s, new Intent(), 0).onComplete(done);
        assertEquals(3, Shadows.shadowOf(s).getStopSelfResultId());
    }

    @Test
    public void completions() {
        var lock = ctx.getSystemService(PowerManager.class).newWakeLock(1, "t");
        lock.acquire();
        IntentCompleter.wakeLock = lock;
        // Kind 14 releases the wake lock because the intent is marked wakeful; kinds 15 and 16
        // finish a bind request and cancel a scheduled future.
        new CallbackRouter(new Intent().putExtra("wakeful", true), 14).onComplete(done);
        var r = new BindRequest(null);
        new CallbackRouter(r, 15).onComplete(done);
        var f = pool.schedule(() -> {}, 1, TimeUnit.DAYS);
        new CallbackRouter(f, 16).onComplete(done);
        assertTrue(!lock.isHeld() && r.completion.isSuccessful() && f.isCancelled());
    }

    @Test
    public void pluginReplies() {
        // Success sends [null, 1], null error first; a failed task stores its exception in error
        // and sends nothing.
        var ok = new PendingReply(0, new ArrayList<>(Arrays.asList(1)), sent::add);
        new CallbackRouter(ok, 0).onComplete(done);
        var failed = new tasks.TaskResult();
        failed.setException(new Exception());
        var bad = new PendingReply(1, null, sent::add);
        new CallbackRouter(bad, 0).onComplete(failed);
        assertEquals(Arrays.asList(Arrays.asList(null, 1)), sent);
        assertSame(failed.getException(), bad.error);
    }

    /**
     * Registers instance under qualifier and type, with a kind 0 router as the factory that
     * returns it.
     */
    components.Component part(Object qualifier, Class type, Object instance) {
        return new components.Component(new components.Qualified(qualifier, type), new CallbackRouter(instance, 0));
    }

    String attribute(int x) {
        // Kind 6 makes a component named n whose value the extractor reads from the registered
        // context, chosen by x.
        return ((components.LibraryVersion) new MultiTask("n", new components.AttributeExtractor(x), 6).create(new components.Assembler(part(null, Context.class, ctx)))).value;
    }

    @Test
    public void userAgentAttributes() {
        // 5 gives the target SDK, 7 the form factor (empty until the watch feature is set), 8 the
        // installer name with spaces and slashes turned into underscores.
        assertEquals("" + ctx.getApplicationInfo().targetSdkVersion, attribute(5));
        assertEquals("", attribute(7));
        Shadows.shadowOf(ctx.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", attribute(7));
        ctx.getPackageManager().setInstallerPackageName(ctx.getPackageName(), "my store/x");
        assertEquals("my_store_x", attribute(8));
    }

    @Test
    public void components() {
        var beats = new components.HeartBeatController();
        components.Assembler c = new components.Assembler(part(null, components.FirebaseApp.class, new components.FirebaseApp(ctx)), part(null, components.HeartBeatController.class, beats), part(1, Executor.class, ctx.getMainExecutor()), part(2, Executor.class, pool));
        components.Qualified k1 = new components.Qualified(1, Executor.class), k2 = new components.Qualified(2, Executor.class);
        // Kind 0 builds AppExecutors from the two qualified executors; second is the one under
        // qualifier 2.
        assertSame(pool, ((components.AppExecutors) new MultiTask(k1, k2, 0).create(c)).second);
        // The last qualifier must name the scheduled pool: putting qualifier 1 there throws
        // ClassCastException.
        var check = (tokens.AppCheck) new ScanFailureHandler(k1, k1, k1, k2).create(c);
        assertTrue(check.refresher.scheduler.executor == pool && check.heartbeats.provide(null) == beats);
        assertThrows(ClassCastException.class, () -> new ScanFailureHandler(k1, k1, k2, k1).create(c));
        var failing = new components.Component(null, x -> { throw new IllegalStateException(); });
        // A throwing factory propagates out of kind 7 yet leaves no trace section open.
        assertThrows(IllegalStateException.class, () -> new MultiTask("s", failing, 7).create(c));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    TokenManager manager(String secret, long lifetime) {
        // Both executors run inline; the secret goes to the fetcher and the number to the token
        // server.
        return new TokenManager(Runnable::run, prefs, new tokens.TokenFetcher(Runnable::run, new com.google.firebase.appcheck.TokenServer(lifetime), secret), pool);
    }

    @Test
    public void tokenRefresh() {
        var m = manager("secret", 3600);
        m.listeners.add(new listeners.TokenListener(sent::add));
        // Kind 0 fetches a token, passes listeners a map holding it, and saves it under
        // appcheck_token.
        new MultiTaskRunnable(m.refresher.scheduler, 0).run();
        assertEquals(Map.of("token", m.currentToken.value), sent.get(0));
        assertEquals(m.currentToken.value, prefs.getString("appcheck_token", null));
        // For a 3600 token the refresh lands 2,100,000 ms after issue.
        assertEquals(m.currentToken.issuedAt + 2_100_000, m.refresher.nextRefreshAt);
    }

    @Test
    public void clampAndBackoff() {
        var m = manager("", 400);
        m.refresher.enabled = false;
        // A token issued at 0 and expiring at 400,000 refreshes at 340,000, 60,000 ms before
        // expiry.
        new CallbackRouter(m, 0).then(new Token("x", 0, 400_000));
        assertEquals(340_000, m.refresher.nextRefreshAt);
        var s = m.refresher.scheduler;
        s.refresh();
        var first = s.pendingTask;
        List<Long> delays = new ArrayList<>(Arrays.asList(s.delaySeconds));
        // Each failure doubles the delay from 30 s up to a cap of 960 s and replaces the pending
        // task.
        for (int i = 0; i < 6; i++) {
            new CallbackRouter(s, 0).onFailure(null);
            delays.add(s.delaySeconds);
        }
        assertEquals(Arrays.asList(30L, 60L, 120L, 240L, 480L, 960L, 960L), delays);
        // The first task is cancelled and the current one waits about the capped 960 s.
        assertTrue(first.isCancelled() && s.pendingTask.getDelay(TimeUnit.SECONDS) > 950);
    }
}
