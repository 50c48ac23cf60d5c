package j0;

// A value handed to observers (j0.f1_2).
public interface g1_2 {
}
