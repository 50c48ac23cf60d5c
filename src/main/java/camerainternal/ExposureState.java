/*
 * The auto-exposure state of a capture: still searching or converged.
 */
package camerainternal;

public enum ExposureState {
    SEARCHING, CONVERGED
}
