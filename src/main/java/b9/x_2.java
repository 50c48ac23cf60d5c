package b9;

import java.util.ArrayList;

// Hands each window layout to every listener given to it; a is the last layout.
public final class x_2 {
    public final ArrayList<m1.a_2> b = new ArrayList<>();
    public r2.j_2 a;

    public synchronized void n(r2.j_2 info) {
        a = info;
        for (m1.a_2 listener : b) {
            listener.accept(info);
        }
    }
}
