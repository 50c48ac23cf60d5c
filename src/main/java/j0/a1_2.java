package j0;

// Camera info: a() is the sensor rotation in degrees.
public final class a1_2 implements c0_2 {
    public final int rotation;

    public a1_2(int rotation) {
        this.rotation = rotation;
    }

    public int a() {
        return rotation;
    }
}
