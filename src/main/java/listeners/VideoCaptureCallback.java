package listeners;

/** Receiver of the scanner's video recordings, handed by ZCameraViewManager to CameraXManager, which records none yet. */
public interface VideoCaptureCallback {
}
