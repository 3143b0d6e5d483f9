package app.clicks;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.oblaria.pro.ScanOptionsActivity;

import viewbinding.ScanOptionsBinding;

/**
 * Click handler for the scan options screen; the index selects the action.
 */
public final class ScanOptionsClickListener implements View.OnClickListener {
    /**
     * Index 0 closes without saving, 1 to 3 pick the scan method, and any other index saves and
     * closes.
     */
    public final int index;
    public final ScanOptionsActivity activity;

    /**
     * Creates a new ScanOptionsClickListener instance.
     */
    public ScanOptionsClickListener(ScanOptionsActivity scanOptionsActivity, int i) {
        this.index = i;
        this.activity = scanOptionsActivity;
    }

    @Override
    public final void onClick(View view) {
        ScanOptionsActivity activity = this.activity;
        switch (index) {
            case 0:
                int i = ScanOptionsActivity.DEFAULT_VALUE;
                w3.f.e("this$0", activity);
                activity.finish();
                return;
            case 1:
                int i2 = ScanOptionsActivity.DEFAULT_VALUE;
                w3.f.e("this$0", activity);
                // The choice is only held in the activity until the save action writes it to
                // preferences.
                activity.scanMethod = "SINGLE";
                activity.updateOptionStyles();
                return;
            case 2:
                int i3 = ScanOptionsActivity.DEFAULT_VALUE;
                w3.f.e("this$0", activity);
                activity.scanMethod = "MULTIPLE";
                activity.updateOptionStyles();
                return;
            case 3:
                int i4 = ScanOptionsActivity.DEFAULT_VALUE;
                w3.f.e("this$0", activity);
                activity.scanMethod = "QUANTITY";
                activity.updateOptionStyles();
                return;
            default:
                int i5 = ScanOptionsActivity.DEFAULT_VALUE;
                w3.f.e("this$0", activity);
                ScanOptionsBinding binding = activity.binding;
                if (binding == null) {
                    // w3.f.h is followed by throw null, so a missing binding always ends in an
                    // exception here.
                    w3.f.h("binding");
                    throw null;
                }
                String qty = C3.e_2.C(String.valueOf(((TextInputEditText) binding.prefixInput).getText())).toString();
                // vault.o is called only for non-empty quantity text; scan_method is saved either
                // way.
                if (qty.length() > 0) {
                    ScanVault vault = activity.vault;
                    if (vault == null) {
                        w3.f.h("vault");
                        throw null;
                    }
                    vault.setActiveGroup(qty);
                }
                SharedPreferences prefs = activity.prefs;
                if (prefs == null) {
                    w3.f.h("prefs");
                    throw null;
                }
                prefs.edit().putString("scan_method", activity.scanMethod).apply();
                // -1 is Activity.RESULT_OK; it is set before finish so the calling screen receives
                // it.
                activity.setResult(-1);
                activity.finish();
                return;
        }
    }
}
