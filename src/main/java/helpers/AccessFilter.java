package helpers;

// Reflection access filter (none is registered).
public interface AccessFilter {
}
