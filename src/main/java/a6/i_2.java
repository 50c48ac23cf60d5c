package a6;

// Picks the user-agent attribute: 5 target SDK, 6 min SDK, 7 form factor, else installer.
public final class i_2 {
    public final int X;

    public i_2(int X) {
        this.X = X;
    }
}
