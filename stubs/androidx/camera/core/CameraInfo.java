// Stand-in for CameraX's CameraInfo: whether the lens has a flash, and its zoom state.
package androidx.camera.core;

public final class CameraInfo {
    final boolean flashUnit;
    final State zoomState = new State();

    CameraInfo(boolean flashUnit) {
        this.flashUnit = flashUnit;
        // Zoom range is fixed at 1 to 8, not read from any device.
        zoomState.value = new ZoomState(1f, 1f, 8f);
    }

    public boolean hasFlashUnit() {
        return flashUnit;
    }

    public State getZoomState() {
        return zoomState;
    }

    /** Stand-in for LiveData: the latest value. */
    public static final class State {
        volatile Object value;

        public Object getValue() {
            return value;
        }
    }
}
