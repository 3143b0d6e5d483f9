/*
 * Runs one of several camera and UI state changes for the main scanning screen, chosen by the
 * action code given at construction. Each run executes exactly one branch. Every branch reads and
 * writes fields on the shared activity: its view binding, camera provider, analyzer, lock and
 * armed flags, and offline queue. It should therefore run on the thread that owns those views.
 * Action 0 wakes the camera, 1 starts eco sleep, 2, 4 and 6 restore the ready status, 3 disarms, 5
 * shows the daily limit dialog, and any other value refreshes the offline scan counter.
 */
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
     * Selects the branch in run(). Values 0 to 6 have their own cases, and any other value falls
     * into the default counter refresh.
     */
    public final int action;
    /**
     * Activity whose fields every branch reads and mutates; it is checked non-null at the top of
     * each branch.
     */
    public final MainActivity activity;

    public CameraStateRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Each branch repeats this pattern. A missing binding makes
                // throwUninitializedPropertyAccessException throw
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainBinding mainBinding = activity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Wake-up sets preview and overlay back to full opacity, undoing the 0.15 and 0.25
                // dimming applied by the eco sleep branch (action 1).
                mainBinding.previewView.setAlpha(1.0f);
                MainBinding mainBinding2 = activity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding2.viewfinderOverlay.setAlpha(1.0f);
                MainBinding mainBinding3 = activity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding3.statusText.setText(activity.getString(R.string.status_ready));
                MainBinding mainBinding4 = activity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding4.statusText.setTextColor(activity.getColor(R.color.text_on));
                // Reuses the held provider and only builds a new one when none exists. If
                // startCamera throws, the exception is logged and initCamera is tried, so a
                // failing restart falls back to a fresh initialisation.
                try {
                    if (activity.cameraProvider != null) {
                        activity.startCamera();
                    } else {
                        activity.initCamera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.initCamera();
                }
                // Called after the camera start attempt, whichever of the three paths above it
                // took.
                activity.resetIdleTimer();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The screenLocked flag makes sleep one-shot: a second sleep action while already
                // locked returns without touching the camera or the views.
                if (!activity.screenLocked) {
                    activity.screenLocked = true;
                    try {
                        ProcessCameraProvider processCameraProvider = activity.cameraProvider;
                        if (processCameraProvider != null) {
                            // Unbinding all use cases stops the camera feed. A failure here is
                            // only logged, so the dimmed sleep UI below is still applied.
                            processCameraProvider.unbindAll();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    MainBinding mainBinding5 = activity.binding;
                    if (mainBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Dims instead of hiding: alpha 0.15 on the preview and 0.25 on the overlay,
                    // both set back to 1.0 by action 0.
                    mainBinding5.previewView.setAlpha(0.15f);
                    MainBinding mainBinding6 = activity.binding;
                    if (mainBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding6.viewfinderOverlay.setAlpha(0.25f);
                    MainBinding mainBinding7 = activity.binding;
                    if (mainBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Literal text set directly rather than from a string resource, shown in the
                    // torch_on colour so it differs from the ready state's text_on.
                    mainBinding7.statusText.setText("\uD83D\uDCA4 Eco Sleep Active (Camera paused to save battery)\nTap screen to wake up");
                    MainBinding mainBinding8 = activity.binding;
                    if (mainBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding8.statusText.setTextColor(activity.getColor(R.color.torch_on));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only resets the text when neither sleep nor an armed scan is in progress, so it
                // cannot overwrite those status messages. The text colour is left as it was.
                if (!activity.screenLocked && !activity.scanArmed) {
                    MainBinding mainBinding9 = activity.binding;
                    if (mainBinding9 != null) {
                        mainBinding9.statusText.setText(activity.getString(R.string.status_ready));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Disarms only while still armed, so running this after the scanner was already
                // disarmed does nothing.
                if (activity.scanArmed) {
                    activity.disarmScanner();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The analyzer is resumed even while the screen is locked; only the status text
                // update is skipped in that state.
                BarcodeAnalyzer barcodeAnalyzer = activity.analyzer;
                if (barcodeAnalyzer != null) {
                    barcodeAnalyzer.paused = false;
                }
                if (!activity.screenLocked) {
                    MainBinding mainBinding10 = activity.binding;
                    if (mainBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding10.statusText.setText(activity.getString(R.string.status_ready));
                    MainBinding mainBinding11 = activity.binding;
                    if (mainBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding11.statusText.setTextColor(activity.getColor(R.color.text_on));
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Plays error feedback, then sets the analyzer's paused flag (the flag action 4
                // clears) before the dialog is shown.
                SoundHapticHelper soundHapticHelper = activity.soundHaptic;
                if (soundHapticHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                    throw null;
                }
                soundHapticHelper.playErrorFeedback();
                BarcodeAnalyzer barcodeAnalyzer2 = activity.analyzer;
                if (barcodeAnalyzer2 != null) {
                    barcodeAnalyzer2.paused = true;
                }
                // The limit shown is the bonus count plus a base of 30. With getBonusScansToday()
                // returning 30 and 60 scans used, the title reads (60/60) and the message states a
                // limit of 60.
                int quotaCountToday = activity.getQuotaCountToday();
                final int bonusScansToday = activity.getBonusScansToday() + 30;
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
                // Fills the builder's AlertParams directly, which has the same effect as calling
                // the builder's setter methods.
                AlertController.AlertParams params = builder.P;
                params.mTitle = "⚠️ Daily Scan Limit Reached (" + quotaCountToday + "/" + bonusScansToday + ")";
                params.mMessage = "You've reached your free daily limit of " + bonusScansToday + " scans.\n\n• Watch a quick video ad to get +30 bonus scans\n• Upgrade to Pro for unlimited scans & zero ads";
                // Non-cancelable, so a back press or an outside touch cannot close it; the user
                // has to choose one of the three buttons.
                params.mCancelable = false;
                // Each button gets a DialogActionListener on the same activity with its own mode:
                // 2 for the ad button, 3 for upgrade and 4 for dismiss.
                DialogActionListener adListener = new DialogActionListener(activity, 2);
                params.mPositiveButtonText = "🎁 Watch Ad (+30 Scans)";
                params.mPositiveButtonListener = adListener;
                DialogActionListener proListener = new DialogActionListener(activity, 3);
                params.mNeutralButtonText = "⚡ Upgrade Pro";
                params.mNeutralButtonListener = proListener;
                DialogActionListener dismissListener = new DialogActionListener(activity, 4);
                params.mNegativeButtonText = "Dismiss";
                params.mNegativeButtonListener = dismissListener;
                builder.show();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same ready reset as action 4 but without resuming the analyzer, and skipped
                // entirely while locked.
                if (!activity.screenLocked) {
                    MainBinding mainBinding12 = activity.binding;
                    if (mainBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding12.statusText.setText(activity.getString(R.string.status_ready));
                    MainBinding mainBinding13 = activity.binding;
                    if (mainBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    mainBinding13.statusText.setTextColor(activity.getColor(R.color.text_on));
                    return;
                }
                return;
            default:
                // Covers every action not listed above, including 7. It marks the counter as reset
                // in the connected colour, then passes the queue's pending count to
                // updateScanCounter.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainBinding mainBinding14 = activity.binding;
                if (mainBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding14.scanCountText.setText(activity.getString(R.string.scan_counter_reset));
                MainBinding mainBinding15 = activity.binding;
                if (mainBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding15.scanCountText.setTextColor(activity.getColor(R.color.connected));
                // offlineQueue is required here. An uninitialised queue throws after the counter
                // text and colour have already been changed.
                OfflineScanQueue offlineScanQueue = activity.offlineQueue;
                if (offlineScanQueue != null) {
                    activity.updateScanCounter(offlineScanQueue.pendingCount());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                    throw null;
                }
        }
    }
}
