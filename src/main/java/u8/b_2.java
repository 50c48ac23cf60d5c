package u8;

// Int progression; Y is the last element reached from first by step.
public final class b_2 {
    public final int Y;

    public b_2(int first, int last, int step) {
        Y = step > 0 ? (first >= last ? last : last - Math.floorMod(last - first, step))
                : (first <= last ? last : last + Math.floorMod(first - last, -step));
    }
}
