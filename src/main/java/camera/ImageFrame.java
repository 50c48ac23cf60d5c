/*
 * A frame that also carries its rotation info for analysis.
 */
package camera;

public interface ImageFrame extends frames.Frame {
    FrameInfo getFrameInfo();
}
