// Stands in for AndroidX LifecycleRegistry: e(event) handles an event, kept in order.
package androidx.lifecycle;

import java.util.ArrayList;

public class t_2 {
    public final ArrayList<k_2> events = new ArrayList<>();

    public void e(k_2 event) {
        events.add(event);
    }
}
