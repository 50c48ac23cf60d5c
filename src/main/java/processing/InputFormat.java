/*
 * Two formats; only YUV changes the sampler that GlRenderer.buildProgram picks.
 */
package processing;

// Input format of the render pipeline.
public enum InputFormat {
    DEFAULT, YUV
}
