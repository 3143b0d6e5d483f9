/*
 * Runs one scan-options action per listener, fixed by the index passed in. Index 0 closes the
 * screen, and 1 to 3 pick the SINGLE, MULTIPLE or QUANTITY scan method and restyle the options.
 * Any other index confirms: it sets the vault's active group from the trimmed input when that is
 * not blank, writes the method to preferences under scan_method, and finishes with result -1.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.oblaria.pro.ScanOptionsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import viewbinding.ScanOptionsBinding;

/**
 * Click handler for the scan options screen; the index selects the action.
 */
public final class ScanOptionsClickListener implements View.OnClickListener {
    public final int index;
    public final ScanOptionsActivity activity;

    /**
     * Creates a new ScanOptionsClickListener instance.
     */
    public ScanOptionsClickListener(ScanOptionsActivity scanOptionsActivity, int index) {
        this.index = index;
        this.activity = scanOptionsActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanOptionsActivity activity = this.activity;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The method is only held on the activity, and just the confirm branch writes it
                // to preferences, so closing through index 0 leaves the stored value as it was.
                activity.scanMethod = "SINGLE";
                activity.updateOptionStyles();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.scanMethod = "MULTIPLE";
                activity.updateOptionStyles();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.scanMethod = "QUANTITY";
                activity.updateOptionStyles();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScanOptionsBinding binding = activity.binding;
                if (binding == null) {
                    // throwUninitializedPropertyAccessException is followed by throw null, so a
                    // missing binding always ends in an exception here.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Example: input "  B7 " becomes "B7" and is set as the active group. Blank or
                // whitespace-only input leaves the group unchanged and skips the vault check.
                String qty = StringsKt.trim(String.valueOf(((TextInputEditText) binding.prefixInput).getText())).toString();
                if (qty.length() > 0) {
                    ScanVault vault = activity.vault;
                    if (vault == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vault");
                        throw null;
                    }
                    vault.setActiveGroup(qty);
                }
                SharedPreferences prefs = activity.prefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                // apply() writes the preference in the background, so finish below does not wait
                // for the disk.
                prefs.edit().putString("scan_method", activity.scanMethod).apply();
                // -1 is Activity.RESULT_OK, which tells the caller the choice was confirmed.
                activity.setResult(-1);
                activity.finish();
                return;
        }
    }
}
