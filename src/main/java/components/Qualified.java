/*
 * A value-type key for component lookup in hash maps.
 */
package components;

import java.util.Objects;

// A component key: the type, and a qualifier (null when unqualified) telling apart e.g. executors.
public final class Qualified {
    public final Object qualifier;
    public final Class type;

    public Qualified(Object qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // The type is compared by identity, which for Class objects means the same class;
        // qualifiers use equals, and two nulls match.
        return o instanceof Qualified && Objects.equals(qualifier, ((Qualified) o).qualifier) && type == ((Qualified) o).type;
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields as equals, as HashMap lookups require.
        return Objects.hash(qualifier, type);
    }
}
