/*
 * Takes a critical section and returns an Object from enqueue.
 */
package scheduling;

public interface TaskQueue {
    Object enqueue(sync.CriticalSection section);
}
