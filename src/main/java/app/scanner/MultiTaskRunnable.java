/*
 * Runs one small job picked by kind on whatever thread executes the instance, casting the one
 * payload to the type its case expects. A kind paired with the wrong payload fails with
 * ClassCastException. The jobs include lifecycle event dispatch, frame hand-off, saving
 * preferences, one step of a serial executor, polling a job through the main thread, loading an
 * emoji font, and shutting down executors or a handler thread. Both fields are final, so an
 * instance can be posted more than once, and the serial executor case resubmits a fresh copy of
 * itself. Any throwable from a job leaves run unwrapped through sneakyThrow.
 */
package app.scanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import frames.Frame;
import frames.FrameProcessor;
import frames.FrameSession;

import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import support.BufferLoader;
import support.LoadCallback;
import support.MetadataReader;
import support.TraceNames;

import org.apache.tika.parser.external.ExternalParser;

import app.core.CallbackRouter;
import emoji.FontHelper;
import emoji.FontMetadataLoader;
import fonts.FontResult;
import typefaces.TypefaceFactory;

// The kind selects the task to run; the payload's type depends on it.
public final class MultiTaskRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own branch in run; any other value treats the payload as a
     * HandlerThread to stop.
     */
    public final int kind;
    public final Object payload;

    /**
     * Fixes kind 17 with the entry as payload, matching case 17, which reads the subscription from
     * the entry's key.
     */
    public MultiTaskRunnable(Map.Entry entry, entries.EntryOwner owner) {
        this.kind = 17;
        this.payload = entry;
    }

    /**
     * The caller must pair each kind with the payload type that its case in run casts to.
     */
    public MultiTaskRunnable(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * If no callback is set, returns before any fetch. Otherwise it fetches the font, builds a
     * typeface and a metadata repository from the memory-mapped font file, and reports the result
     * to the loader's callback under its lock. Any throwable on the way, including a non-OK result
     * code, ends in onFailed instead. cleanUp runs on both paths.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader loader = (FontMetadataLoader) payload;
        synchronized (loader.lock) {
            // Checking under the lock avoids fetching a font that nobody is waiting for.
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontResult fontResult = loader.fetchFont();
            int resultCode = fontResult.resultCode;
            if (resultCode == android.provider.FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                synchronized (loader.lock) {
                }
            }
            // Every code but RESULT_CODE_OK, unavailable included, ends in onFailed through the
            // outer catch.
            if (resultCode != android.provider.FontsContract.Columns.RESULT_CODE_OK) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            holders.Repository repository;
            try {
                // Three trace sections nest here. Each beginSection is closed exactly once on
                // every path, by the finally blocks or by the catch that rethrows, so a failure
                // does not leave a section open.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontHelper helper = loader.helper;
                Context context = loader.context;
                helper.getClass();
                FontResult[] fontResults = new FontResult[]{fontResult};
                Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.create(context, fontResults, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is mapped separately from the typeface because the metadata reader
                // works on the raw buffer. A null from either step is turned into a failure.
                MappedByteBuffer buffer = BufferLoader.mapFile(loader.context, fontResult.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repository = new holders.Repository(typeface, MetadataReader.read(buffer));
                } catch (Throwable failure) {
                    Trace.endSection();
                    throw failure;
                }
                Trace.endSection();
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it may have been cleared while the
            // font was being built. In that case the repository is simply dropped.
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repository);
                }
            }
            loader.cleanUp();
        } catch (Throwable failure) {
            synchronized (loader.lock) {
                LoadCallback failureCallback = loader.callback;
                if (failureCallback != null) {
                    failureCallback.onFailed(failure);
                }
            }
            loader.cleanUp();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Used only as the second loop index in case 28.
            int awaitIndex = 0;
            switch (kind) {
                case 0:
                    ((refresh.RefreshScheduler) payload).refresh();
                    break;
                case 1:
                    ((Scanner) payload).pending = false;
                    break;
                case 2:
                    // Pause and stop are sent only when the counters have dropped to zero. ON_STOP
                    // also needs pauseSent, so stop is never reported before pause. For example,
                    // with resumedCounter 0 and startedCounter 1, only ON_PAUSE is sent.
                    androidx.lifecycle.ProcessLifecycleOwner lifecycleOwner = (androidx.lifecycle.ProcessLifecycleOwner) payload;
                    androidx.lifecycle.LifecycleRegistry lifecycleRegistry = lifecycleOwner.registry;
                    int resumed = lifecycleOwner.resumedCounter;
                    if (resumed == 0) {
                        lifecycleOwner.pauseSent = true;
                        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                        lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        lifecycleOwner.stopSent = true;
                    }
                    break;
                case 3:
                    async.Job job = (async.Job) payload;
                    coroutines.Launcher.launch(new work.WorkBlock(job, (Object) null, 1));
                    break;
                case 4:
                    Runnable priorityTask = (Runnable) payload;
                    // Raises the priority of the current thread before running the wrapped task.
                    // The priority is not restored afterwards, so it stays on the thread after
                    // this task ends.
                    android.os.Process.setThreadPriority(-3);
                    priorityTask.run();
                    break;
                case 5:
                    FrameProcessor processor = (FrameProcessor) payload;
                    // Clearing pending and taking the queued frame happen under one lock, so a
                    // frame queued at the same moment is either taken here or left for the next
                    // run. Processing also runs while the lock is held.
                    synchronized (processor.lock) {
                        processor.pending = null;
                        Frame frame = processor.queued;
                        if (frame != null) {
                            processor.queued = null;
                            processor.process(frame);
                        }
                    }
                    break;
                case 6:
                    ((FrameSession) payload).release();
                    break;
                case 7:
                    holders.Store store = (holders.Store) payload;
                    // Holding the deque's lock keeps the snapshot consistent while it is joined. A
                    // separator follows every item, trailing one included: items "a" and "b" with
                    // separator ";" are stored as "a;b;". commit writes synchronously.
                    synchronized ((ArrayDeque) store.items) {
                        SharedPreferences.Editor editor = ((SharedPreferences) store.prefs).edit();
                        String key = (String) store.key;
                        StringBuilder sb = new StringBuilder();
                        Iterator it = ((ArrayDeque) store.items).iterator();
                        while (it.hasNext()) {
                            sb.append((String) it.next());
                            sb.append((String) store.separator);
                        }
                        editor.putString(key, sb.toString()).commit();
                    }
                    break;
                case 8:
                    holders.IntentTask intentTask = (holders.IntentTask) payload;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                    // Completing with null releases whoever waits on the intent even though
                    // processing did not finish.
                    intentTask.completion.setResult(null);
                    break;
                case 9:
                    execution.SerialExecutor serialExecutor = (execution.SerialExecutor) payload;
                    Executor executor = serialExecutor.executor;
                    ConcurrentLinkedQueue concurrentLinkedQueue = serialExecutor.queue;
                    AtomicBoolean atomicBoolean = serialExecutor.running;
                    // compareAndSet lets only one pass run at a time; a pass that loses the race
                    // returns without running anything. Each pass runs at most one queued
                    // runnable. The finally block clears the flag, then resubmits if work remains.
                    // For example, with two queued runnables the first pass runs one and
                    // resubmits, and the second pass runs the other and finds the queue empty.
                    if (atomicBoolean.compareAndSet(false, true)) {
                        try {
                            Runnable runnable = (Runnable) concurrentLinkedQueue.poll();
                            if (runnable != null) {
                                runnable.run();
                                // The break still passes through the finally block, so the flag is
                                // cleared and the queue rechecked even after a task throws.
                                break;
                            } else {
                                break;
                            }
                        } finally {
                            atomicBoolean.set(false);
                            if (!concurrentLinkedQueue.isEmpty()) {
                                executor.execute(new MultiTaskRunnable((Object) serialExecutor, 9));
                            }
                        }
                    }
                    break;
                case 10:
                    ((ui.Updatable) payload).apply();
                    break;
                case 11:
                    loading.LoadRequest request = (loading.LoadRequest) payload;
                    loading.Loader requestLoader = request.loader;
                    // The source task's continuation runs on the loader's executor, and the
                    // listener is then called on the request's own callback executor.
                    requestLoader.source.getTask().continueWith(requestLoader.executor, new CallbackRouter(requestLoader, 18)).addListener(request.callbackExecutor, new CallbackRouter(request, 19));
                    break;
                case 12:
                    ((io.flutter.plugin.platform.PlatformViewsController) payload).setOverlaysVisible(false);
                    break;
                case 13:
                    ((engine.EngineHolder) payload).flutterEngine.flutterJni.prefetchDefaultFontManager();
                    break;
                case 14:
                    jobs.JobWatcher watcher = (jobs.JobWatcher) payload;
                    try {
                        // The flag is kept in an array so that code holding the array, such as the
                        // posted main-thread task, can clear it. The loop checks the flag about
                        // every 200 ms for at most 3000 rounds, roughly ten minutes, before it
                        // throws.
                        boolean[] waiting = {true};
                        int remaining = 3000;
                        while (waiting[0]) {
                            new Handler(Looper.getMainLooper()).post(new MainThreadTask((Object) watcher, waiting, 23));
                            remaining--;
                            if (remaining <= 0) {
                                throw new Exception("Timeout waiting for the job to finish");
                            }
                            if (waiting[0]) {
                                Thread.sleep(200L);
                            }
                        }
                    } catch (Exception e) {
                        // A timeout, or an interrupt while sleeping, is reported on the main
                        // thread instead of escaping run.
                        new Handler(Looper.getMainLooper()).post(new MainThreadTask((Object) watcher, (Object) e, 24));
                    }
                    // The worker is cleared whether the job finished or timed out.
                    watcher.worker = null;
                    break;
                case 15:
                    holders.Repository repository = (holders.Repository) payload;
                    ((scheduling.TaskQueue) repository.target).enqueue(new CallbackRouter(repository, 23));
                    break;
                case 16:
                    ExternalParser.ignoreStream((InputStream) payload);
                    break;
                case 17:
                    holders.SyncState syncState = ((holders.Subscription) ((Map.Entry) payload).getKey()).state;
                    // Topic sync starts only when the state is enabled; otherwise this kind does
                    // nothing.
                    if (syncState.isEnabled()) {
                        ((FirebaseMessaging) syncState.messaging).startTopicsSync();
                        break;
                    }
                    break;
                case 18:
                    ((streams.StreamHandle) payload).close();
                    break;
                case 19:
                    streams.StreamSession session = (streams.StreamSession) payload;
                    session.done = true;
                    session.complete();
                    break;
                case 20:
                    structures.LinkedMap listeners = ((registry.ListenerRegistry) payload).listeners;
                    // A null listener map means nothing is registered, and nothing is stopped.
                    if (listeners != null) {
                        Iterator it2 = listeners.values().iterator();
                        while (it2.hasNext()) {
                            ((streams.StreamListener) it2.next()).stop();
                        }
                        break;
                    }
                    break;
                case 21:
                    playback.Controller controller = (playback.Controller) payload;
                    controller.released = true;
                    controller.update();
                    break;
                case 22:
                    holders.Store itemStore = (holders.Store) payload;
                    structures.LinkedMap storeItems = (structures.LinkedMap) itemStore.items;
                    if (storeItems != null) {
                        Iterator it3 = storeItems.values().iterator();
                        while (it3.hasNext()) {
                            ((streams.StreamListener) it3.next()).stop();
                        }
                        break;
                    }
                    break;
                case 23:
                    ((relay.Relay) ((relay.Relay) payload).next).dispatch();
                    break;
                case 24:
                    loadEmojiFont();
                    break;
                case 25:
                    queueing.Dispatcher dispatcher = (queueing.Dispatcher) payload;
                    ArrayList pendingList = dispatcher.pendingActions;
                    // The head action runs before it is removed, so one that throws stays queued.
                    // The current check comes before each action, so draining stops as soon as
                    // current becomes non-null, including when an earlier action in the same loop
                    // set it.
                    while (!pendingList.isEmpty() && dispatcher.current == null) {
                        ((actions.PendingAction) pendingList.get(0)).action.run();
                        pendingList.remove(0);
                    }
                    break;
                case 26:
                    coroutines.Launcher.cancel(((scopes.ScopeOwner) payload).scope);
                    break;
                case 27:
                    coroutines.Launcher.cancel(((scopes.ScopeHost) payload).scope);
                    break;
                case 28:
                    ArrayList executors = (ArrayList) payload;
                    int size = executors.size();
                    int shutdownIndex = 0;
                    // All executors are told to stop before any wait starts, so they wind down
                    // together. The waits that follow then take at most about one second per
                    // executor.
                    while (shutdownIndex < size) {
                        Object stopping = executors.get(shutdownIndex);
                        shutdownIndex++;
                        ((ExecutorService) stopping).shutdownNow();
                    }
                    int size2 = executors.size();
                    while (awaitIndex < size2) {
                        Object awaited = executors.get(awaitIndex);
                        awaitIndex++;
                        ((ExecutorService) awaited).awaitTermination(1L, TimeUnit.SECONDS);
                    }
                    break;
                default:
                    HandlerThread handlerThread = (HandlerThread) payload;
                    handlerThread.quit();
                    // Waits at most 1000 ms for the thread to end after quit; it may still be
                    // running when this returns.
                    handlerThread.join(1000L);
                    break;
            }
        } catch (Throwable thrown) {
            // The catch also covers checked exceptions such as InterruptedException from join,
            // awaitTermination or sleep, which run does not declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the tasks unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
