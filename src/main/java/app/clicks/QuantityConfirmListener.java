/*
 * Handles the Confirm button of the quantity dialog that ScanPairingCallback builds. It reads the
 * typed number, records the scan with that quantity and resumes the analyzer the dialog paused. It
 * resets the status hint only when the screen is not locked.
 */
package app.clicks;

import android.content.DialogInterface;
import android.widget.EditText;

import databinding.MainBinding;

import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QuantityConfirmListener implements DialogInterface.OnClickListener {
    /**
     * The dialog's text field, read once when Confirm is pressed.
     */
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
        // Each captured value is checked for null before any of them is used.
        Intrinsics.checkNotNullParameter(this.input, "$input");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.code, "$code");
        Intrinsics.checkNotNullParameter(this.format, "$format");
        Intrinsics.checkNotNullParameter(this.profile, "$profile");
        // toIntOrNull returns null for empty text, non-numeric text or a value outside the int
        // range, and the quantity then defaults to 1. So an empty field or "12x" records 1, while
        // "3" records 3. Zero and negative numbers pass through unchanged.
        Integer quantity = StringsKt.toIntOrNull(this.input.getText().toString());
        this.activity.handleScan(quantity != null ? quantity.intValue() : 1, this.code, this.format, this.profile);
        BarcodeAnalyzer analyzer = this.activity.analyzer;
        // The analyzer is resumed after handleScan, so no new code can arrive while the scan is
        // being recorded.
        if (analyzer != null) analyzer.paused = false;
        // While screenLocked is true the status text and its colour are left untouched.
        if (!this.activity.screenLocked) {
            MainBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String hint = this.activity.getString(R.string.point_camera_desktop_qr);
            binding.statusText.setText(hint);
            MainBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.statusText.setTextColor(this.activity.getColor(R.color.text_dim));
        }
    }
}
