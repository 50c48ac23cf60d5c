package j0;

public interface f1_2 {
    void d(g1_2 state);
}
