package v4;

public interface PendingTask {
    boolean isSuccessful();

    Exception getException();
}
