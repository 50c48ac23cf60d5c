package lifecycle;

public final class BoundCamera {
    public final camerainternal.ControlHandle control;
    public final j0.c0_2 info;

    public BoundCamera(camerainternal.ControlHandle control, j0.c0_2 info) {
        this.control = control;
        this.info = info;
    }

    public camerainternal.ControlHandle getControl() {
        return control;
    }

    public j0.c0_2 a() {
        return info;
    }
}
