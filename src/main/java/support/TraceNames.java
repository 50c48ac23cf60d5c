/*
 * Clamps a name to at most 127 characters; shorter names pass through unchanged.
 */
package support;

public final class TraceNames {
    // Trace section names are cut to the 127 chars that Trace accepts.
    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
