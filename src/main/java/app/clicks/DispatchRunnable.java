/*
 * Runs on an executor once the camera provider future is handed over: for kind 8 it stores the
 * provider in the activity and then starts the camera; other kinds do nothing.
 */
package app.clicks;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.oblaria.pro.MainActivity;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

/* Runs a job handed to an executor.
   Variants: camera provider ready */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final ListenableFuture future;

    public DispatchRunnable(MainActivity activity, int kind, ListenableFuture future) {
        this.kind = kind;
        this.activity = activity;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
                try {
                    // get blocks until the future completes; a failed or interrupted wait is
                    // rethrown unchecked, so startCamera is never reached without a provider.
                    activity.cameraProvider = (ProcessCameraProvider) future.get();
                } catch (ExecutionException | InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                activity.startCamera();
                return;
        }
    }
}
