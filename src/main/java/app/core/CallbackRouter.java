/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target and an
 * integer kind, and most methods switch on kind, cast target to the type that branch expects, and
 * run that behaviour. The behaviours include barcode frame analysis and its task listeners, camera
 * frame collection and shutdown, event-store maintenance, reflective construction, a gzip JSON
 * upload, token refresh scheduling and channel replies. Instances nest: analyze builds a kind-1
 * router as a scan success listener, attach builds a kind-20 router for the camera registry, and
 * reply unwraps a router held as target. Each branch casts target, so a kind paired with the wrong
 * target type fails with ClassCastException.
 */
package app.core;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fetcheat.fetcheat_flutter.MainActivity;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.mlkit.vision.common.InputImage;

import camera.AnalysisImage;
import camera.FrameConsumer;
import camera.FrameInfo;
import camera.ImageFrame;
import camera.OrientationTracker;

import camerainternal.ImageAvailableListener;
import camerainternal.ImageReaderProxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import helpers.AccessFilter;
import helpers.DirectExecutor;
import helpers.ImageBitmaps;
import helpers.LogGate;
import helpers.TaskHelpers;
import helpers.TransportLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour runs against {@link #target}.
 */
public final class CallbackRouter implements futures.FutureResolver, tasks.SuccessCallback, tasks.CompleteCallback,
        tasks.FailureCallback, ZoomSuggestionOptions.ZoomCallback, messaging.CallHandler, ImageAvailableListener,
        tasks.ContinueCallback, provision.InstanceSource, sync.CriticalSection, construction.ObjectFactory,
        messaging.ReplyCallback, components.InstanceFactory {
    /**
     * Picks the branch in methods that switch on it. A value means something only within a given
     * method, for example 22 in execute or 9 in attach, and unmatched values fall to that method's
     * default branch.
     */
    public final int kind;
    /**
     * Each branch casts this to its own expected type, while methods without a switch use it
     * whatever the kind.
     */
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Kind 1 routes to a BarcodeProcessor and any other kind to a ResultHandler. A target of
        // the wrong type fails with ClassCastException.
        switch (kind) {
            case 1:
                {
                    ((app.scanner.BarcodeProcessor) target).invoke(value);
                    return;
                }
            default:
                {
                    ((scanner.ResultHandler) target).handle(value);
                    return;
                }
        }
    }

    /**
     * Kind 22 clears the dropped-event records and stamps the metrics upload time in one
     * transaction; any other kind reschedules every active event context. Both paths return null.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 22:
                {
                    persistence.EventStore store = (persistence.EventStore) ((scheduling.UploadTask) target).store;
                    SQLiteDatabase database = store.getDatabase();
                    // The delete and the update commit together or not at all, because
                    // endTransaction in finally rolls back unless setTransactionSuccessful was
                    // reached.
                    database.beginTransaction();
                    try {
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        // The time is read from the store's clock when this runs and written into
                        // the statement as a literal.
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    worker.PendingEventRescheduler rescheduler = (worker.PendingEventRescheduler) target;
                    // Each context the store returns is scheduled with 1 and false as the
                    // remaining arguments; an empty result schedules nothing.
                    for (transport.EventContext context : (Iterable<transport.EventContext>) ((persistence.EventStore) rescheduler.store)
                            .loadActiveContexts(new common.Functions(3))) {
                        ((shared.Container) rescheduler.scheduler).schedule(context, 1, false);
                    }
                    return null;
                }
        }
    }

    /**
     * Kind 24 calls the no-argument Constructor held as target; any other kind treats target as a
     * Class and asks Allocators.INSTANCE for an instance.
     */
    @Override
    public Object construct() {
        switch (kind) {
            case 24:
                {
                    Constructor constructor = (Constructor) target;
                    Object instance = null;
                    try {
                        // Passing null as the varargs array calls the constructor with no
                        // arguments.
                        instance = constructor.newInstance(null);
                    } catch (InstantiationException e) {
                        // An InstantiationException, such as from an abstract class, is wrapped in
                        // a RuntimeException whose message names the constructor.
                        throw new RuntimeException("Failed to invoke constructor '" + reflection.ReflectionUtil.describeConstructor(constructor)
                                + "' with no args", e);
                    } catch (InvocationTargetException e) {
                        // The exception thrown inside the constructor body, taken from getCause,
                        // is what reaches Functions.fail, not the reflective wrapper.
                        common.Functions.fail("Failed to invoke constructor '" + reflection.ReflectionUtil.describeConstructor(constructor) + "' with no args",
                                e.getCause());
                    } catch (IllegalAccessException e) {
                        AccessFilter filter = reflection.ReflectionUtil.filter;
                        common.Functions.fail("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                                e);
                    }
                    return instance;
                }
            default:
                {
                    Class type = (Class) target;
                    try {
                        return construction.Allocators.INSTANCE.allocate(type);
                    } catch (Exception e) {
                        // Any exception from the allocator, checked or not, is wrapped with the
                        // type in the message.
                        throw new RuntimeException("Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                                e);
                    }
                }
        }
    }

    /**
     * Ignores the container and returns the same preset target on every call.
     */
    @Override
    public Object create(components.DependencyContainer container) {
        return target;
    }

    /**
     * Kind 11 counts one pending frame and hands the reader to a FrameConsumer; any other kind
     * keeps only settled frames in a ring of at most three.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        switch (kind) {
            case 11:
                {
                    FrameConsumer consumer = (FrameConsumer) target;
                    // The counter changes only under consumer.lock, and it rises before the reader
                    // is passed to processFrame.
                    synchronized (consumer.lock) {
                        consumer.pendingFrames++;
                    }
                    consumer.processFrame(reader);
                    return;
                }
            default:
                {
                    ImageRingCollector collector = (ImageRingCollector) target;
                    // Calling getClass acts as a null check, so a null reader throws
                    // NullPointerException before any image is acquired.
                    reader.getClass();
                    try {
                        // A null frame means nothing was ready and the call does nothing more; an
                        // IllegalStateException from acquisition is caught below and only logged.
                        ImageFrame frame = reader.acquireLatestImage();
                        if (frame != null) {
                            shared.Container queue = collector.queue;
                            queue.getClass();
                            FrameInfo info = frame.getFrameInfo();
                            // Metadata comes only from a CaptureInfo; frames with other info count
                            // as unsettled and are closed.
                            boolean hasCaptureInfo = info instanceof capture.CaptureInfo;
                            Object evicted = null;
                            camerainternal.CaptureMetadata metadata;
                            if (hasCaptureInfo) {
                                metadata = ((capture.CaptureInfo) info).metadata;
                            } else {
                                metadata = null;
                            }
                            // Only frames with settled focus, exposure and white balance are kept
                            if (metadata == null || (metadata.afState() != camerainternal.FocusState.LOCKED_FOCUSED
                                    && metadata.afState() != camerainternal.FocusState.PASSIVE_FOCUSED
                                    || (metadata.aeState() != camerainternal.ExposureState.CONVERGED
                                            || metadata.awbState() != camerainternal.WhiteBalanceState.CONVERGED))) {
                                ((common.Functions) queue.third).getClass();
                                // Rejected frames are closed at once instead of being queued.
                                frame.close();
                            } else {
                                // The deque changes only under queue.first. For example, with
                                // three frames held, a new one removes the oldest and goes to the
                                // front, so three remain.
                                synchronized (queue.first) {
                                    if (((ArrayDeque) queue.second).size() >= 3) {
                                        evicted = queue.removeOldest();
                                    }
                                    ((ArrayDeque) queue.second).addFirst(frame);
                                }
                                // The evicted frame is closed after the lock is released, and only
                                // when queue.third is set and a frame was actually removed.
                                if (queue.third != null && evicted != null) {
                                    ((ImageFrame) evicted).close();
                                }
                            }
                        }
                    } catch (IllegalStateException e) {
                        // The failure is logged only when LogGate allows it and is otherwise
                        // swallowed.
                        if (LogGate.enabled()) {
                            Log.e("CXCP", "Failed to acquire latest image");
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public Object provide(dependency.Request request) {
        return (dependency.Instance) target;
    }

    /**
     * Kind 2 runs one barcode scan on a camera frame; any other kind passes the frame to the
     * router held as target. In kind 2 the frame is closed or released right here, or it goes to
     * the task listeners.
     */
    public void analyze(AnalysisImage analysisImage) {
        switch (kind) {
            case 2:
                {
                    FrameInfo frameInfo = analysisImage.frameInfo;
                    app.scanner.Scanner analyzer = (app.scanner.Scanner) target;
                    Image mediaImage = analysisImage.source.getImage();
                    if (mediaImage == null) {
                        analysisImage.close();
                    } else {
                        options.DetectionSpeed speed = analyzer.detectionSpeed;
                        app.scanner.ErrorCallback reporter = analyzer.errorCallback;
                        // At NORMAL speed only one frame is scanned per throttle window, and
                        // frames that arrive while pending is set are closed unscanned.
                        if (speed == options.DetectionSpeed.NORMAL && analyzer.pending) {
                            analysisImage.close();
                        } else {
                            if (speed == options.DetectionSpeed.NORMAL) {
                                // Sets pending, then posts a MultiTaskRunnable of kind 1 on the
                                // main looper to run after throttleDelay milliseconds.
                                analyzer.pending = true;
                                new Handler(Looper.getMainLooper()).postDelayed(new app.scanner.MultiTaskRunnable(analyzer, 1), analyzer.throttleDelay);
                            }
                            // The box gives releaseFrame and the listeners access to the inverted
                            // bitmap if one is made, and they also share the finished flag.
                            refs.Box invertedBitmap = new refs.Box();
                            AtomicBoolean finished = new AtomicBoolean(false);
                            InputImage inputImage;
                            try {
                                // When inverting, the frame becomes a bitmap, the inverted copy
                                // goes into the box, and the source bitmap is recycled even if
                                // inversion throws. Otherwise the media image is converted
                                // directly, using the same rotation.
                                if (analyzer.invertImage) {
                                    Bitmap bitmap = ImageBitmaps.toBitmap(analysisImage);
                                    try {
                                        invertedBitmap.value = helpers.BitmapOps.invert(bitmap);
                                    } finally {
                                        bitmap.recycle();
                                    }
                                    inputImage = InputImage.fromBitmap((Bitmap) invertedBitmap.value, frameInfo.getRotationDegrees());
                                } else {
                                    inputImage = (InputImage) analyzer.imageConverter.convert(mediaImage, frameInfo.getRotationDegrees());
                                }
                            } catch (Exception e) {
                                // A conversion failure releases the frame and reports the
                                // localized message, or toString when that message is null.
                                app.scanner.Scanner.releaseFrame(finished, invertedBitmap, analysisImage);
                                String localizedMessage = e.getLocalizedMessage();
                                reporter.onError(localizedMessage == null ? e.toString() : localizedMessage);
                                return;
                            }
                            inputImage.getClass();
                            BarcodeScanner barcodeScanner = analyzer.barcodeScanner;
                            // Without a scanner the frame is released and no error is reported.
                            if (barcodeScanner == null) {
                                app.scanner.Scanner.releaseFrame(finished, invertedBitmap, analysisImage);
                            } else {
                                try {
                                    tasks.PendingTask task = barcodeScanner.process(inputImage);
                                    app.scanner.BarcodeProcessor successHandler = new app.scanner.BarcodeProcessor(analyzer, analysisImage, inputImage, finished, invertedBitmap);
                                    // Kind 1 makes accept forward the scan result to
                                    // BarcodeProcessor.invoke.
                                    CallbackRouter successListener = new CallbackRouter(successHandler, 1);
                                    tasks.TaskResult result = (tasks.TaskResult) task;
                                    result.getClass();
                                    exec.CallerExecutor executor = tasks.DefaultExecutors.SHARED;
                                    // The success, failure and completion listeners all run on the
                                    // same shared executor and receive the same finished flag,
                                    // bitmap box and frame.
                                    result.addSuccessListener(executor, successListener);
                                    result.addFailureListener(executor, new app.scanner.ScanFailureHandler(analyzer, finished, invertedBitmap, analysisImage));
                                    result.addCompleteListener(executor, new scanner.ScanCompleteHandler(finished, invertedBitmap, analysisImage, 0));
                                } catch (Exception e) {
                                    // A failure while starting the task or attaching listeners
                                    // releases the frame and is reported the same way as a
                                    // conversion failure.
                                    app.scanner.Scanner.releaseFrame(finished, invertedBitmap, analysisImage);
                                    String localizedMessage = e.getLocalizedMessage();
                                    reporter.onError(localizedMessage == null ? e.toString() : localizedMessage);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                ((CallbackRouter) target).analyze(analysisImage);
                return;
        }
    }

    /**
     * Posts a gzip-compressed JSON batch to the URL in request.first and turns the outcome into a
     * SendResponse of status, optional redirect URL and wait time. request.second holds the batch
     * and request.third holds an optional API key.
     */
    public http.SendResponse send(shared.Container request) throws IOException {
        cct.CctBackend backend = (cct.CctBackend) target;
        URL url = (URL) request.first;
        String requestTag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(requestTag, Log.INFO)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds and the read timeout comes from the backend.
        // Redirects are not followed, so a 301, 302 or 307 comes back to the caller together with
        // its Location.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.third;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only opening and writing the request body map to the 500/400 fallbacks
        try {
            // Closing the gzip stream at the end of try-with-resources finishes the compressed
            // body before the response is requested.
            try (OutputStream outputStream = connection.getOutputStream();
                    GZIPOutputStream stream = new GZIPOutputStream(outputStream)) {
                bridge.EncoderHolder encoderHolder = backend.encoderHolder;
                batch.BatchedRequest batchedRequest = (batch.BatchedRequest) request.second;
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                json.EncoderConfig config = encoderHolder.config;
                json.JsonValueWriter jsonWriter = new json.JsonValueWriter(writer, config.objectEncoders, config.valueEncoders,
                        config.fallbackEncoder, config.ignoreNullValues);
                // The batch is encoded with the configured encoders, and finish and flush push the
                // text into the gzip stream before it closes.
                jsonWriter.add(batchedRequest);
                jsonWriter.finish();
                jsonWriter.writer.flush();
            }
        } catch (ConnectException | UnknownHostException e) {
            // Connection failures are caught before the general IOException clause. For example,
            // an unknown host yields status 500 with a wait of 0, while other write or encoding
            // errors yield 400.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new http.SendResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
        } catch (encoding.EncodingException | IOException e) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new http.SendResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
        }
        // getResponseCode runs outside the catch above, so an IOException here propagates to the
        // caller.
        int responseCode = connection.getResponseCode();
        String statusTag = TransportLog.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));
        // Codes that are neither redirects nor 200 return without reading a body. For example, a
        // 404 gives status 404, no URL and a wait of 0.
        if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP && responseCode != HttpURLConnection.HTTP_MOVED_PERM && responseCode != 307) {
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return new http.SendResponse(responseCode, null, 0L);
            }
            // The body is unzipped only when the response declares gzip encoding, and the parsed
            // nextRequestWaitMillis becomes the returned wait.
            try (InputStream inputStream = connection.getInputStream();
                    InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                long nextRequestWaitMillis = batch.LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                return new http.SendResponse(responseCode, null, nextRequestWaitMillis);
            }
        }
        // The Location header becomes the redirect URL, and if the header is missing, new URL
        // throws MalformedURLException.
        String location = connection.getHeaderField("Location");
        return new http.SendResponse(responseCode, new URL(location), 0L);
    }

    /**
     * Kind 0 ties the completer to a job's completion, kind 9 shuts the camera runtime down, and
     * any other kind stores the completer on the camera registry. The returned string only labels
     * the future.
     */
    @Override
    public Object attach(futures.Completer completer) {
        switch (kind) {
            case 0:
                {
                    ((jobs.WorkJob) target).onCompletion(new adapters.CompletionBridge(completer, 3));
                    return "Job.asListenableFuture";
                }
            case 9:
                {
                    camera.CameraRuntime runtime = (camera.CameraRuntime) target;
                    // The initializer is cancelled before any teardown begins.
                    runtime.initializer.cancel();
                    // The orientation tracker is reset only if its lazy value already exists, so
                    // shutdown never creates one just to disable it.
                    if (runtime.orientation.isInitialized()) {
                        OrientationTracker tracker = (OrientationTracker) runtime.orientation.getValue();
                        synchronized (tracker.lock) {
                            tracker.listener.disable();
                            tracker.observers.clear();
                            tracker.lastRotation = -1;
                        }
                    }
                    camerainternal.CameraRegistry registry = runtime.repository;
                    future.ListenableResult deinitFuture;
                    synchronized (registry.lock) {
                        // With no cameras, an existing deinit future is reused or an
                        // already-finished one is used. Otherwise one deinit future is built once
                        // and stored, through a kind-20 router whose attach takes the default
                        // branch and records the completer.
                        boolean empty = registry.cameras.isEmpty();
                        deinitFuture = registry.deinitFuture;
                        if (empty) {
                            if (deinitFuture == null) {
                                deinitFuture = immediate.ImmediateResults.EMPTY;
                            }
                        } else {
                            if (deinitFuture == null) {
                                deinitFuture = helpers.FutureHelpers.fromResolver(new CallbackRouter(registry, 20));
                                registry.deinitFuture = deinitFuture;
                            }
                            // Under the registry lock, every camera is added to releasing and gets
                            // a release listener, a MainThreadTask of kind 21 on the direct
                            // executor, before the map is cleared.
                            registry.releasing.addAll(registry.cameras.values());
                            for (camerainternal.CameraHandle handle : registry.cameras.values()) {
                                handle.release().addListener(new app.scanner.MainThreadTask(registry, handle, 21), DirectExecutor.get());
                            }
                            registry.cameras.clear();
                        }
                    }
                    // A MainThreadTask holding the caller's completer runs on the runtime's
                    // executor once registry deinit finishes.
                    deinitFuture.addListener(new app.scanner.MainThreadTask(runtime, completer, 9), runtime.executor);
                    return "CameraX shutdownInternal";
                }
            default:
                {
                    camerainternal.CameraRegistry registry = (camerainternal.CameraRegistry) target;
                    synchronized (registry.lock) {
                        registry.deinitCompleter = completer;
                    }
                    return "CameraRepository-deinit";
                }
        }
    }

    /**
     * Kind 5 closes the scanner, 14 completes the Intent, 15 sets a null result and 16 cancels a
     * scheduled future; any other kind answers a pending plugin reply.
     */
    @Override
    public void onComplete(tasks.PendingTask task) {
        switch (kind) {
            case 5:
                {
                    BarcodeScanner barcodeScanner = (BarcodeScanner) target;
                    // The getClass call only rejects a null task, and the scanner is closed
                    // whether the task succeeded or failed.
                    task.getClass();
                    barcodeScanner.close();
                    return;
                }
            case 14:
                worker.IntentCompleter.complete((Intent) target);
                return;
            case 15:
                ((worker.BindRequest) target).completion.setResult(null);
                return;
            case 16:
                {
                    ((ScheduledFuture) target).cancel(false);
                    return;
                }
            default:
                {
                    plugin.PendingReply pending = (plugin.PendingReply) target;
                    // On success a null is inserted at index 0 before sending, so stored values
                    // [a, b] go out as [null, a, b]; on failure the task's exception goes to
                    // pending.fail.
                    if (task.isSuccessful()) {
                        switch (pending.kind) {
                            case 0:
                                {
                                    ArrayList values = pending.values;
                                    values.add(0, null);
                                    pending.channel.send(values);
                                    break;
                                }
                            case 1:
                                {
                                    ArrayList values = pending.values;
                                    values.add(0, null);
                                    pending.channel.send(values);
                                    break;
                                }
                            default:
                                {
                                    ArrayList values = pending.values;
                                    values.add(0, null);
                                    pending.channel.send(values);
                                    break;
                                }
                        }
                    } else {
                        pending.fail(task.getException());
                    }
                    return;
                }
        }
    }

    /**
     * Kind 4 reports the localized message, or toString when it is null, to a result sink; any
     * other kind schedules a token refresh retry with backoff.
     */
    @Override
    public void onFailure(Exception exception) {
        switch (kind) {
            case 4:
                {
                    results.ResultSink sink = (results.ResultSink) target;
                    String localizedMessage = exception.getLocalizedMessage();
                    sink.error(localizedMessage == null ? exception.toString() : localizedMessage);
                    return;
                }
            default:
                {
                    refresh.RefreshScheduler refreshScheduler = (refresh.RefreshScheduler) target;
                    // The earlier scheduled task is cancelled first, so only the retry scheduled
                    // below stays pending.
                    refreshScheduler.cancel();
                    // Back off: start at 30 seconds, double on each failure, cap at 960 seconds
                    refreshScheduler.delaySeconds = refreshScheduler.delaySeconds == -1L ? 30L
                            : refreshScheduler.delaySeconds * 2L < 960L ? refreshScheduler.delaySeconds * 2L : 960L;
                    // Across repeated failures the delays run 30, 60, 120, 240, 480, 960 and then
                    // stay at 960 seconds, until delaySeconds is set back to -1 elsewhere.
                    refreshScheduler.pendingTask = refreshScheduler.executor.schedule(new app.scanner.MultiTaskRunnable(refreshScheduler, 0),
                            refreshScheduler.delaySeconds, TimeUnit.SECONDS);
                    return;
                }
        }
    }

    @Override
    public void onMethodCall(messaging.CallInfo call, messaging.CallResult result) {
        // Every platform call goes straight to the activity's dispatcher, with the result cast to
        // the adapter type.
        MainActivity.dispatchMethodCall((MainActivity) target, call, (bridge.MethodResultAdapter) result);
    }

    @Override
    public void reply(Object message) {
        // The target is itself a router, and its own target is the key event callback that
        // receives the answer.
        CallbackRouter inner = (CallbackRouter) target;
        boolean handled = false;
        // handled stays false for a null message or when the handled field is missing or not a
        // boolean; the JSON error is logged and the callback still completes.
        if (message != null) {
            try {
                handled = ((JSONObject) message).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((scanner.KeyEventCallback) inner.target).complete(handled);
    }

    /**
     * Returns false only when no camera is bound. A bound camera with no control skips the zoom
     * but still returns true.
     */
    @Override
    public boolean setZoom(float zoomRatio) {
        scanner.CameraView cameraView = (scanner.CameraView) target;
        try {
            app.scanner.Scanner analyzer = cameraView.analyzer;
            // Acts as a null check, so a view with no analyzer throws NullPointerException rather
            // than returning false.
            analyzer.getClass();
            lifecycle.BoundCamera boundCamera = analyzer.camera;
            if (boundCamera == null) {
                throw new scanner.CameraNotReadyException();
            }
            camerainternal.ControlHandle control = boundCamera.getControl();
            if (control != null) {
                ((camerainternal.ControlImpl) control).setZoomRatio(zoomRatio);
            }
            return true;
        } catch (scanner.CameraNotReadyException e) {
            return false;
        }
    }

    /**
     * Kind 17 tags the fetched string and runs a CallableTask on the fetcher's executor; any other
     * kind stores a new token, schedules its refresh and notifies listeners.
     */
    @Override
    public tasks.PendingTask then(Object result) {
        switch (kind) {
            case 17:
                {
                    tokens.TokenFetcher fetcher = (tokens.TokenFetcher) target;
                    String token = (String) result;
                    values.TaggedString tagged = new values.TaggedString(token, 1);
                    return TaskHelpers.callOn(fetcher.executor, new worker.CallableTask(fetcher, tagged, 1));
                }
            default:
                {
                    refresh.TokenManager manager = (refresh.TokenManager) target;
                    refresh.Token token = (refresh.Token) result;
                    // The token is posted to the manager's executor in a MainThreadTask of kind 17
                    // before currentToken is replaced.
                    manager.executor.execute(new app.scanner.MainThreadTask(manager, token, 17));
                    manager.currentToken = token;
                    refresh.TokenRefresher refresher = manager.refresher;
                    refresher.getClass();
                    refresh.Token effective;
                    if (token != null) {
                        effective = token;
                    } else {
                        effective = refresh.Token.fromValue(token.value);
                    }
                    // Refresh halfway through the token's lifetime plus five minutes, but at least a minute before expiry
                    refresher.nextRefreshAt = effective.issuedAt + (long) (effective.expiresIn * 0.5) + 300000L;
                    long nextRefreshAt = refresher.nextRefreshAt;
                    long issuedAt = effective.issuedAt;
                    long expiresIn = effective.expiresIn;
                    // For example, with issuedAt 0 and expiresIn 3,600,000 the refresh lands at
                    // 1,800,000 + 300,000 = 2,100,000, which is within expiry. With expiresIn
                    // 400,000 the sum is 500,000, past expiry, so it becomes 340,000.
                    if (nextRefreshAt > issuedAt + expiresIn) {
                        refresher.nextRefreshAt = issuedAt + expiresIn - 60000L;
                    }
                    if (refresher.isEnabled()) {
                        refresh.RefreshScheduler refreshScheduler = refresher.scheduler;
                        long refreshAt = refresher.nextRefreshAt;
                        refresher.clock.getClass();
                        // The scheduler is given a delay measured from the current wall clock, and
                        // it is negative if the refresh time has already passed.
                        refreshScheduler.scheduleIn(refreshAt - System.currentTimeMillis());
                    }
                    ArrayList listeners = manager.listeners;
                    int size = listeners.size();
                    int index = 0;
                    // Each stream listener receives a new map holding the token value under the
                    // key token.
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        messaging.StreamSink sink = ((listeners.TokenListener) listener).sink;
                        HashMap map = new HashMap<>();
                        map.put("token", token.value);
                        sink.send(map);
                    }
                    checks.Validation.checkValue(token.value);
                    Iterator iterator = manager.observers.iterator();
                    tasks.TaskResult next;
                    // With no observers the result is an already-completed task carrying the
                    // token.
                    if (!iterator.hasNext()) {
                        next = TaskHelpers.completed(token);
                    } else {
                        iterator.next().getClass();
                        errors.Failures.unsupported();
                        next = null;
                    }
                    return next;
                }
        }
    }
}
