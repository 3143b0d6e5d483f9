package app.clicks;

import android.content.DialogInterface;
import android.widget.EditText;

import databinding.MainBinding;

import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;

/**
 * Confirm button of the quantity dialog: records the scan with the typed quantity, then resumes
 * scanning.
 */
public final class QuantityConfirmListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final MainActivity activity;
    public final String code;
    public final String format;
    public final String profile;

    public QuantityConfirmListener(EditText input, MainActivity activity, String code, String format, String profile) {
        this.input = input;
        this.activity = activity;
        this.code = code;
        this.format = format;
        this.profile = profile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flags = MainActivity.defaultFlags;
        w3.f.e("$input", this.input);
        w3.f.e("this$0", this.activity);
        w3.f.e("$code", this.code);
        w3.f.e("$format", this.format);
        w3.f.e("$profile", this.profile);
        // Empty or unparsable input gives null, and that scan is recorded with quantity 1.
        Integer quantity = C3.l_2.d(this.input.getText().toString());
        this.activity.handleScan(quantity != null ? quantity.intValue() : 1, this.code, this.format, this.profile);
        // Scanning was paused when the dialog opened and resumes only after the scan is handled.
        BarcodeAnalyzer analyzer = this.activity.analyzer;
        if (analyzer != null) analyzer.paused = false;
        // While the screen is locked the status text stays as it is.
        if (!this.activity.screenLocked) {
            MainBinding binding = this.activity.binding;
            if (binding == null) {
                w3.f.h("binding");
                throw null;
            }
            String hint = this.activity.getString(R.string.point_camera_desktop_qr);
            binding.statusText.setText(hint);
            MainBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                w3.f.h("binding");
                throw null;
            }
            binding2.statusText.setTextColor(this.activity.getColor(R.color.text_dim));
        }
    }
}
