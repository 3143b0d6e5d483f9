// Stand-in for CameraX's ProcessCameraProvider: binds use cases to a camera of the device (a back and a front lens).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;

import java.util.ArrayList;
import java.util.Collections;

public final class ProcessCameraProvider {
    /** The use cases bound now; a frame goes to the ImageAnalysis among them. */
    public final ArrayList<UseCase> bound = new ArrayList<>();
    public Camera camera;

    public static Q2.a_2 getInstance(Context context) {
        return new Q2.a_2(new ProcessCameraProvider());
    }

    public void unbindAll() {
        bound.clear();
        camera = null;
    }

    public Camera bindToLifecycle(Object lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        Collections.addAll(bound, useCases);
        camera = new Camera(cameraSelector.lensFacing);
        return camera;
    }
}
