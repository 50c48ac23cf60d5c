package persistence;

// Store config: b is the most events one load returns.
public final class StoreConfig {
    public final int b;

    public StoreConfig(int b) {
        this.b = b;
    }
}
