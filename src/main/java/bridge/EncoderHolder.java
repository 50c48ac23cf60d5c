/*
 * Carries the JSON encoder configuration to the HTTP backend that holds it.
 */
package bridge;

public final class EncoderHolder {
    public final json.EncoderConfig config;

    public EncoderHolder(json.EncoderConfig config) {
        this.config = config;
    }
}
