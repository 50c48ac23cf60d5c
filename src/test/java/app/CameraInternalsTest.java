/*
 * Robolectric tests that drive camera and frame code through the int-keyed dispatchers MultiTask,
 * MultiTaskRunnable, CallbackRouter and ResultConsumer. F and R are minimal frames and readers: F
 * records closing and carries capture metadata only when a focus state is given, and R hands out a
 * preset frame after running a hook. The tests cover rotation per output, observer delivery,
 * runtime shutdown ordering, frame replacement and ring buffering, and window layout relay.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.util.Size;
import app.core.*;
import app.scanner.*;
import camera.*;
import camerainternal.*;
import frames.*;
import future.ListenableResult;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CameraInternalsTest {
    static class F implements ImageFrame {
        FrameInfo info;
        boolean closed;
        /**
         * A null focus state leaves info null, so the frame has no capture metadata; when present,
         * white balance is always CONVERGED.
         */
        F(FocusState af, ExposureState ae) { if (af != null) info = new capture.CaptureInfo(0, new CaptureMetadata(af, ae, WhiteBalanceState.CONVERGED)); }
        public FrameInfo getFrameInfo() { return info; }
        public void close() { closed = true; }
    }

    static class R implements ImageReaderProxy {
        F next;
        boolean closed;
        Runnable seen = () -> {};
        /**
         * seen runs before the check so a test can inspect state at the moment of acquisition; a
         * null next throws, driving the acquire-failure path.
         */
        public ImageFrame acquireLatestImage() { seen.run(); if (next == null) throw new IllegalStateException(); return next; }
        public void close() { closed = true; }
    }

    @Test
    public void rotationPerOutputAndFormat() {
        processing.OutputSurface plain = new processing.OutputSurface(0, true), turned = new processing.OutputSurface(0, true), flat = new processing.OutputSurface(0, false);
        processing.GlRenderer yuv = new processing.GlRenderer(7), noYuv = new processing.GlRenderer(7), noCamera = new processing.GlRenderer(7);
        Size size = new Size(4, 4);
        new processing.SurfaceRenderer(yuv, plain, new camera.SurfaceRequest(size, true));
        new processing.SurfaceRenderer(noYuv, turned, new camera.SurfaceRequest(size, false));
        new processing.SurfaceRenderer(noCamera, flat, new camera.SurfaceRequest(size, true));
        new ResultConsumer(Map.of(new processing.OutputConfig(0, false), plain, new processing.OutputConfig(90, true), turned, new processing.OutputConfig(0, false), flat), 3)
                .accept(new camera.TransformationInfo(180, false));
        // Rotation 180 plus the turned config's 90 gives 270, while plain keeps 180; only
        // renderers whose request or surface lack the flag stay on the DEFAULT format.
        assertTrue(plain.rotation == 180 && turned.rotation == 270 && noYuv.inputFormat == processing.InputFormat.DEFAULT && noCamera.inputFormat == processing.InputFormat.DEFAULT);
        // The program string carries the renderer's id 7, showing it was built for this renderer.
        assertEquals("__samplerExternal2DY2YEXT sTexture7", yuv.program);
        // Clearing program lets the next step show whether a rotation update rebuilds it.
        yuv.program = null;
        new processing.RotationUpdate(plain, 0, -1).run();
        assertNull(yuv.program); // same format: not reconfigured
    }

    @Test
    public void stateReachesObserver() {
        var seen = new ArrayList<camerainternal.ObservedState>();
        camerainternal.ObservedState state = new camerainternal.CameraState(1), value = new camerainternal.NamedState("v");
        // Kinds 1 and 0 both pass their state to the observer on onNewData, so seen fills in call
        // order.
        new MultiTask(state, (camerainternal.StateObserver) seen::add, 1).onNewData(null);
        new MultiTask(value, (camerainternal.StateObserver) seen::add, 0).onNewData(null);
        assertEquals(List.of(state, value), seen);
    }

    @Test
    public void shutdown() {
        var ex = new ArrayDeque<Runnable>();
        // The executor only queues runnables, so the test decides when posted work runs.
        var rt = new CameraRuntime(RuntimeEnvironment.getApplication(), ex::add);
        var reg = rt.repository;
        var none = rt.shutdown();
        // With no cameras, the one queued task finishes shutdown, cancels the initializer and
        // resets orientation.
        ex.poll().run();
        assertTrue(none.isDone() && rt.initializer.isCanceled() && !rt.orientation.isInitialized());

        var tracker = (OrientationTracker) rt.orientation.getValue();
        // A nonzero rotation lets the next shutdown show that it resets the tracker to -1.
        tracker.lastRotation = 1;
        ListenableResult one = new ListenableResult(), two = new ListenableResult();
        CameraHandle second = () -> two;
        reg.cameras.put("0", () -> one);
        reg.cameras.put("1", second);
        ListenableResult shutdown = rt.shutdown(), deinit = reg.deinitFuture, again = rt.shutdown(); // again: no cameras, same deinit
        assertTrue(tracker.lastRotation == -1 && reg.cameras.isEmpty());
        // Finishing camera 0's future leaves only camera 1 in releasing; deinit completes only
        // after both finish.
        one.complete(null, null);
        assertEquals(Set.of(second), reg.releasing);
        two.complete(null, null);
        // Deinit is done and cleared, but both shutdown futures still wait for the queued executor
        // work.
        assertTrue(deinit.isDone() && reg.deinitFuture == null && !shutdown.isDone());
        ex.forEach(Runnable::run);
        assertTrue(shutdown.isDone() && again.isDone());
    }

    @Test
    public void imageReaderFrames() {
        var out = new ArrayList<Frame>();
        // Runnable::run makes the processor deliver frames to out synchronously.
        var consumer = new FrameConsumer(new FrameProcessor(Runnable::run, out::add));
        var reader = new R();
        F first = reader.next = new F(null, null);
        // The count must already be 1 when the reader is asked for the frame.
        reader.seen = () -> assertEquals(1, consumer.pendingFrames);
        new CallbackRouter(consumer, 11).onImageAvailable(reader);
        assertEquals(List.of(first), out);

        var ring = new ImageRingCollector();
        FocusState L = FocusState.LOCKED_FOCUSED, P = FocusState.PASSIVE_FOCUSED;
        ExposureState C = ExposureState.CONVERGED;
        // f[3] meets the same conditions as f[5] yet ends up closed, so the ring holds at most
        // three and drops the oldest; frames lacking metadata, still scanning or still searching
        // are closed at once, and the final null makes acquire throw.
        F[] f = {first, new F(FocusState.SCANNING, C), new F(L, ExposureState.SEARCHING), new F(L, C), new F(P, C), new F(L, C), new F(P, C), null};
        reader.seen = () -> {};
        for (F frame : f) {
            reader.next = frame;
            new CallbackRouter(ring, 3).onImageAvailable(reader);
        }
        assertTrue(f[0].closed && f[1].closed && f[2].closed && f[3].closed && !f[4].closed && !f[5].closed && !f[6].closed);
        assertEquals(List.of(f[6], f[5], f[4]), new ArrayList<>((ArrayDeque<?>) ring.queue.second));
        // The acquire failure is logged under CXCP rather than thrown to the caller.
        assertEquals("Failed to acquire latest image", ShadowLog.getLogsForTag("CXCP").get(0).msg);
    }

    @Test
    public void frameProcessorAndSession() {
        var posted = new ArrayDeque<Runnable>();
        var out = new ArrayList<Frame>();
        // Posted drains are held so the test controls when the processor runs.
        var proc = new FrameProcessor(posted::add, out::add);
        F a = new F(null, null), b = new F(null, null), c = new F(null, null);
        // Offering b while a is still queued closes a, replaces it, and posts only one drain.
        proc.offer(a);
        proc.offer(b);
        var run = posted.poll();
        run.run();
        // A second run of the same drain finds nothing queued, so b is delivered once.
        run.run();
        assertTrue(a.closed && posted.isEmpty() && proc.queued == null && out.equals(List.of(b)));
        var reader = new R();
        proc.offer(c);
        // Kind 6 on a FrameSession closes the reader and closes the frame still queued.
        new MultiTaskRunnable(new FrameSession(reader, proc), 6).run();
        assertTrue(reader.closed && c.closed && proc.queued == null);
    }

    @Test
    public void windowFeatures() {
        var view = new ui.FlutterView();
        var multi = new ui.WindowLayoutRelay();
        multi.listeners.add(new ResultConsumer(view, 1));
        var layout = new ui.WindowLayoutInfo(List.of(new Rect(0, 100, 50, 120)));
        // The relay keeps the layout and forwards it to its listeners, so the view gets the same
        // display features.
        new ResultConsumer(multi, 2).accept(layout);
        assertTrue(multi.lastLayout == layout && view.displayFeatures.equals(layout.displayFeatures));
    }
}
