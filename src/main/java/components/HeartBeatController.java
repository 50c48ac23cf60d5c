package components;

// Heart-beat controller; App Check gets it lazily through a source.
public final class HeartBeatController implements dependency.Instance {
}
