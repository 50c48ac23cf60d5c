/*
 * The auto-white-balance state of a capture: still metering or converged.
 */
package camerainternal;

public enum WhiteBalanceState {
    METERING, CONVERGED
}
