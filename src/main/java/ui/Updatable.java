/*
 * A single no-argument action with no result, named apply.
 */
package ui;

public interface Updatable {
    void apply();
}
