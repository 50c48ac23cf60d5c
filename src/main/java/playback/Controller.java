/*
 * Pairs a listener with a released flag; update() passes the controller itself, so the listener
 * can inspect released.
 */
package playback;

// update() hands the controller to listener, which reads its state.
public final class Controller {
    /**
     * Volatile, so a release set on one thread is seen by a listener running on another.
     */
    public volatile boolean released;
    public final tasks.SuccessCallback listener;

    public Controller(tasks.SuccessCallback listener) {
        this.listener = listener;
    }

    public void update() {
        listener.accept(this);
    }
}
