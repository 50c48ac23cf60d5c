package v4;

public interface CompleteCallback {
    void onComplete(PendingTask task);
}
