// Stands in for Flutter's platform views controller: whether platform view overlays show.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public boolean shown = true;

    public void setOverlaysVisible(boolean show) {
        shown = show;
    }
}
