/*
 * The list passed in is held as it is; it is not copied.
 */
package batch;

import java.util.List;

// The log requests sent in one POST.
public final class BatchedRequest {
    public final List<Object> requests;

    public BatchedRequest(List<Object> requests) {
        this.requests = requests;
    }
}
