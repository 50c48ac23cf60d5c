package processing;

import java.util.concurrent.atomic.AtomicBoolean;

// Render pipeline, initialized on its GL thread c; l is the input format its program n was built
// for, sampling texture m.
public final class GlRenderer {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final Thread c = Thread.currentThread();
    public processing.InputFormat l;
    public final int m;
    public String n;

    public GlRenderer(int m) {
        this.m = m;
    }

    public void l(int texture) {
        n = (l == processing.InputFormat.YUV ? "__samplerExternal2DY2YEXT" : "samplerExternalOES") + " sTexture" + texture;
    }
}
