package v0;

// Input format of the render pipeline.
public enum f_2 {
    DEFAULT, YUV
}
