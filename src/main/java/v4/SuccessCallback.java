package v4;

public interface SuccessCallback {
    void accept(Object value);
}
