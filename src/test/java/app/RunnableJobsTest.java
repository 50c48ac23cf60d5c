/*
 * Tests MultiTaskRunnable kinds that each run one small job on their payload: lifecycle dispatch,
 * coroutine launch and scope cancellation, thread priority, serial execution, stream closing,
 * listener stopping, pending-action draining, executor shutdown and job futures. run builds the
 * runnable and runs it at once on the test thread, so inline effects are visible right after,
 * while work posted to the main looper needs the looper idled.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.os.Process;
import androidx.lifecycle.*;
import app.core.CallbackRouter;
import app.scanner.MultiTaskRunnable;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import jobs.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import streams.*;

@RunWith(RobolectricTestRunner.class)
public class RunnableJobsTest {
    static void run(Object payload, int kind) {
        new MultiTaskRunnable(payload, kind).run();
    }

    @Test
    public void lifecycle() {
        var owner = new ProcessLifecycleOwner(new LifecycleRegistry());
        // Kind 2 sends pause then stop to the registry and marks both as sent.
        run(owner, 2);
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), owner.registry.events);
        assertTrue(owner.pauseSent && owner.stopSent);
    }

    @Test
    public void coroutinesLaunchAndCancel() throws Exception {
        var ran = new CountDownLatch(1);
        // Kind 3 launches the work off the test thread, so the test waits on a latch.
        run(new async.Job(ran::countDown), 3);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        var a = Executors.newSingleThreadExecutor();
        var b = Executors.newSingleThreadExecutor();
        // Kinds 26 and 27 cancel their scopes, shutting down the executors they hold.
        run(new scopes.ScopeOwner(a), 26);
        run(new scopes.ScopeHost(b), 27);
        assertTrue(a.isShutdown() && b.isShutdown());
    }

    @Test
    public void priorityRaised() {
        int[] seen = {0};
        // Kind 4 sets the calling thread's priority to -3 before running the runnable inline.
        run((Runnable) () -> seen[0] = Process.getThreadPriority(Process.myTid()), 4);
        assertEquals(-3, seen[0]);
    }

    @Test
    public void serialExecutorFlagClearedOnThrow() {
        var passes = new ArrayList<Runnable>();
        // Each drain pass is handed to passes instead of run, so the test steps through them.
        var serial = new execution.SerialExecutor(passes::add);
        var ran = new StringBuilder();
        serial.execute(() -> { throw new IllegalStateException(); });
        serial.execute(() -> ran.append("b"));
        // The throwing pass still clears running and hands over further passes, so b runs on the
        // next one.
        assertThrows(IllegalStateException.class, passes.get(0)::run);
        assertFalse(serial.running.get());
        assertEquals(3, passes.size());
        passes.get(1).run();
        assertEquals("b", ran.toString());
    }

    @Test
    public void smallJobs() {
        boolean[] seen = {false, false};
        // Kinds 10, 12, 13 and 21 update the Updatable, leave the views hidden, prefetch engine
        // fonts, and report a released controller.
        run((ui.Updatable) () -> seen[0] = true, 10);
        var views = new io.flutter.plugin.platform.PlatformViewsController();
        run(views, 12);
        var holder = new engine.EngineHolder(new io.flutter.embedding.engine.FlutterEngine());
        run(holder, 13);
        run(new playback.Controller(c -> seen[1] = ((playback.Controller) c).released), 21);
        assertTrue(seen[0] && seen[1] && !views.shown && holder.flutterEngine.flutterJni.fontManagerPrefetched);
        Object[] reply = {null};
        // Kind 23 passes a reply down the nested relay to the MethodResultAdapter.
        run(new relay.Relay(null, new relay.Relay(new bridge.MethodResultAdapter(r -> reply[0] = r), null)), 23);
        assertNotNull(reply[0]);
    }

    @Test
    public void loaderTokenReachesRequest() {
        var token = new refresh.Token("t", 0, 3600000);
        var prefs = RuntimeEnvironment.getApplication().getSharedPreferences("p", 0);
        var loader = new loading.Loader(Runnable::run, prefs, null, null, () -> helpers.TaskHelpers.completed(token));
        loader.refresher.enabled = false;
        var sent = new ArrayList<>();
        // Kind 11 takes the token from the loader, stores it as current, then sends [null, x].
        run(new loading.LoadRequest(0, new ArrayList<>(List.of("x")), sent::add, loader, Runnable::run), 11);
        assertSame(token, loader.currentToken);
        assertEquals(List.of(Arrays.asList(null, "x")), sent);
    }

    @Test
    public void jobWatcherWaitsOrTimesOut() {
        var job = new WorkJob();
        Exception[] timeout = {null};
        var watcher = new JobWatcher(job, e -> timeout[0] = e);
        watcher.start();
        // Once the job finishes, the worker clears itself as the main looper idles and no timeout
        // is reported.
        job.finish(null);
        while (watcher.worker != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(timeout[0]);
        // Interrupted, the wait takes the timeout path.
        watcher = new JobWatcher(new WorkJob(), e -> timeout[0] = e);
        Thread.currentThread().interrupt();
        // Kind 14 waits inline; the interrupt clears the worker at once and posts the timeout,
        // delivered only when the main looper idles.
        run(watcher, 14);
        assertNull(watcher.worker);
        assertNull(timeout[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(timeout[0] instanceof InterruptedException);
    }

    @Test
    public void streamsAndCheckedException() {
        var in = new ByteArrayInputStream(new byte[10000]);
        // Kind 16 reads the stream to its end.
        run(in, 16);
        assertEquals(0, in.available());
        boolean[] closed = {false};
        // Kind 18 closes a handle and kind 19 finishes a session and completes its future; a
        // checked IOException from close is rethrown unchanged.
        run((StreamHandle) () -> closed[0] = true, 18);
        var session = new StreamSession();
        run(session, 19);
        assertTrue(closed[0] && session.done && session.finished.isDone());
        var failure = new IOException();
        assertSame(failure, assertThrows(IOException.class, () -> run((StreamHandle) () -> { throw failure; }, 18)));
    }

    @Test
    public void stopListeners() {
        var stopped = new StringBuilder();
        var map = new structures.LinkedMap();
        map.put("a", (StreamListener) () -> stopped.append("a"));
        map.put("b", (StreamListener) () -> stopped.append("b"));
        // Kinds 20 and 22 stop every listener in insertion order, once through a registry and once
        // through a Store; a null map stops nothing.
        run(new registry.ListenerRegistry(map), 20);
        run(new holders.Store(null, null, null, map), 22);
        run(new registry.ListenerRegistry(null), 20);
        assertEquals("abab", stopped.toString());
    }

    @Test
    public void pendingActionsThrowerStaysAtHead() {
        var dispatcher = new queueing.Dispatcher();
        var thrower = new actions.PendingAction(() -> { throw new IllegalStateException(); });
        List<Object> pending = dispatcher.pendingActions;
        pending.add(new actions.PendingAction(() -> {}));
        pending.add(thrower);
        // Kind 25 runs actions from the head, removing each after it succeeds, so a throwing
        // action stays at the head.
        assertThrows(IllegalStateException.class, () -> run(dispatcher, 25));
        assertEquals(List.of(thrower), pending);
        // Once this action sets current, the drain stops before reaching the thrower.
        pending.add(0, new actions.PendingAction(() -> dispatcher.current = "busy"));
        run(dispatcher, 25);
        assertEquals(List.of(thrower), pending);
    }

    @Test
    public void executorsAndHandlerThreadStop() {
        var pool = Executors.newSingleThreadExecutor();
        // Kind 28 leaves every executor in the list terminated by the time run returns.
        run(new ArrayList<>(List.of(pool)), 28);
        assertTrue(pool.isTerminated());
        var thread = new HandlerThread("h");
        thread.start();
        thread.getLooper();
        // Kind 99 quits the handler thread, which is no longer alive afterwards.
        run(thread, 99);
        assertFalse(thread.isAlive());
    }

    @Test
    public void jobAsFuture() throws Exception {
        var done = new WorkJob();
        var failed = new WorkJob();
        // The router over a WorkJob resolves a future: success gives Unit, failure an
        // ExecutionException carrying the job's cause.
        var ok = helpers.FutureHelpers.fromResolver(new CallbackRouter(done, 0));
        var bad = helpers.FutureHelpers.fromResolver(new CallbackRouter(failed, 0));
        done.finish(null);
        var cause = new IOException();
        failed.finish(cause);
        assertSame(kotlin.Unit.INSTANCE, ok.get());
        assertSame(cause, assertThrows(ExecutionException.class, bad::get).getCause());
    }
}
