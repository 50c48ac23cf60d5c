package v4;

public interface FailureCallback {
    void onFailure(Exception exception);
}
