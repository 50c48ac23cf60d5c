/*
 * Completion callback for a frame's scan task that frees the frame and bitmap through
 * Scanner.releaseFrame in one case only.
 */
package scanner;

import java.util.concurrent.atomic.AtomicBoolean;

// Releases a cancelled task's frame.
public final class ScanCompleteHandler implements tasks.CompleteCallback {
    public final AtomicBoolean finished;
    public final refs.Box bitmap;
    public final camera.AnalysisImage frame;

    public ScanCompleteHandler(AtomicBoolean finished, refs.Box bitmap, camera.AnalysisImage frame, int kind) {
        this.finished = finished;
        this.bitmap = bitmap;
        this.frame = frame;
    }

    public void onComplete(tasks.PendingTask task) {
        // Unsuccessful with no exception means the task ended without a result or a failure;
        // successes and failures release nothing here.
        if (!task.isSuccessful() && task.getException() == null) {
            app.scanner.Scanner.releaseFrame(finished, bitmap, frame);
        }
    }
}
