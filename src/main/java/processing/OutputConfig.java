/*
 * Immutable pair of a rotation and a mirror flag, both fixed at construction.
 */
package processing;

// An output's configuration: its own rotation, and whether it is mirrored.
public final class OutputConfig {
    public final int rotation;
    public final boolean mirrored;

    public OutputConfig(int rotation, boolean mirrored) {
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}
