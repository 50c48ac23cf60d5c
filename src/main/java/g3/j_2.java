package g3;

public final class j_2 extends transport.EventContext {
    public j_2(String a, String b, d3.e_2 c) {
        super(a, b, c);
    }

    public static a2.g_2 a() {
        return new a2.g_2();
    }
}
