/*
 * Holds only the kind number that selects the attribute.
 */
package components;

// Picks the user-agent attribute: 5 target SDK, 6 min SDK, 7 form factor, else installer.
public final class AttributeExtractor {
    public final int kind;

    public AttributeExtractor(int kind) {
        this.kind = kind;
    }
}
