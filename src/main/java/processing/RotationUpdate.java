/*
 * Captures a surface and rotation values so the update can run later, on any executor, as a
 * Runnable.
 */
package processing;

// One rotation update of an output; a target of -1 keeps its target rotation.
public final class RotationUpdate implements Runnable {
    public final OutputSurface surface;
    public final int rotation;
    public final int targetRotation;

    public RotationUpdate(OutputSurface surface, int rotation, int targetRotation) {
        this.surface = surface;
        this.rotation = rotation;
        this.targetRotation = targetRotation;
    }

    @Override
    public void run() {
        // Delegates entirely; listener notification happens inside updateRotation, on whichever
        // thread runs this.
        surface.updateRotation(rotation, targetRotation);
    }
}
