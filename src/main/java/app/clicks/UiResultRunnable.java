/*
 * Shows the outcome of a network call on the UI thread, picked by which constructor built the
 * instance. One mode handles the history screen's single-item send, the other the settings
 * screen's connection test. Both play success or error feedback first and then report the result.
 * The settings path also updates its status line and, on success, stores the server address in the
 * activity's preferences.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.oblaria.pro.HistoryActivity;
import com.oblaria.pro.R;
import com.oblaria.pro.SettingsActivity;

import databinding.ActivitySettingsBinding;

import kotlin.jvm.internal.Intrinsics;

/* Shows a result toast back on the UI thread.
   Variants: history result, settings result */
public final class UiResultRunnable implements Runnable {

    /**
     * 0 from the history constructor, 1 from the settings constructor; it never changes
     * afterwards.
     */
    public final int mode;
    public final boolean success;
    public final AppCompatActivity activity;
    /**
     * A BarcodeItem in mode 0 and a description string in mode 1; run() casts it back according to
     * mode.
     */
    public final Object payload;
    /**
     * Failure text in mode 0, but the server address in mode 1, because the settings constructor
     * stores its third argument here.
     */
    public final String message;

    public UiResultRunnable(boolean success, HistoryActivity activity, BarcodeItem payload, String message) {
        mode = 0;
        this.success = success;
        this.activity = activity;
        this.payload = payload;
        this.message = message;
    }

    /**
     * Parameter order differs from the history constructor: message receives the address and
     * payload receives the description.
     */
    public UiResultRunnable(boolean success, SettingsActivity activity, String message, String payload) {
        mode = 1;
        this.success = success;
        this.activity = activity;
        this.message = message;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                boolean success = this.success;
                HistoryActivity historyActivity = (HistoryActivity) activity;
                Intrinsics.checkNotNullParameter(historyActivity, "this$0");
                BarcodeItem item = (BarcodeItem) payload;
                Intrinsics.checkNotNullParameter(item, "$item");
                String msg = message;
                Intrinsics.checkNotNullParameter(msg, "$msg");
                // Success toasts the item's barcode and failure toasts the returned message;
                // matching feedback plays before each.
                if (success) {
                    SoundHapticHelper soundHapticHelper = historyActivity.soundHaptic;
                    if (soundHapticHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                        throw null;
                    }
                    soundHapticHelper.playSuccessFeedback();
                    Toast.makeText(historyActivity, "Sent: " + item.barcode, Toast.LENGTH_SHORT).show();
                    return;
                }
                SoundHapticHelper soundHapticHelper2 = historyActivity.soundHaptic;
                if (soundHapticHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                    throw null;
                }
                soundHapticHelper2.playErrorFeedback();
                Toast.makeText(historyActivity, "Failed: " + msg, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                boolean success2 = this.success;
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                String address = message;
                Intrinsics.checkNotNullParameter(address, "$input");
                String msg2 = (String) payload;
                Intrinsics.checkNotNullParameter(msg2, "$desc");
                if (success2) {
                    SoundHapticHelper soundHapticHelper3 = settingsActivity.soundHaptic;
                    if (soundHapticHelper3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                        throw null;
                    }
                    soundHapticHelper3.playSuccessFeedback();
                    ActivitySettingsBinding settingsBinding = settingsActivity.binding;
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The status line combines address and description, for example "Connected:
                    // pc-host (Desk PC)".
                    settingsBinding.statusText.setText("Connected: " + address + " (" + msg2 + ")");
                    ActivitySettingsBinding settingsBinding2 = settingsActivity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding2.statusText.setTextColor(ContextCompat.getColor(settingsActivity, R.color.connected));
                    SharedPreferences sharedPreferences = settingsActivity.prefs;
                    if (sharedPreferences != null) {
                        // Saved under last_server_ip only on success, so a failed connection never
                        // replaces the stored address. apply() writes the preference
                        // asynchronously.
                        sharedPreferences.edit().putString("last_server_ip", address).apply();
                        Toast.makeText(settingsActivity, "Connected successfully!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SoundHapticHelper soundHapticHelper4 = settingsActivity.soundHaptic;
                if (soundHapticHelper4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                    throw null;
                }
                soundHapticHelper4.playErrorFeedback();
                ActivitySettingsBinding settingsBinding3 = settingsActivity.binding;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Failure shows only the description, not the address, and uses a long toast so
                // the reason stays visible longer.
                settingsBinding3.statusText.setText("Connection Failed: " + msg2);
                ActivitySettingsBinding settingsBinding4 = settingsActivity.binding;
                if (settingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding4.statusText.setTextColor(ContextCompat.getColor(settingsActivity, R.color.error));
                Toast.makeText(settingsActivity, "Connection failed: " + msg2, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
