/*
 * Plays the Flutter side once without asserting: it starts scanning at speed 2 with no timeout,
 * turns the torch on, pushes each picture through the stub camera, analyzes the first one as a
 * file and stops. Replies and events are printed as they arrive. Frame paths come from the
 * comma-separated frames property, so a path cannot contain a comma; by default a 300 px QR code
 * is drawn at 170,90, centred in the 640 by 480 picture.
 */
package com.fetcheat.fetcheat_flutter;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the Flutter side: calls, frames from pictures in -Dframes (a QR code made here by default).
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Built when the test instance is created, through create, start and resume.
     */
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    void call(String method, Object arguments) {
        a.engine.invokeMethod(method, arguments, reply -> System.out.println("reply " + method + ": " + reply));
        // Draining the main looper lets each reply print before the next call.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        // Every message to the Dart side is printed and answered with null.
        a.engine.dart = event -> {
            System.out.println("event: " + event);
            return null;
        };
        HashMap<String, Object> options = new HashMap<>(Map.of("speed", 2, "timeout", 0, "returnImage", false, "invertImage", false));
        // Map.of rejects null values, so scanWindow is added afterwards.
        options.put("scanWindow", null);
        call("start", options);
        call("torch", true);
        // The default argument is always evaluated, so a QR picture is written even when -Dframes
        // is given.
        String[] frames = System.getProperty("frames", app.ScannerJobsTest.qr("Hello from the example", 300, 170, 90, false)).split(",");
        for (String frame : frames) {
            // Unlike the test's feed, nothing waits here for the frame to be closed.
            a.camera.feed(frame);
        }
        call("analyzeImage", frames[0]);
        call("stop", null);
    }
}
