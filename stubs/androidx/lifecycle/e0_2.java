// Stands in for AndroidX ProcessLifecycleOwner: X started and Y resumed counts, Z pause sent, a0 stop sent.
package androidx.lifecycle;

public class e0_2 {
    public final t_2 c0;
    public int X;
    public int Y;
    public boolean Z;
    public boolean a0;

    public e0_2(t_2 registry) {
        this.c0 = registry;
    }
}
