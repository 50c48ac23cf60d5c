/*
 * An immutable name and value pair for one user-agent attribute.
 */
package components;

// A user-agent attribute.
public final class LibraryVersion {
    public final String name;
    public final String value;

    public LibraryVersion(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
