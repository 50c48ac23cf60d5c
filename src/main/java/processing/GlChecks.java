/*
 * Guards for renderer calls: each throws IllegalStateException when the initialization flag or the
 * calling thread differs from what the caller expects.
 */
package processing;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlChecks {
    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        // With expected true the caller needs an initialized renderer; the message names whichever
        // wrong state was found.
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "Renderer not initialized" : "Renderer already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread");
        }
    }
}
