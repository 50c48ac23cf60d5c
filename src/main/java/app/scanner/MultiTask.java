/*
 * Implements eight small callback interfaces in one class, with first and second as untyped
 * payloads that each method casts to what it needs. Interface methods with several roles are
 * further split by kind. The roles include setting the GL input format from a camera
 * transformation and loading a batch of stored events with their metadata. Others delete or count
 * stored events, hand a producer surface to a camera surface request, and build components inside
 * a DependencyContainer. The rest forward state to an observer, store a future completer and clean
 * up after tasks. The methods share no state beyond the three final fields. A MultiTask built with
 * payloads of the wrong types fails with ClassCastException only when the matching method runs.
 */
package app.scanner;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import android.util.Size;
import android.view.Surface;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;


import io.flutter.view.TextureRegistry;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import texture.SurfaceCallback;

public final class MultiTask implements camera.SurfaceProvider, camerainternal.StateObserver, futures.FutureResolver, tasks.CompleteCallback, tasks.Continuation, components.InstanceFactory, sync.CriticalSection, persistence.Transaction {
    /**
     * Only execute, create and onNewData look at kind; every other method ignores it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * first is the renderer and second the surface request whose format flag is consulted.
     */
    public void onTransformationUpdate(camera.TransformationInfo transformation) {
        processing.SurfaceRenderer renderer = (processing.SurfaceRenderer) this.first;
        camera.SurfaceRequest request = (camera.SurfaceRequest) this.second;
        processing.InputFormat format = processing.InputFormat.DEFAULT;
        // YUV is chosen only when both the request flag and transformation.hasCameraTransform are
        // set. Any other combination falls back to DEFAULT.
        if (request.format.isYuv() && transformation.hasCameraTransform) {
            format = processing.InputFormat.YUV;
        }
        processing.GlRenderer pipeline = renderer.renderer;
        // Both checks run before any state changes, so the input format is only touched on an
        // initialized pipeline on its GL thread.
        processing.GlChecks.checkInitialized(pipeline.initialized, true);
        processing.GlChecks.checkGlThread(pipeline.glThread);
        // The pipeline is reconfigured only when the format actually changes. Repeated calls with
        // the same format skip buildProgram(pipeline.texture).
        if (pipeline.inputFormat != format) {
            pipeline.inputFormat = format;
            pipeline.buildProgram(pipeline.texture);
        }
    }

    /**
     * The database comes in as the argument; the result is a list of PersistedEvent with metadata
     * merged in.
     */
    @Override
    public Object apply(Object object) {
        persistence.SQLiteEventStore store = (persistence.SQLiteEventStore) this.first;
        transport.EventContext transportContext = (transport.EventContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) object;
        persistence.StoreConfig config = store.config;
        // This first pass loads events of the context's own priority, up to the configured limit
        // config.loadBatchSize.
        ArrayList events = store.loadEvents(database, transportContext, config.loadBatchSize);
        // Fill the remaining capacity with events of the other priorities.
        for (transport.Priority priority : transport.Priority.values()) {
            // Example: with loadBatchSize 100 and 70 events of the context's own priority, the
            // next priority may add up to 30. The loop stops once the list reaches 100.
            if (priority != transportContext.priority) {
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                transport.EventContextBuilder builder = transport.EventContext.builder();
                builder.setBackendName(transportContext.backendName);
                if (priority == null) {
                    errors.Preconditions.throwNullPointer("Null priority");
                    return null;
                }
                builder.priority = priority;
                // Queries for the other priorities keep the original backend name and extras, so
                // only events of the same backend and extras are filled in.
                builder.extras = transportContext.extras;
                events.addAll(store.loadEvents(database, builder.build(), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        // The selection lists the loaded ids, for example "event_id IN (4,9)" for ids 4 and 9.
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            selection.append(((persistence.PersistedEvent) events.get(index)).id);
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Metadata rows are grouped by event id into sets, created on first sight of each
                // id.
                Set set = (Set) metadata.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    metadata.put(eventId, set);
                }
                set.add(new persistence.MetadataRow(query.getString(1), query.getString(2)));
            }
        } finally {
            query.close();
        }
        // Events without metadata stay untouched. Those with metadata are rebuilt with each name
        // and value added and replaced in place, so the list order is kept.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            persistence.PersistedEvent event = (persistence.PersistedEvent) listIterator.next();
            long eventId = event.id;
            if (!metadata.containsKey(eventId)) {
                continue;
            }
            components.Assembler eventBuilder = event.event.toBuilder();
            for (persistence.MetadataRow entry : (Set<persistence.MetadataRow>) metadata.get(eventId)) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            listIterator.set(new persistence.PersistedEvent(eventId, event.context, eventBuilder.build()));
        }
        return events;
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            // Kind 9 deletes the given events by id; an empty iterable skips the SQL entirely.
            case 9: {
                scheduling.Uploader uploader = (scheduling.Uploader) this.first;
                Iterable iterable = (Iterable) this.second;
                persistence.SQLiteEventStore store = (persistence.SQLiteEventStore) uploader.eventStore;
                store.getClass();
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(persistence.SQLiteEventStore.idList(iterable));
                    store.database().compileStatement(sql).execute();
                }
                return null;
            }
            // The map's entries are reported one by one through recordDropped on the uploader's
            // droppedCounts store.
            default: {
                scheduling.Uploader uploader = (scheduling.Uploader) this.first;
                // Each key is a string and each value an integer. Both go to recordDropped
                // together with INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    ((persistence.SQLiteEventStore) uploader.droppedCounts).recordDropped(((Integer) entry.getValue()).intValue(), transport.DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public void onSurfaceRequested(camera.SurfaceRequest request) {
        Scanner scanner = (Scanner) this.first;
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.second;
        request.getClass();
        Size resolution = request.resolution;
        // If the scanner has moved on to another producer, request.willNotProvideSurface() is called
        // and no surface is attached.
        if (scanner.surfaceProducer != surfaceProducer) {
            request.willNotProvideSurface();
            return;
        }
        // The callback is tied to this request, and the producer is sized to the requested
        // resolution before getSurface so the surface matches it.
        surfaceProducer.setCallback(new SurfaceCallback(request, 2));
        surfaceProducer.setSize(resolution.getWidth(), resolution.getHeight());
        Surface surface = surfaceProducer.getSurface();
        surface.getClass();
        // Each request gets its own single-thread executor, and ResultConsumer kind 0 releases the
        // surface once the camera reports the surface result.
        request.provideSurface(surface, Executors.newSingleThreadExecutor(), new ResultConsumer(surface, 0));
    }

