/*
 * Bare holder of a pending-action list and the current item.
 */
package queueing;

import java.util.ArrayList;

// Actions wait in pendingActions while nothing is current.
public final class Dispatcher {
    public final ArrayList pendingActions = new ArrayList();
    public Object current;
}
