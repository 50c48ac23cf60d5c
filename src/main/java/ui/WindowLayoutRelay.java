package ui;

import java.util.ArrayList;

// Hands each window layout to every listener given to it; a is the last layout.
public final class WindowLayoutRelay {
    public final ArrayList<functions.Consumer> b = new ArrayList<>();
    public ui.WindowLayoutInfo a;

    public synchronized void n(ui.WindowLayoutInfo info) {
        a = info;
        for (functions.Consumer listener : b) {
            listener.accept(info);
        }
    }
}
