package p5;

import java.util.Objects;

// A component key: the type, and a qualifier (null when unqualified) telling apart e.g. executors.
public final class r_2 {
    public final Object qualifier;
    public final Class type;

    public r_2(Object qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r_2 && Objects.equals(qualifier, ((r_2) o).qualifier) && type == ((r_2) o).type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }
}
