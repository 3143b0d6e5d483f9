/*
 * Turns pinch gestures into camera zoom. Each scale event multiplies the current zoom ratio by the
 * gesture's scale factor and clamps the result to the camera's reported range before applying it.
 */
package app.clicks;

import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

import com.oblaria.pro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MainActivity activity;

    public ZoomScaleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        Intrinsics.checkNotNullParameter(detector, "detector");
        Camera camera = this.activity.camera;
        // Returning false before a camera is bound tells ScaleGestureDetector the event was not
        // handled, so it keeps accumulating the scale factor.
        if (camera == null) return false;
        ZoomState value = (ZoomState) camera.getCameraInfo().getZoomState().getValue();
        float minZoom = 1.0f;
        // If no zoom state has been published yet, the fallbacks are a current ratio of 1.0, a
        // minimum of 1.0 and a maximum of 5.0.
        float currentZoom = value != null ? value.getZoomRatio() : 1.0f;
        float scaleFactor = detector.getScaleFactor();
        ZoomState value1 = (ZoomState) camera.getCameraInfo().getZoomState().getValue();
        if (value1 != null) minZoom = value1.getMinZoomRatio();
        ZoomState value2 = (ZoomState) camera.getCameraInfo().getZoomState().getValue();
        float maxZoom = value2 != null ? value2.getMaxZoomRatio() : 5.0f;
        // Worked example: a current ratio of 2.0 and a factor of 1.5 give a target of 3.0; with a
        // range of 1.0 to 2.5 the applied zoom is 2.5.
        float target = currentZoom * scaleFactor;
        // An inverted range throws instead of being clamped.
        if (minZoom > maxZoom) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxZoom + " is less than minimum " + minZoom + ".");
        // clamp the pinched zoom into the camera's supported range
        float zoom = minZoom;
        if (!(target < minZoom)) zoom = target > maxZoom ? maxZoom : target;
        camera.getCameraControl().setZoomRatio(zoom);
        return true;
    }
}
