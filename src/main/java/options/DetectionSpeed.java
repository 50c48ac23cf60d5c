/*
 * Three detection speed options; their declared order fixes their ordinals as 0, 1 and 2.
 */
package options;

public enum DetectionSpeed {
    NO_DUPLICATES, NORMAL, UNRESTRICTED
}
