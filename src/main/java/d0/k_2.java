package d0;

public final class k_2 {
    public final int a;
    public final android.view.Surface b;

    public k_2(int a, android.view.Surface b) {
        this.a = a;
        this.b = b;
    }
}
