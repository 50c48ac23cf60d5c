package playback;

// update() hands the controller to listener, which reads its state.
public final class Controller {
    public volatile boolean released;
    public final v4.SuccessCallback listener;

    public Controller(v4.SuccessCallback listener) {
        this.listener = listener;
    }

    public void update() {
        listener.accept(this);
    }
}
