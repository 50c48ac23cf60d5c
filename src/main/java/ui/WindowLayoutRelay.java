/*
 * publish stores the layout, then calls the listeners in list order while holding the object's
 * lock.
 */
package ui;

import java.util.ArrayList;

// Hands each window layout to every listener given to it, keeping the last.
public final class WindowLayoutRelay {
    public final ArrayList<functions.Consumer> listeners = new ArrayList<>();
    /**
     * Null until the first publish.
     */
    public WindowLayoutInfo lastLayout;

    public synchronized void publish(WindowLayoutInfo info) {
        lastLayout = info;
        for (functions.Consumer listener : listeners) {
            listener.accept(info);
        }
    }
}
