package a1;

// Requests in flight by key.
public final class f_2 extends java.util.HashMap {
}
