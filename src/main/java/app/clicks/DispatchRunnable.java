package app.clicks;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.oblaria.pro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/* Runs a job handed to an executor.
   Variants: camera provider ready */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Q2.a_2 future;

    public DispatchRunnable(MainActivity activity, int kind, Q2.a_2 future) {
        this.kind = kind;
        this.activity = activity;
        this.future = future;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                MainActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
                this$0.cameraProvider = (ProcessCameraProvider) future.get();
                this$0.startCamera();
                return;
        }
    }
}
