// Stand-in for CameraX's ZoomState: a camera's zoom ratio and its range.
package androidx.camera.core;

public final class ZoomState {
    final float ratio;
    final float min;
    final float max;

    ZoomState(float ratio, float min, float max) {
        this.ratio = ratio;
        this.min = min;
        this.max = max;
    }

    public float getZoomRatio() {
        return ratio;
    }

    public float getMinZoomRatio() {
        return min;
    }

    public float getMaxZoomRatio() {
        return max;
    }
}
