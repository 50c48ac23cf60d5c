/*
 * Receives a successful task's result; Controller also passes itself through it.
 */
package tasks;

public interface SuccessCallback {
    void accept(Object value);
}
