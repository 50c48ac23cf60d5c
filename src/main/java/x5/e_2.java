package x5;

// Heart-beat controller; App Check gets it lazily through a source.
public final class e_2 implements dependency.Instance {
}
