/*
 * Keeps a reference to one Flutter engine, fixed at construction, for code that needs to reach it.
 */
package engine;

import io.flutter.embedding.engine.FlutterEngine;

public final class EngineHolder {
    public final FlutterEngine flutterEngine;

    public EngineHolder(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }
}
