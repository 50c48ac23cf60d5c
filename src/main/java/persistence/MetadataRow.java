package persistence;

import java.util.Objects;

// One metadata row, name a and value b; equal rows collapse in a set.
public final class MetadataRow {
    public final String a;
    public final String b;

    public MetadataRow(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof persistence.MetadataRow && Objects.equals(a, ((persistence.MetadataRow) o).a) && Objects.equals(b, ((persistence.MetadataRow) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
