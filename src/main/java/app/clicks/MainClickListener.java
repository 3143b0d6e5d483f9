/*
 * Runs one of the main screen's button actions, picked by an integer code fixed when the listener
 * is built. The activity creates one listener per button, and each click routes through a single
 * switch. Every action reads or changes state owned by MainActivity: the lock flag, the idle
 * timer, the camera and torch, the lens choice and the view binding. Codes 0 to 2 and any unlisted
 * code only unlock a locked screen. The other codes reset the idle timer first, then navigate,
 * toggle the torch, switch lens, disarm scanning or open the scan-method dialog.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import androidx.camera.core.Camera;

import com.oblaria.pro.HistoryActivity;
import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;
import com.oblaria.pro.ScanOptionsActivity;
import com.oblaria.pro.SettingsActivity;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    // Selects which of the main screen's button actions this listener runs
    public final int action;
    public final MainActivity activity;

    /**
     * Both values are final, so a listener's action never changes after construction; reusing a
     * button for a different action needs a new listener.
     */
    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Every case returns at once, so there is no fall-through between cases.
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // These unlock cases skip resetIdleTimer, unlike codes 3 to 15. A click while the
                // screen is already unlocked does nothing.
                if (mainActivity.screenLocked) {
                    mainActivity.unlockScreen();
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (mainActivity.screenLocked) {
                    mainActivity.unlockScreen();
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (mainActivity.screenLocked) {
                    mainActivity.unlockScreen();
                    return;
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The idle timer is reset before leaving for another screen, so the tap counts as
                // activity even though focus then moves away.
                mainActivity.resetIdleTimer();
                mainActivity.startActivity(new Intent(mainActivity, ScanOptionsActivity.class));
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                mainActivity.startActivity(new Intent(mainActivity, HistoryActivity.class));
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                Camera camera = mainActivity.camera;
                // The torch is toggled only when a camera is bound and reports a flash unit.
                // Otherwise the click is ignored and paused is left unchanged.
                if (camera != null && camera.getCameraInfo().hasFlashUnit()) {
                    // The flipped paused value is passed straight to enableTorch, so here it
                    // tracks the torch state: false becomes true, which turns the torch on and
                    // picks the torch_on tint.
                    mainActivity.paused = !mainActivity.paused;
                    camera.getCameraControl().enableTorch(mainActivity.paused);
                    MainBinding mainBinding = mainActivity.binding;
                    // A missing binding raises Kotlin's uninitialized-property exception naming
                    // "binding". The throw after it is never reached, because that call always
                    // throws.
                    if (mainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Color resource ids for the torch-on and torch-off tint
                    int color = mainActivity.getColor(mainActivity.paused ? R.color.torch_on : R.color.text_on);
                    mainBinding.torchButton.setColorFilter(color);
                    return;
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                // Codes 7, 8 and 11 share this same disarm action.
                mainActivity.disarmScanner();
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                mainActivity.disarmScanner();
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                // Toggles the lens value: 1 becomes 0, and any other value becomes 1. Clearing
                // paused before startCamera means the next torch click on the new camera turns the
                // torch on.
                mainActivity.lensFacing = mainActivity.lensFacing == 1 ? 0 : 1;
                mainActivity.paused = false;
                mainActivity.startCamera();
                return;
            }
            case 10: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                // Apart from resetting the idle timer, this action leaves the choice of scan
                // method to the dialog.
                mainActivity.showScanMethodDialog();
                return;
            }
            case 11: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                mainActivity.disarmScanner();
                return;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                mainActivity.startActivity(new Intent(mainActivity, ScanOptionsActivity.class));
                return;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                mainActivity.startActivity(new Intent(mainActivity, HistoryActivity.class));
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                mainActivity.startActivity(new Intent(mainActivity, HistoryActivity.class));
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.resetIdleTimer();
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
            }
            default: {
                // Any code outside 0 to 15, including negative values, acts like codes 0 to 2 and
                // only unlocks a locked screen.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (mainActivity.screenLocked) {
                    mainActivity.unlockScreen();
                    return;
                }
                return;
            }
        }
    }
}
