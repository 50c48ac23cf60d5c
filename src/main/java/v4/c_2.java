package v4;

public interface c_2 {
    Object then(PendingTask task) throws Exception;
}
