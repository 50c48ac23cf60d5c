/*
 * Bundles the encoder tables, the fallback and the null policy that JsonValueWriter uses. Both
 * maps are looked up by exact runtime class, so a subclass needs its own entry or else falls to
 * the fallback.
 */
package json;

import java.io.IOException;
import java.util.Map;

// Encoders by class: an object encoder adds the fields of a JSON object, a value encoder writes one
// value. The fallback takes any other class; without one such a class fails to encode.
public final class EncoderConfig {
    public interface Encoder {
        /**
         * An object encoder adds fields with add(name, value) between braces that the writer opens
         * and closes around it.
         */
        void encode(Object value, JsonValueWriter writer) throws IOException;
    }

    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Encoder fallbackEncoder;
    /**
     * When true, fields whose value is null are left out entirely instead of being written as
     * null.
     */
    public final boolean ignoreNullValues;

    public EncoderConfig(Map objectEncoders, Map valueEncoders, Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
