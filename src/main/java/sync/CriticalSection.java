/*
 * Work to run as one unit, returning an Object result.
 */
package sync;

public interface CriticalSection {
    Object execute();
}
