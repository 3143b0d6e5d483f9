/*
 * Handles the clicks of the main screen's dialogs, one listener per button, with kind choosing the
 * branch. The pairing list either arms the next scan as a pairing code, starts a LAN search, or
 * opens a second dialog for a typed room id or address whose Connect button is another listener of
 * kind 5 or 6 holding that EditText. The daily limit dialog's buttons show a rewarded ad, start
 * the purchase, or resume scanning.
 */
package app.clicks;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;

import databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* Handles the main screen's dialog buttons.
   Variants: pairing method list, quantity skip, daily limit (watch ad, upgrade, dismiss), room and
   address entry */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * kind picks the branch: 0 pairing method list, 1 quantity skip, 2 watch ad, 3 upgrade, 4
     * dismiss, 5 room id entered, 6 address entered.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * Only set for kinds 5 and 6, which read the typed text; the other kinds use the two-argument
     * constructor and leave it null.
     */
    public final EditText input;

    public DialogActionListener(MainActivity activity, int kind) {
        this(activity, null, kind);
    }

    public DialogActionListener(MainActivity activity, EditText input, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        switch (kind) {
            case 0:
                // which is the chosen row: 0 scans a desktop QR, 1 searches the LAN, 2 enters a
                // room id, any other row enters an address.
                if (which == 0) {
                    // The next scan is taken as a pairing code, whatever it holds.
                    activity.busy = true;
                    MainBinding binding = activity.binding;
                    binding.statusText.setText(activity.getString(R.string.point_camera_desktop_qr));
                    binding.statusText.setTextColor(activity.getColor(R.color.brand_neon_cyan));
                } else if (which == 1) {
                    activity.searchLan(false);
                } else {
                    EditText editText = new EditText(activity);
                    editText.setHint(which == 2 ? "GUN-1001" : "192.168.1.5:8095");
                    AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
                    // The dialog is set up by writing the builder's AlertParams directly; the
                    // typed text is read only when Connect is pressed.
                    AlertController.AlertParams params = builder.P;
                    params.mTitle = which == 2 ? "Enter Cloud Room ID" : "Enter Local IP";
                    params.mView = editText;
                    params.mPositiveButtonText = "Connect";
                    // Row 2 maps to kind 5 and any other row here to kind 6, so row 3 gives kind
                    // 6.
                    params.mPositiveButtonListener = new DialogActionListener(activity, editText, which == 2 ? 5 : 6);
                    params.mNegativeButtonText = params.mContext.getText(R.string.dialog_btn_cancel);
                    builder.show();
                }
                return;
            case 2:
                // The callback passed here is what runs when the reward is earned.
                activity.adManager.showRewardedAd(new MainActivityIntCallback(activity, 3));
                return;
            case 3:
                activity.billingManager.launchPurchase(activity);
                return;
            case 5:
            case 6:
                // Trimmed so that input of only spaces counts as empty and nothing is sent.
                String host = StringsKt.trim(input.getText().toString()).toString();
                if (host.length() > 0) {
                    // Kind 5 reports as a relay pairing, kind 6 as a pairing by address.
                    activity.networkClient.parseAndConnect(host, new PairingResultHandler(activity, host, kind == 5 ? 1 : 0));
                }
                return;
            default:
                // Skip and Dismiss resume scanning.
                BarcodeAnalyzer analyzer = activity.analyzer;
                if (analyzer != null) analyzer.paused = false;
                return;
        }
    }
}
