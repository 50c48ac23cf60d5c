/*
 * Holds a renderer's state (initialized flag, owning thread, input format and texture id) and a
 * program string that buildProgram assembles from the format and a texture number.
 */
package processing;

import java.util.concurrent.atomic.AtomicBoolean;

// Render pipeline, initialized on its GL thread; the input format is what its program was built
// for, sampling its texture.
public final class GlRenderer {
    public final AtomicBoolean initialized = new AtomicBoolean(true);
    /**
     * Captured at construction, so the renderer must be built on the thread that will later pass
     * checkGlThread.
     */
    public final Thread glThread = Thread.currentThread();
    public InputFormat inputFormat;
    public final int texture;
    public String program;

    public GlRenderer(int texture) {
        this.texture = texture;
    }

    public void buildProgram(int texture) {
        // Uses the argument, not the texture field; YUV with 3 gives the YUV sampler plus "
        // sTexture3", while any other format, null included, picks samplerExternalOES.
        program = (inputFormat == InputFormat.YUV ? "__samplerExternal2DY2YEXT" : "samplerExternalOES") + " sTexture" + texture;
    }
}
