// Stands in for ML Kit's ZoomSuggestionOptions.
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    public final ZoomCallback callback;
    public final float maxRatio;

    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }

    /**
     * ML Kit builds this through a Builder; here both values come in directly.
     */
    public ZoomSuggestionOptions(ZoomCallback callback, float maxRatio) {
        this.callback = callback;
        this.maxRatio = maxRatio;
    }
}
