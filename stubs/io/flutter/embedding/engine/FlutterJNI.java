// Stands in for Flutter's FlutterJNI; no native engine here, so the font prefetch is only recorded.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public volatile boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
