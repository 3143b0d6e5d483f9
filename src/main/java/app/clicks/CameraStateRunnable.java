package app.clicks;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

/* Updates camera UI state on the main thread.
   Variants: wake up, eco sleep, status resets, disarm, daily limit, offline count */
public final class CameraStateRunnable implements Runnable {

    /**
     * action picks the branch: 0 wake, 1 eco sleep, 2, 4 and 6 status resets, 3 disarm, 5 daily
     * limit dialog, anything else the offline counter.
     */
    public final int action;
    public final MainActivity activity;

    public CameraStateRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MainActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                MainBinding mainBinding = this$0.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Wake undoes the sleep dimming by returning both views to full opacity.
                mainBinding.previewView.setAlpha(1.0f);
                MainBinding mainBinding2 = this$0.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding2.viewfinderOverlay.setAlpha(1.0f);
                MainBinding mainBinding3 = this$0.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding3.statusText.setText(this$0.getString(R.string.status_ready));
                MainBinding mainBinding4 = this$0.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding4.statusText.setTextColor(this$0.getColor(R.color.text_on));
                // An existing provider is reused. If startCamera throws, the camera is built again
                // through initCamera, and an exception from that second call is not caught here.
                try {
                    if (this$0.cameraProvider != null) {
                        this$0.startCamera();
                    } else {
                        this$0.initCamera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this$0.initCamera();
                }
                // The idle timer restarts after the camera, so the next eco sleep is counted from
                // this wake.
                this$0.resetIdleTimer();
                return;
            case 1:
                MainActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // The flag makes sleep run once. Further posts while it is set do nothing.
                if (!this$02.screenLocked) {
                    this$02.screenLocked = true;
                    try {
                        ProcessCameraProvider processCameraProvider = this$02.cameraProvider;
                        if (processCameraProvider != null) {
                            // unbindAll releases the bound camera use cases. A failure is only
                            // logged, so the dimming below still happens.
                            processCameraProvider.unbindAll();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    MainBinding mainBinding5 = this$02.binding;
                    if (mainBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The views are dimmed to 15% and 25% opacity rather than hidden.
                    mainBinding5.previewView.setAlpha(0.15f);
                    MainBinding mainBinding6 = this$02.binding;
                    if (mainBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding6.viewfinderOverlay.setAlpha(0.25f);
                    MainBinding mainBinding7 = this$02.binding;
                    if (mainBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding7.statusText.setText("\uD83D\uDCA4 Eco Sleep Active (Camera paused to save battery)\nTap screen to wake up");
                    MainBinding mainBinding8 = this$02.binding;
                    if (mainBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding8.statusText.setTextColor(this$02.getColor(R.color.torch_on));
                    return;
                }
                return;
            case 2:
                MainActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Status is reset only when awake and not armed, so neither the sleep message nor
                // the armed state's status is overwritten.
                if (!this$03.screenLocked && !this$03.scanArmed) {
                    MainBinding mainBinding9 = this$03.binding;
                    if (mainBinding9 != null) {
                        mainBinding9.statusText.setText(this$03.getString(R.string.status_ready));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                MainActivity this$04 = this.activity;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Disarm runs only when armed, so a late post after a manual disarm does nothing.
                if (this$04.scanArmed) {
                    this$04.disarmScanner();
                    return;
                }
                return;
            case 4:
                MainActivity this$05 = this.activity;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                BarcodeAnalyzer barcodeAnalyzer = this$05.analyzer;
                if (barcodeAnalyzer != null) {
                    // The analyzer is unpaused even while asleep. Only the status text waits on
                    // screenLocked.
                    barcodeAnalyzer.paused = false;
                }
                if (!this$05.screenLocked) {
                    MainBinding mainBinding10 = this$05.binding;
                    if (mainBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding10.statusText.setText(this$05.getString(R.string.status_ready));
                    MainBinding mainBinding11 = this$05.binding;
                    if (mainBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding11.statusText.setTextColor(this$05.getColor(R.color.text_on));
                    return;
                }
                return;
            case 5:
                MainActivity this$06 = this.activity;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                SoundHapticHelper soundHapticHelper = this$06.soundHaptic;
                if (soundHapticHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                    throw null;
                }
                soundHapticHelper.playErrorFeedback();
                BarcodeAnalyzer barcodeAnalyzer2 = this$06.analyzer;
                if (barcodeAnalyzer2 != null) {
                    // The analyzer is paused before the dialog is built.
                    barcodeAnalyzer2.paused = true;
                }
                int quotaCountToday = this$06.getQuotaCountToday();
                // The shown limit is today's bonus plus 30. With 0 bonus scans the title reads
                // count/30, and with 30 bonus scans it reads count/60.
                final int bonusScansToday = this$06.getBonusScansToday() + 30;
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this$06);
                AlertController.AlertParams params = builder.P;
                params.mTitle = "⚠️ Daily Scan Limit Reached (" + quotaCountToday + "/" + bonusScansToday + ")";
                params.mMessage = "You've reached your free daily limit of " + bonusScansToday + " scans.\n\n• Watch a quick video ad to get +30 bonus scans\n• Upgrade to Pro for unlimited scans & zero ads";
                params.mCancelable = false;
                // Ids 2, 3 and 4 are passed for the watch-ad, upgrade and dismiss buttons.
                DialogActionListener adListener = new DialogActionListener(this$06, 2);
                params.mPositiveButtonText = "🎁 Watch Ad (+30 Scans)";
                params.mPositiveButtonListener = adListener;
                DialogActionListener proListener = new DialogActionListener(this$06, 3);
                params.mNeutralButtonText = "⚡ Upgrade Pro";
                params.mNeutralButtonListener = proListener;
                DialogActionListener dismissListener = new DialogActionListener(this$06, 4);
                params.mNegativeButtonText = "Dismiss";
                params.mNegativeButtonListener = dismissListener;
                builder.show();
                return;
            case 6:
                MainActivity this$07 = this.activity;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // This is the same status reset as action 4, but it leaves the analyzer as it is.
                if (!this$07.screenLocked) {
                    MainBinding mainBinding12 = this$07.binding;
                    if (mainBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding12.statusText.setText(this$07.getString(R.string.status_ready));
                    MainBinding mainBinding13 = this$07.binding;
                    if (mainBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding13.statusText.setTextColor(this$07.getColor(R.color.text_on));
                    return;
                }
                return;
            default:
                MainActivity this$08 = this.activity;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                MainBinding mainBinding14 = this$08.binding;
                if (mainBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding14.scanCountText.setText(this$08.getString(R.string.scan_counter_reset));
                MainBinding mainBinding15 = this$08.binding;
                if (mainBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding15.scanCountText.setTextColor(this$08.getColor(R.color.connected));
                // The pending count from the queue is applied last, after the text and colour
                // reset. A null queue throws after the counter text has already changed.
                OfflineScanQueue offlineScanQueue = this$08.offlineQueue;
                if (offlineScanQueue != null) {
                    this$08.updateScanCounter(offlineScanQueue.pendingCount());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                    throw null;
                }
        }
    }
}
