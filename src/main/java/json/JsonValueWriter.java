/*
 * Writes Java values as JSON through android.util.JsonWriter. add(Object) chooses a form by
 * testing, in order, for null, Number, Boolean, String, byte[], Iterable and Map, then the object
 * encoders, then the value encoders with the fallback. Nested values and encoders call back into
 * add, so the depth of recursion follows the data. finish must be called to push out buffered
 * output.
 */
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Base64;
import java.util.Map;

public final class JsonValueWriter {
    public final Writer writer;
    final JsonWriter json;
    final Map objectEncoders;
    final Map valueEncoders;
    final EncoderConfig.Encoder fallbackEncoder;
    final boolean ignoreNullValues;

    /**
     * The maps are kept as given, not copied, so later changes to them affect later encoding.
     */
    public JsonValueWriter(Writer writer, Map objectEncoders, Map valueEncoders, EncoderConfig.Encoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    // A field of the object being written.
    public void add(String name, Object value) throws IOException {
        // With ignoreNullValues on, add("a", null) writes nothing, not even the name; with it off,
        // it writes "a": null.
        if (value != null || !ignoreNullValues) {
            json.name(name);
            add(value);
        }
    }

    public void add(Object value) throws IOException {
        Object encoder;
        if (value == null) {
            json.nullValue();
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof byte[]) {
            // Bytes become a standard Base64 string; for example, {1, 2, 3} is written as "AQID".
            json.value(Base64.getEncoder().encodeToString((byte[]) value));
        } else if (value instanceof Iterable) {
            json.beginArray();
            for (Object item : (Iterable) value) {
                add(item);
            }
            json.endArray();
        } else if (value instanceof Map) {
            json.beginObject();
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                // Keys pass through String.valueOf, so a key of 7 becomes "7", and null map values
                // follow the same ignoreNullValues rule as fields.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            json.endObject();
        } else if ((encoder = objectEncoders.get(value.getClass())) != null) {
            // This method supplies the surrounding braces, and the encoder adds only the fields.
            json.beginObject();
            ((EncoderConfig.Encoder) encoder).encode(value, this);
            json.endObject();
        } else if ((encoder = valueEncoders.getOrDefault(value.getClass(), fallbackEncoder)) != null) {
            ((EncoderConfig.Encoder) encoder).encode(value, this);
        } else {
            // This is reached when the exact class has no object encoder, no value encoder and no
            // fallback; getOrDefault uses the fallback only when the class has no entry at all.
            throw new encoding.EncodingException("Couldn't find encoder for type " + value.getClass().getName());
        }
    }

    public void finish() throws IOException {
        // Flushes the JSON writer and the underlying writer without closing either.
        json.flush();
    }
}
