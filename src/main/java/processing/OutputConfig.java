package processing;

// An output's configuration: its own rotation f, mirrored when g is set.
public final class OutputConfig {
    public final int f;
    public final boolean g;

    public OutputConfig(int f, boolean g) {
        this.f = f;
        this.g = g;
    }
}
