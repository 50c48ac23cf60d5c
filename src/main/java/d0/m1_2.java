package d0;

// Provides a surface for each surface request.
public interface m1_2 {
    void c(a2_2 request);
}
