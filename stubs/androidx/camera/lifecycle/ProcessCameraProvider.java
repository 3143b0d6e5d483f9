// Stand-in for CameraX's ProcessCameraProvider: binds use cases to a camera of the device (a back and a front lens).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;

public final class ProcessCameraProvider {
    /** The use cases bound now; a frame goes to the ImageAnalysis among them. */
    public final ArrayList<UseCase> bound = new ArrayList<>();
    public Camera camera;

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        // A fresh, already resolved provider on each call; CameraX hands out one per process.
        future.set(new ProcessCameraProvider());
        return future;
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
