// Stands in for AndroidX ProcessLifecycleOwner: started and resumed counts, whether pause and stop
// were sent.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public final LifecycleRegistry registry;
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent;
    public boolean stopSent;

    /**
     * Public here; AndroidX keeps this constructor private and hands out one instance through
     * get().
     */
    public ProcessLifecycleOwner(LifecycleRegistry registry) {
        this.registry = registry;
    }
}
