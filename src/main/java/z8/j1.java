package z8;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// A job whose parent handle sits in an atomic field that Y reads.
public class j1 implements y0_2 {
    public static final AtomicReferenceFieldUpdater<j1, Object> Y = AtomicReferenceFieldUpdater.newUpdater(j1.class, Object.class, "handle");
    volatile Object handle;

    public j1(y0_2 parent) {
        if (parent != null) {
            handle = new l_2(parent);
        }
    }

    @Override
    public h8.f_2 getKey() {
        return t_2.Y;
    }
}
