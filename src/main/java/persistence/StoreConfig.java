/*
 * Holds a single store setting, the cap on events returned by one load.
 */
package persistence;

// Store config: the most events one load returns.
public final class StoreConfig {
    public final int loadBatchSize;

    public StoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
