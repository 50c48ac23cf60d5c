package v4;

public interface ContinueCallback {
    PendingTask then(Object result) throws Exception;
}
