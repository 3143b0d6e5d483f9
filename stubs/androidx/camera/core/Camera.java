// Stand-in for CameraX's Camera: a bound lens, with its info and its control.
package androidx.camera.core;

public final class Camera {
    final CameraInfo info;
    final CameraControl control;

    /** The back lens has a flash unit, the front one none. */
    public Camera(int lensFacing) {
        // Flash depends on the lens alone, not on any device.
        info = new CameraInfo(lensFacing == CameraSelector.LENS_FACING_BACK);
        control = new CameraControl(info);
    }

    public CameraInfo getCameraInfo() {
        return info;
    }

    public CameraControl getCameraControl() {
        return control;
    }
}
