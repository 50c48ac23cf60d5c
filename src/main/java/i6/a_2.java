package i6;

// A user-agent attribute.
public final class a_2 {
    public final String name;
    public final String value;

    public a_2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
