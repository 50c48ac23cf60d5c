/*
 * Robolectric tests that drive MainActivity's scanner end to end through the engine stub, with no
 * device or Dart runtime. setUp builds the activity and replaces the Dart side with a lambda that
 * records every Map event in events and answers each message with the answer field. Method calls
 * go in through call, which collects every reply in replies and then drains the main looper.
 * Camera frames are PNG files drawn by qr and pushed through a.camera.feed, and feed waits until
 * the scanner has closed the frame. Events and replies accumulate over a whole test, so each count
 * asserted includes everything fed before it.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import com.fetcheat.fetcheat_flutter.MainActivity;
import com.google.zxing.common.BitMatrix;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerJobsTest {
    /**
     * Lifecycle controller of the activity under test; destroy() on it drives the shutdown test.
     */
    org.robolectric.android.controller.ActivityController<MainActivity> c;
    MainActivity a;
    /**
     * Every Map the app sends to the Dart side, in arrival order.
     */
    List<Map> events = new ArrayList<>();
    /**
     * One entry per call(), null included when a method has no handler.
     */
    List<Object> replies = new ArrayList<>();
    /**
     * What the Dart side answers to any message; keyReplies varies it, and it stays null
     * otherwise.
     */
    Object answer;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume before the Dart side is
        // swapped in.
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        // Non-Map messages are not recorded but still receive answer.
        a.engine.dart = m -> {
            if (m instanceof Map) events.add((Map) m);
            return answer;
        };
    }

    // A 640x480 picture with a QR code of text (none if empty) at x, y.
    public static String qr(String text, int size, int x, int y, boolean invert) throws Exception {
        // An empty text gives no matrix, so the whole picture is plain background.
        BitMatrix m = text.isEmpty() ? null : new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size);
        // Type 1 is BufferedImage.TYPE_INT_RGB.
        BufferedImage img = new BufferedImage(640, 480, 1);
        for (int i = 0; i < 640; i++)
            for (int j = 0; j < 480; j++)
                img.setRGB(i, j, (m != null && i >= x && j >= y && i < x + size && j < y + size && m.get(i - x, j - y)) ^ invert ? 0 : -1);
        // The temporary file is left on disk and its path is what feed and analyzeImage take.
        File f = File.createTempFile("qrc", ".png");
        javax.imageio.ImageIO.write(img, "png", f);
        return f.getPath();
    }

    static void idle() throws Exception {
        // The short sleep lets real time pass before the main looper's queued tasks run.
        Thread.sleep(20);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    void call(String method, Object args) throws Exception {
        a.engine.invokeMethod(method, args, replies::add);
        idle();
    }

    void start(int speed, boolean image, boolean invert, List window) throws Exception {
        // Map.of rejects null values, so scanWindow, which may be null, is added afterwards.
        HashMap<String, Object> o = new HashMap<>(Map.of("speed", speed, "timeout", 500, "returnImage", image, "invertImage", invert));
        o.put("scanWindow", window);
        call("start", o);
    }

    void start() throws Exception {
        // Defaults: speed 2, no image bytes, no inversion, no scan window.
        start(2, false, false, null);
    }

    // Waits for the frame's release; gives the events' count.
    int feed(String file) throws Exception {
        device.Camera.Frame f = a.camera.feed(file);
        // Up to 200 rounds of about 20 ms each, stopping as soon as the frame has been closed.
        for (int i = 0; i < 200 && f.closes == 0; i++) idle();
        // One more drain so events posted after the close are delivered before counting.
        idle();
        // Each frame must be closed exactly once, never leaked and never closed twice.
        assertEquals(1, f.closes);
        return events.size();
    }

    @Test
    public void scanFrames() throws Exception {
        start();
        String f = qr("hello", 300, 0, 0, false);
        feed(f);
        // Format 256 is the QR entry of Barcode.FORMATS, and the size is the unrotated 640 by 480
        // picture.
        assertTrue(events.toString().matches("\\[\\{name=barcode, data=\\[\\{rawValue=hello, format=256, corners=.*width=640.0, height=480.0}}]"));
        // Camera.bind reads rotation when it builds the sensor info, so start runs again to pick
        // up 90 degrees, which swaps the reported size to 480 by 640.
        a.camera.rotation = 90;
        start();
        feed(f);
        assertTrue(events.toString().endsWith("width=480.0, height=640.0}}]"));
        start(2, true, false, null);
        feed(f);
        // With returnImage the event carries a byte array, whose toString starts with "[B".
        assertTrue(events.toString().contains("bytes=[B"));
        a.scanner.barcodeScanner.close();
        feed(f);
        // The fourth event is the detector's failure: three barcode events came first.
        assertTrue(events.get(3).toString().contains("data=This detector is already closed!"));
    }

    @Test
    public void speedsWindowInvert() throws Exception {
        String x = qr("x", 200, 0, 0, false), dark = qr("dark", 300, 0, 0, true);
        start(1, false, false, null);
        // Speed 1: the second identical code adds nothing, so the count stays at 1 until 500 ms
        // (the timeout given in start) have passed; then it reaches 2.
        feed(x);
        assertEquals(1, feed(x));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(2, feed(x));
        start(0, false, false, null);
        // Speed 0: x, a blank picture and x again add only one event (3); after the different code
        // y (4), x counts again (5).
        feed(x);
        feed(qr("", 9, 0, 0, false));
        assertEquals(3, feed(x));
        feed(qr("y", 200, 0, 0, false));
        assertEquals(5, feed(x));
        start(2, false, false, List.of(0.0, 0.0, 0.5, 0.5));
        // The code at 400,260 lies wholly past half the width and height (320, 240), so the 0.5 by
        // 0.5 window drops it; the one at the origin gets through (6).
        assertEquals(5, feed(qr("x", 200, 400, 260, false)));
        assertEquals(6, feed(x));
        start();
        // A light-on-dark code is not read unless invertImage is set.
        assertEquals(6, feed(dark));
        start(2, false, true, null);
        feed(dark);
        assertTrue(events.toString().contains("rawValue=dark"));
    }

    @Test
    public void torchZoom() throws Exception {
        call("torch", true);
        // Before start there is no camera, so the zoom callback refuses.
        assertFalse(a.scanner.barcodeScanner.zoom.callback.setZoom(2));
        start();
        call("torch", true);
        camerainternal.ControlImpl c = (camerainternal.ControlImpl) a.scanner.camera.getControl();
        assertTrue(c.torch.on);
        // Three replies: torch, start, torch.
        assertEquals(3, replies.size());
        feed(qr("far", 100, 0, 0, false));
        // A code under about 100 px wide asks for 320/(w+1), above 3, so the zoom rises past 2
        // within maxRatio.
        assertTrue(c.zoomRatio > 2);
    }

    @Test
    public void previewSurface() throws Exception {
        start();
        camera.SurfaceRequest r = a.camera.request;
        // Matches the 480 height of the stub camera's 640 by 480 request.
        assertEquals(480, a.scanner.surfaceProducer.height);
        assertSame(a.scanner.surfaceProducer.getSurface(), r.surface);
        // Recreating the producer's surface must lead the camera to a new request and to releasing
        // the old surface.
        a.scanner.surfaceProducer.recreate();
        assertNotSame(r.surface, a.camera.request.surface);
        for (int i = 0; i < 200 && r.surface.isValid(); i++) idle();
        assertFalse(r.surface.isValid());
        new app.scanner.MultiTask(a.scanner, a.engine.textures.createSurfaceProducer(), 0).onSurfaceRequested(r = new camera.SurfaceRequest(r.resolution, false));
        assertTrue(r.refused);
    }

    @Test
    public void analyzeImageUnknown() throws Exception {
        call("analyzeImage", qr("file", 300, 0, 0, false));
        call("analyzeImage", "pom.xml");
        call("nope", null);
        // In order: the decoded code, the failure for a file that is not an image, and null for
        // the unknown method.
        assertTrue(replies.toString().matches(".*rawValue=file.*message=Not a picture.*, null]"));
    }

    @Test
    public void destroyShutsTheBoundCameraDown() throws Exception {
        start(2, false, false, null);
        c.destroy();
        idle();
        // Destroying the activity must empty the camera repository's lists and clear its
        // completer; the stub camera's release completes at once.
        assertTrue(a.runtime.repository.cameras.isEmpty() && a.runtime.repository.releasing.isEmpty());
        assertNull(a.runtime.repository.deinitCompleter);
    }

    boolean back() {
        // Action 0 is ACTION_DOWN, 1 ACTION_UP, and key code 4 is KEYCODE_BACK.
        a.dispatchKeyEvent(new KeyEvent(0, 4));
        a.dispatchKeyEvent(new KeyEvent(1, 4));
        return a.isFinishing();
    }

    @Test
    public void keyReplies() throws Exception {
        answer = new JSONObject(Map.of("handled", true));
        // The Dart side claiming the key keeps the activity open.
        assertFalse(back());
        answer = new JSONObject();
        assertTrue(back());
        // The previous activity is finishing, so a fresh one is built before the null answer.
        setUp();
        answer = null;
        assertTrue(back());
    }
}
