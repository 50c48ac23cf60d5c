package collections;

// Requests in flight by key.
public final class ArrayMap extends java.util.HashMap {
}
