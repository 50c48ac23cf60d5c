// Stands in for Flutter's platform views controller; d(b) sets whether platform view overlays show.
package io.flutter.plugin.platform;

public class m {
    public boolean shown = true;

    public void d(boolean show) {
        shown = show;
    }
}
