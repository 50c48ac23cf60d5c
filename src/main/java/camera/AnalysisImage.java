/*
 * Pairs a camera frame's image source with its frame info; closing it closes the underlying image.
 */
package camera;

import android.media.Image;

public final class AnalysisImage {
    public final Source source;
    public final FrameInfo frameInfo;

    public interface Source {
        Image getImage();
    }

    public AnalysisImage(Source source, FrameInfo frameInfo) {
        this.source = source;
        this.frameInfo = frameInfo;
    }

    public void close() {
        // getImage may return null, and then close does nothing.
        Image image = source.getImage();
        if (image != null) {
            image.close();
        }
    }
}
