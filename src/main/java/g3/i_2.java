package g3;

import java.util.Map;

// An event: transport name, payload and metadata (name to value).
public final class i_2 {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public i_2(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }

    public h c() {
        return new h(this);
    }
}
