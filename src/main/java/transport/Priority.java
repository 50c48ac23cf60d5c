/*
 * Reordering the constants changes stored values, so append new ones last.
 */
package transport;

// Event priority; the ordinal is what the store keeps.
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
