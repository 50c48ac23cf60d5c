// Stands in for Flutter's FlutterEngine.
package io.flutter.embedding.engine;

public class FlutterEngine {
    public final FlutterJNI flutterJni = new FlutterJNI();
    public final io.flutter.view.TextureRegistry textures = new io.flutter.view.TextureRegistry();
    // The Dart side: hears events and messages, answers messages.
    public java.util.function.UnaryOperator<Object> dart = message -> null;
    public final messaging.StreamSink events = event -> dart.apply(event);
    public messaging.CallHandler methodHandler;

    public void invokeMethod(String method, Object arguments, messaging.ReplyCallback reply) {
        methodHandler.onMethodCall(new messaging.CallInfo(method, arguments), new bridge.MethodResultAdapter(reply));
    }

    /**
     * Replies at once on the calling thread; Flutter replies asynchronously.
     */
    public void send(Object message, messaging.ReplyCallback reply) {
        reply.reply(dart.apply(message));
    }
}
