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

import d0.a2_2;
import d0.m1_2;
import d0.s1_2;

import io.flutter.view.TextureRegistry;

import j0.f1_2;
import j0.g1_2;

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

/**
 * Which interface method runs decides how first and second are cast, and kind picks the branch
 * within b, create and d. The fields must be built with the types that method expects, or the
 * casts throw ClassCastException.
 */
public final class MultiTask implements m1_2, f1_2, futures.FutureResolver, v4.CompleteCallback, v4.c_2, components.InstanceFactory, sync.CriticalSection, n3.d_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void a(d0.l_2 transformation) {
        t0.c_2 renderer = (t0.c_2) this.first;
        a2_2 request = (a2_2) this.second;
        v0.f_2 format = v0.f_2.DEFAULT;
        // YUV is chosen only when both the request flag and transformation.d are set. Any other
        // combination falls back to DEFAULT.
        if (request.c.a() && transformation.d) {
            format = v0.f_2.YUV;
        }
        t0.d_2 pipeline = renderer.a;
        v0.i_2.d(pipeline.a, true);
        v0.i_2.c(pipeline.c);
        // The pipeline is reconfigured only when the format actually changes. Repeated calls with
        // the same format skip l(pipeline.m).
        if (pipeline.l != format) {
            pipeline.l = format;
            pipeline.l(pipeline.m);
        }
    }

    @Override
    public Object apply_2(Object object) {
        n3.f_2 store = (n3.f_2) this.first;
        g3.j_2 transportContext = (g3.j_2) this.second;
        SQLiteDatabase database = (SQLiteDatabase) object;
        n3.a_2 config = store.a0;
        // This first pass loads events of the context's own priority, up to the configured limit
        // config.b.
        ArrayList events = store.f(database, transportContext, config.b);
        // Fill the remaining capacity with events of the other priorities.
        for (d3.e_2 priority : d3.e_2.values()) {
            if (priority != transportContext.c) {
                // This is the capacity still free. For example, with a limit of 200 and 150 events
                // loaded, 50 more may come from this priority.
                int remaining = config.b - events.size();
                if (remaining <= 0) {
                    break;
                }
                a2.g_2 builder = g3.j_2.a();
                builder.H(transportContext.a);
                // A null priority makes the whole load return null instead of the events gathered
                // so far.
                if (priority == null) {
                    q5.i_2.j("Null priority");
                    return null;
                }
                builder.a0 = priority;
                builder.Z = transportContext.b;
                events.addAll(store.f(database, builder.k(), remaining));
            }
        }
        HashMap metadata = new HashMap<>();
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            selection.append(((n3.b_2) events.get(index)).a);
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventId = query.getLong(0);
                // Metadata is grouped per event id. Because each id maps to a set, duplicate name
                // and value pairs collapse to one.
                Set set = (Set) metadata.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    metadata.put(eventId, set);
                }
                set.add(new n3.e_2(query.getString(1), query.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            query.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            n3.b_2 event = (n3.b_2) listIterator.next();
            long eventId = event.a;
            // Events with no metadata rows keep their original object.
            if (!metadata.containsKey(eventId)) {
                continue;
            }
            g3.h eventBuilder = event.c.c();
            for (n3.e_2 entry : (Set<n3.e_2>) metadata.get(eventId)) {
                eventBuilder.h(entry.a, entry.b);
            }
            g3.j_2 eventContext = event.b;
            g3.i_2 updated = eventBuilder.j();
            // ListIterator.set swaps in the rebuilt event at the same position, so the list keeps
            // its order.
            listIterator.set(new n3.b_2(eventId, eventContext, updated));
        }
        return events;
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 9: {
                m3.j_2 uploader = (m3.j_2) this.first;
                Iterable iterable = (Iterable) this.second;
                n3.f_2 store = (n3.f_2) uploader.c;
                store.getClass();
                // An empty iterable skips the DELETE entirely, so no statement with an empty id
                // list is compiled.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in ".concat(n3.f_2.j(iterable));
                    store.a().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                m3.j_2 uploader = (m3.j_2) this.first;
                // Each key is a string and each value an integer. Both go to g together with
                // INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    ((n3.f_2) uploader.e).g(((Integer) entry.getValue()).intValue(), j3.c_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    @Override
    public void c(a2_2 request) {
        Scanner scanner = (Scanner) this.first;
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.second;
        request.getClass();
        Size resolution = request.b;
        // If the scanner has moved on to another producer, request.b() is called and no surface is
        // attached.
        if (scanner.surfaceProducer != surfaceProducer) {
            request.b();
            return;
        }
        // The callback is registered before the size is set and the surface is fetched.
        surfaceProducer.setCallback(new SurfaceCallback(request, 2));
        surfaceProducer.setSize(resolution.getWidth(), resolution.getHeight());
        Surface surface = surfaceProducer.getSurface();
        surface.getClass();
        // Each request gets its own single-thread executor. ResultConsumer kind 0 releases this
        // surface once the result arrives.
        request.a(surface, Executors.newSingleThreadExecutor(), new ResultConsumer(surface, 0));
    }

    @Override
    public Object create(components.DependencyContainer container) {
        switch (this.kind) {
            case 6: {
                String name = (String) this.first;
                a6.i_2 extractor = (a6.i_2) this.second;
                Context context = (Context) ((g3.h) container).a(Context.class);
                String value;
                // extractor.X selects the attribute: 5 is targetSdkVersion, 6 is minSdkVersion, 7
                // is the device form factor, and anything else is the installer package.
                switch (extractor.X) {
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
                        // The first matching feature wins, so a device reporting both television
                        // and watch yields "tv".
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
                        // The embedded feature is only queried on API 26 and above. Older devices
                        // fall through to the empty string.
                        if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                        } else {
                            value = "";
                        }
                        break;
                    }
                }
                return new i6.a_2(name, value);
            }
            case 7: {
                String sectionName = (String) this.first;
                p5.b_2 component = (p5.b_2) this.second;
                try {
                    // endSection sits in finally so begin and end stay balanced even if component
                    // creation throws.
                    Trace.beginSection(sectionName);
                    return component.f.create(container);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                p5.r_2 firstExecutor = (p5.r_2) this.first;
                p5.r_2 secondExecutor = (p5.r_2) this.second;
                g3.h components = (g3.h) container;
                return new m5.d_2((c5.g_2) components.a(c5.g_2.class), (Executor) components.c(firstExecutor), (Executor) components.c(secondExecutor));
            }
        }
    }

    @Override
    public void d(g1_2 state) {
        switch (this.kind) {
            case 1: {
                s1_2 value = (s1_2) this.first;
                ((f1_2) this.second).d(value);
                return;
            }
            default: {
                i6.c_2 value = (i6.c_2) this.first;
                ((f1_2) this.second).d(value);
                return;
            }
        }
    }

    @Override
    public Object attach(futures.Completer completer) {
        a2_2 request = (a2_2) this.first;
        ((AtomicReference) this.second).set(completer);
        return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
    }

    @Override
    public void onComplete(v4.PendingTask task) {
        ((FirebaseMessagingService) this.first).a((Intent) this.second);
    }

    @Override
    public Object then(v4.PendingTask task) {
        g6.i_2 deduplicator = (g6.i_2) this.first;
        String key = (String) this.second;
        // The key is removed while holding the deduplicator's lock, and the same task is returned
        // unchanged.
        synchronized (deduplicator) {
            ((a1.f_2) deduplicator.b).remove(key);
            return task;
        }
    }
}
