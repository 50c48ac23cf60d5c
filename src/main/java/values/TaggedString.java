/*
 * Pairs an attestation string with an int tag so both travel together into the token server's
 * exchange call in CallableTask.
 */
package values;

// A string and the tag saying what it is (1: debug attestation).
public final class TaggedString {
    public final String value;
    public final int tag;

    public TaggedString(String value, int tag) {
        this.value = value;
        this.tag = tag;
    }
}
