/*
 * Shared between the runtime and the release tasks; MainThreadTask kind 21 changes releasing and
 * the deinit pair only while holding lock.
 */
package camerainternal;

import java.util.HashSet;
import java.util.LinkedHashMap;

// Cameras by id; on deinit they move to releasing until each release is done.
public final class CameraRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap<String, CameraHandle> cameras = new LinkedHashMap<>();
    public final HashSet<CameraHandle> releasing = new HashSet<>();
    /**
     * Both deinit fields start null and return to null once the last release completes.
     */
    public future.ListenableResult deinitFuture;
    public futures.Completer deinitCompleter;
}
