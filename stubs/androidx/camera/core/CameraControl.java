// Stand-in for CameraX's CameraControl: torch and zoom, kept so that they can be read back.
package androidx.camera.core;

public final class CameraControl {
    final CameraInfo info;
    public boolean torch;

    CameraControl(CameraInfo info) {
        this.info = info;
    }

    public void enableTorch(boolean on) {
        torch = on && info.flashUnit;
    }

    public void setZoomRatio(float ratio) {
        ZoomState zoom = (ZoomState) info.zoomState.value;
        // Clamps out-of-range ratios; CameraX instead fails the returned future.
        info.zoomState.value = new ZoomState(Math.max(zoom.min, Math.min(ratio, zoom.max)), zoom.min, zoom.max);
    }
}
