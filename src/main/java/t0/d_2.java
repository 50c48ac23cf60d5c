package t0;

import java.util.concurrent.atomic.AtomicBoolean;

// Render pipeline, initialized on its GL thread c; l is the input format its program n was built
// for, sampling texture m.
public final class d_2 {
    public final AtomicBoolean a = new AtomicBoolean(true);
    public final Thread c = Thread.currentThread();
    public v0.f_2 l;
    public final int m;
    public String n;

    public d_2(int m) {
        this.m = m;
    }

    public void l(int texture) {
        n = (l == v0.f_2.YUV ? "__samplerExternal2DY2YEXT" : "samplerExternalOES") + " sTexture" + texture;
    }
}
