/*
 * Holds one shared container built from a lock object, an empty ArrayDeque and a kind-0 Functions.
 */
package app.core;

import java.util.ArrayDeque;

// Keeps the newest settled camera frames (CallbackRouter.onImageAvailable).
public final class ImageRingCollector {
    public final shared.Container queue = new shared.Container(new Object(), new ArrayDeque<>(), new common.Functions(0));
}
