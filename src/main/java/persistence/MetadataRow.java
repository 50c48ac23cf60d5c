/*
 * Value object for one metadata name and value, compared by content.
 */
package persistence;

import java.util.Objects;

// One metadata row, a name and a value; equal rows collapse in a set.
public final class MetadataRow {
    public final String name;
    public final String value;

    public MetadataRow(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Handles nulls: two rows that both have a null name and equal values are equal.
        return o instanceof MetadataRow && Objects.equals(name, ((MetadataRow) o).name) && Objects.equals(value, ((MetadataRow) o).value);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal rows hash alike and a HashSet
        // keeps only one of them.
        return Objects.hash(name, value);
    }
}
