// Stands in for AndroidX LifecycleRegistry: each event it handles is kept, in order.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    public final ArrayList<Lifecycle.Event> events = new ArrayList<>();

    /**
     * Only appends; AndroidX's also moves the current state and notifies its observers.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        events.add(event);
    }
}
