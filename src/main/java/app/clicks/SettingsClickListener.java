/*
 * Carries out one settings-screen action per listener, chosen by the index given at construction.
 * Indexes 0 and 9 save settings and close, and 7 and 8 save, open the history screen and close.
 * Index 1 starts a connection attempt with the typed host and port, 2 exports the vault as CSV and
 * offers it through a share chooser, and 3 shows a notice. Indexes 4 to 6 toggle a panel and its
 * icon, and 10, 11 and any other index set the suffix type to ENTER, TAB or NONE. Actions throw if
 * a field they need, such as binding, vault or networkClient, is still unset.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.oblaria.pro.HistoryActivity;
import com.oblaria.pro.R;
import com.oblaria.pro.SettingsActivity;

import java.io.File;
import java.util.List;

import databinding.ActivitySettingsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click handler for the settings screen; the index selects the action.
 */
public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; values 0 to 11 pick a specific action, and any other value acts like the
     * NONE suffix choice.
     */
    public final int index;
    public final SettingsActivity activity;

    /**
     * Creates a new SettingsClickListener instance.
     */
    public SettingsClickListener(SettingsActivity settingsActivity, int index) {
        this.index = index;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same effect as index 9: settings are saved first, then the screen closes.
                activity.saveSettings();
                activity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each binding access re-reads the field and throws if it is still unset.
                ActivitySettingsBinding settingsBinding = activity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String connectionInput = StringsKt.trim(String.valueOf(settingsBinding.serverIpInput.getText())).toString();
                // Empty or whitespace-only input stops here with a short toast, leaving the status
                // text and the network client untouched.
                if (connectionInput.length() == 0) {
                    Toast.makeText(activity, "Enter IP and Port", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] delimiters = {":"};
                List parts = StringsKt.split(connectionInput, delimiters, false, 0);
                StringsKt.trim((String) parts.get(0)).toString();
                if (parts.size() > 1) {
                    StringsKt.toIntOrNull(StringsKt.trim((String) parts.get(1)).toString());
                }
                ActivitySettingsBinding settingsBinding2 = activity.binding;
                if (settingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String statusText = "Testing connection to " + connectionInput + "...";
                // The status line changes before the connect call, so it shows the whole trimmed
                // input, for example "host:8080", while the attempt runs. The result handler gets
                // that same string and the value 2.
                settingsBinding2.statusText.setText(statusText);

                NetworkClient networkClient = activity.networkClient;
                if (networkClient != null) {
                    // If the network client is still unset, the exception comes after the status
                    // text has already changed.
                    networkClient.parseAndConnect(connectionInput, new PairingResultHandler(activity, connectionInput, 2));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                    throw null;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    ScanVault vault = activity.vault;
                    if (vault == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vault");
                        throw null;
                    }
                    // Any Exception from the export, the URI lookup or starting the chooser is
                    // caught and shown as a long toast with its message. getUriForFile needs a
                    // provider registered under the package name plus ".fileprovider".
                    File exportFile = vault.exportCsv();
                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", exportFile);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The text/csv type and the attached file stream together tell receiving apps
                    // what is being shared.
                    shareIntent.setType("text/csv");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ParcelGun Barcodes Export");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the shared file.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // createChooser makes the user pick the receiving app each time rather than
                    // using a saved default.
                    activity.startActivity(Intent.createChooser(shareIntent, "Export Barcodes"));
                } catch (Exception e) {
                    Toast.makeText(activity, "Export error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only a long toast is shown; no setting or connection changes.
                Toast.makeText(activity, "Google Sheets sync ready. Scans upload automatically via Cloud Relay.", Toast.LENGTH_LONG).show();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySettingsBinding settingsBinding3 = activity.binding;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The panel switches between VISIBLE and GONE, and an INVISIBLE panel counts as
                // hidden and is shown.
                boolean isVisible = settingsBinding3.scanLayout.getVisibility() == View.VISIBLE;
                ActivitySettingsBinding settingsBinding4 = activity.binding;
                if (settingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reading the visibility first and then flipping it means one tap opens a hidden
                // panel and the next tap closes it.
                settingsBinding4.scanLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                ActivitySettingsBinding settingsBinding5 = activity.binding;
                if (settingsBinding5 != null) {
                    // The icon follows the new state: expand when the panel has just been hidden,
                    // collapse when it has just been shown.
                    settingsBinding5.scannerIcon.setImageResource(isVisible ? R.drawable.ic_panel_expand : R.drawable.ic_panel_collapse);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySettingsBinding settingsBinding6 = activity.binding;
                if (settingsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same toggle as index 4, applied to the connection panel and its server icon.
                boolean isVisible2 = settingsBinding6.connectionLayout.getVisibility() == View.VISIBLE;
                ActivitySettingsBinding settingsBinding7 = activity.binding;
                if (settingsBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding7.connectionLayout.setVisibility(isVisible2 ? View.GONE : View.VISIBLE);
                ActivitySettingsBinding settingsBinding8 = activity.binding;
                if (settingsBinding8 != null) {
                    settingsBinding8.serverIcon.setImageResource(isVisible2 ? R.drawable.ic_panel_expand : R.drawable.ic_panel_collapse);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySettingsBinding settingsBinding9 = activity.binding;
                if (settingsBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same toggle again for the output panel, whose state icon is the logoImage view.
                boolean isVisible3 = settingsBinding9.outputLayout.getVisibility() == View.VISIBLE;
                ActivitySettingsBinding settingsBinding10 = activity.binding;
                if (settingsBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding10.outputLayout.setVisibility(isVisible3 ? View.GONE : View.VISIBLE);
                ActivitySettingsBinding settingsBinding11 = activity.binding;
                if (settingsBinding11 != null) {
                    settingsBinding11.logoImage.setImageResource(isVisible3 ? R.drawable.ic_panel_expand : R.drawable.ic_panel_collapse);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSettings();
                // Indexes 7 and 8 behave the same. The history screen is started before this one
                // finishes, so pressing back from history does not return to settings.
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                activity.finish();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSettings();
                activity.startActivity(new Intent(activity, HistoryActivity.class));
                activity.finish();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.saveSettings();
                activity.finish();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The suffix type is held on the activity, and updateSuffixButtonColors then
                // redraws the buttons to show the choice.
                activity.suffixType = "ENTER";
                activity.updateSuffixButtonColors();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.suffixType = "TAB";
                activity.updateSuffixButtonColors();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Every index not matched above, including 12 or a negative value, lands here and
                // selects NONE.
                activity.suffixType = "NONE";
                activity.updateSuffixButtonColors();
                return;
        }
    }
}
