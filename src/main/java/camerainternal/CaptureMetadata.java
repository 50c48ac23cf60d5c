package camerainternal;

// 3A states of the capture that made a frame.
public record CaptureMetadata(FocusState afState, ExposureState aeState, WhiteBalanceState awbState) {
}