    @Override
    public Object create(components.DependencyContainer container) {
        switch (this.kind) {
            // Kind 6 builds a LibraryVersion named by first. Any attribute that cannot be read
            // becomes an empty string rather than null.
            case 6: {
                String name = (String) this.first;
                components.AttributeExtractor extractor = (components.AttributeExtractor) this.second;
                Context context = (Context) ((components.Assembler) container).get(Context.class);
                String value;
                // extractor.kind selects the attribute: 5 is targetSdkVersion, 6 is minSdkVersion, 7
                // is the device form factor, and anything else is the installer package.
                switch (extractor.kind) {
                    case 5: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                        } else {
                            value = "";
                        }
                        break;
                    }
                    case 6: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                        } else {
                            value = "";
                        }
                        break;
                    }
                    case 7:
                        // Features are checked in order television, watch, automotive, embedded;
                        // the first present one decides, and none present gives "".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        // The embedded feature is only checked from Android O on; older devices
                        // fall through to "".
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    default: {
                        // A non-null installer name is passed through
                        // FirebaseCommonRegistrar.safeValue before use.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        } else {
                            value = "";
                        }
                        break;
                    }
                }
                return new components.LibraryVersion(name, value);
            }
            // Kind 7 wraps the component's own factory in a Trace section named by first, and the
            // finally ends the section even if the factory throws.
            case 7: {
                String sectionName = (String) this.first;
                components.Component component = (components.Component) this.second;
                try {
                    Trace.beginSection(sectionName);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            }
            // Any other kind builds AppExecutors from the container's FirebaseApp and the two
            // executors named by the qualifiers in first and second.
            default: {
                components.Qualified firstExecutor = (components.Qualified) this.first;
                components.Qualified secondExecutor = (components.Qualified) this.second;
                components.Assembler assembler = (components.Assembler) container;
                return new components.AppExecutors((components.FirebaseApp) assembler.get(components.FirebaseApp.class), (Executor) assembler.get(firstExecutor), (Executor) assembler.get(secondExecutor));
            }
        }
    }

    /**
     * The incoming state is ignored; the stored first value is forwarded to the observer held in
     * second.
     */
    @Override
    public void onNewData(camerainternal.ObservedState state) {
        switch (this.kind) {
            case 1: {
                camerainternal.CameraState value = (camerainternal.CameraState) this.first;
                ((camerainternal.StateObserver) this.second).onNewData(value);
                return;
            }
            default: {
                camerainternal.NamedState value = (camerainternal.NamedState) this.first;
                ((camerainternal.StateObserver) this.second).onNewData(value);
                return;
            }
        }
    }

    /**
     * The completer is published through the AtomicReference so other code can complete the future
     * later. The returned string only labels it with the request's hash code.
     */
    @Override
    public Object attach(futures.Completer completer) {
        camera.SurfaceRequest request = (camera.SurfaceRequest) this.first;
        ((AtomicReference) this.second).set(completer);
        return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
    }

    /**
     * The intent is finished whatever the task's outcome, since the task is not inspected.
     */
    @Override
    public void onComplete(tasks.PendingTask task) {
        ((FirebaseMessagingService) this.first).finishTask((Intent) this.second);
    }

    /**
     * The key is removed under the deduplicator's lock, so a later request for the same key is not
     * merged with this finished one. The task is returned unchanged.
     */
    @Override
    public Object then(tasks.PendingTask task) {
        tasks.RequestDeduplicator deduplicator = (tasks.RequestDeduplicator) this.first;
        String key = (String) this.second;
        synchronized (deduplicator) {
            deduplicator.requests.remove(key);
            return task;
        }
    }
}
