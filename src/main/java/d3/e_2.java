package d3;

// Event priority; the ordinal is what the store keeps.
public enum e_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
