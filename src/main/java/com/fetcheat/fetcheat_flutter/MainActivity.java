/*
 * Hosts the Flutter engine and connects the native barcode scanner to it. onCreate builds the
 * scanner with its event and error routes, sets the engine's method handler and creates the camera
 * runtime; dispatchMethodCall serves the start, torch and analyzeImage calls from Dart; onDestroy
 * starts the runtime shutdown. Key events are always reported as consumed and are replayed to the
 * activity only when Dart declines them.
 */
package com.fetcheat.fetcheat_flutter;

import android.app.Activity;
import android.view.KeyEvent;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.List;
import java.util.Map;

import app.core.CallbackRouter;
import app.scanner.BarcodeHandler;
import app.scanner.Scanner;
import scanner.CameraView;
import scanner.KeyEventCallback;
import scanner.ResultHandler;

public final class MainActivity extends Activity {
    public final io.flutter.embedding.engine.FlutterEngine engine = new io.flutter.embedding.engine.FlutterEngine();
    public final device.Camera camera = new device.Camera();
    public Scanner scanner;
    public camera.CameraRuntime runtime;

    @Override
    protected void onCreate(android.os.Bundle state) {
        super.onCreate(state);
        BarcodeHandler handler = new BarcodeHandler(engine.events);
        // Errors travel as {name: error, data: message} on the same event stream, so they too
        // reach Dart through the handler's main-thread post.
        scanner = new Scanner(this, new app.scanner.BarcodeImageSender(handler), message -> handler.events.send(Map.of("name", "error", "data", message)), engine.textures.createSurfaceProducer());
        scanner.barcodeScanner = new BarcodeScanner(new com.google.mlkit.vision.barcode.ZoomSuggestionOptions(new CallbackRouter(new CameraView(scanner), 0), 8f));
        engine.methodHandler = new CallbackRouter(this, 0);
        // getMainExecutor makes the runtime's work complete on the main thread.
        runtime = new camera.CameraRuntime(this, getMainExecutor());
    }

    @Override
    protected void onDestroy() {
        // The shutdown result is not awaited, so releasing may still be in progress after the
        // activity is destroyed.
        runtime.shutdown();
        super.onDestroy();
    }

    // Key events go to the Dart side first; the activity handles what it does not.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The lambda captures the event, so the original event can be replayed to super once Dart
        // answers.
        KeyEventCallback waiting = handled -> {
            if (!handled) {
                super.dispatchKeyEvent(event);
            }
        };
        engine.send(new org.json.JSONObject(Map.of("action", event.getAction(), "keyCode", event.getKeyCode())), new CallbackRouter(new CallbackRouter(waiting, 0), 0));
        // True is returned at once, so the system treats every key as handled even before Dart
        // replies.
        return true;
    }

    public static void dispatchMethodCall(MainActivity activity, messaging.CallInfo call, bridge.MethodResultAdapter result) {
        Scanner scanner = activity.scanner;
        switch (call.method) {
            case "start": {
                // speed: an options.DetectionSpeed index; timeout: throttle ms.
                scanner.detectionSpeed = options.DetectionSpeed.values()[(Integer) call.argument("speed")];
                scanner.throttleDelay = ((Number) call.argument("timeout")).longValue();
                // The Dart flag returnImage is stored as asyncDelivery.
                scanner.asyncDelivery = (Boolean) call.argument("returnImage");
                scanner.invertImage = (Boolean) call.argument("invertImage");
                scanner.scanWindow = (List) call.argument("scanWindow");
                io.flutter.view.TextureRegistry.SurfaceProducer producer = scanner.surfaceProducer;
                // The producer is read before binding so that the same texture is reported in the
                // reply below.
                activity.camera.bind(scanner, new app.scanner.MultiTask(scanner, producer, 0));
                // The camera is registered under id "0", replacing any earlier entry, so a
                // repeated start keeps one registry entry.
                activity.runtime.repository.cameras.put("0", activity.camera);
                // Width and height go as doubles: a 1280x720 producer replies with its textureId,
                // 1280.0 and 720.0.
                result.success(Map.of("textureId", producer.id, "width", (double) producer.width, "height", (double) producer.height));
                return;
            }
            case "torch":
                // The reply is success with null, sent once the torch work calls back.
                new app.scanner.IndexOfFunction(scanner, 0).invoke(call.arguments, (kotlin.jvm.functions.Function0) () -> {
                    result.success(null);
                    return kotlin.Unit.INSTANCE;
                });
                return;
            case "analyzeImage": {
                // A fresh client is made for each call and handed to the complete listener
                // afterwards.
                BarcodeScanner client = new BarcodeScanner(null);
                ResultHandler handler = new ResultHandler(new relay.Relay(result, null));
                tasks.TaskResult task = new tasks.TaskResult();
                // If reading the file fails, the empty task is failed instead, so the same
                // listeners report the error.
                try {
                    task = client.process(com.google.mlkit.vision.common.InputImage.fromFilePath(activity, android.net.Uri.fromFile(new java.io.File((String) call.arguments))));
                } catch (java.io.IOException e) {
                    task.setException(e);
                }
                // Runnable::run as the executor makes each listener run on the thread that
                // completes the task.
                task.addSuccessListener(Runnable::run, new CallbackRouter(handler, 0));
                task.addFailureListener(Runnable::run, new CallbackRouter(handler, 4));
                task.addCompleteListener(Runnable::run, new CallbackRouter(client, 5));
                return;
            }
            default:
                // Unknown methods reply null through the adapter.
                result.notImplemented();
        }
    }
}
