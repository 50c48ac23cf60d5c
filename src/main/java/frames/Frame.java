/*
 * A frame that must be closed once its user is done with it.
 */
package frames;

// A camera frame; closing it returns its buffer to the reader.
public interface Frame {
    void close();
}
