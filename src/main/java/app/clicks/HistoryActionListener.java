/*
 * Dispatches clicks on the history screen by an action id fixed at construction. The actions are:
 * close the screen, open settings, create or clear a group, send the active group's barcodes to
 * the PC server, and export everything as a shared CSV file. Clearing builds a confirm dialog
 * whose GroupDialogListener does the actual deletion. Sync hands each item to the network client
 * with a SyncResultCallback. Ids 0 to 7 have explicit cases, and any other id exports.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.oblaria.pro.HistoryActivity;
import com.oblaria.pro.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/* Handles UI clicks in HistoryActivity.
   Variants: back, settings, add group, delete group, sync, export */
public final class HistoryActionListener implements View.OnClickListener {

    /**
     * Chosen by whoever attaches the listener. Ids 0, 1 and 2 behave the same, as do 4 and 5.
     */
    public final int actionId;
    public final HistoryActivity activity;

    public HistoryActionListener(HistoryActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            // Ids 0 to 2 all just close the history screen.
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 3: {
                // settings
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Finishes after launching settings, so the history screen does not stay
                // underneath it.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                activity.finish();
                return;
            }
            case 4: {
                // add group
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showCreateGroupDialog();
                return;
            }
            case 5: {
                // add group
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.showCreateGroupDialog();
                return;
            }
            case 6: {
                // delete group
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScanVault vault = activity.vault;
                if (vault == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vault");
                    throw null;
                }
                // Reads the active group now. The dialog and its listener keep this value, so
                // confirming deletes this group even if the active group changes while the dialog
                // is open.
                final String activeGroup = vault.getActiveGroup();
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity);
                AlertController.AlertParams params = builder.P;
                params.mTitle = "Delete Group";
                params.mMessage = "Are you sure you want to delete all barcodes in '" + activeGroup + "'?";
                GroupDialogListener listener = new GroupDialogListener(activity, activeGroup);
                params.mPositiveButtonText = "Delete";
                params.mPositiveButtonListener = listener;
                params.mNegativeButtonText = "Cancel";
                // With a null listener the Cancel button still dismisses the dialog, with no other
                // action.
                params.mNegativeButtonListener = null;
                builder.show();
                return;
            }
            case 7: {
                // sync
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScanVault vault2 = activity.vault;
                if (vault2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vault");
                    throw null;
                }
                String activeGroup2 = vault2.getActiveGroup();
                final ArrayList items = vault2.getGroupItems(activeGroup2);
                // An empty group returns before the connection check, so the no-barcodes message
                // appears even when offline.
                if (items.isEmpty()) {
                    Toast.makeText(activity, "No barcodes to sync", Toast.LENGTH_SHORT).show();
                    return;
                }
                NetworkClient networkClient = activity.networkClient;
                if (networkClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                    throw null;
                }
                if (!networkClient.isConnected()) {
                    Toast.makeText(activity, "Not connected to PC server", Toast.LENGTH_SHORT).show();
                    return;
                }

                // One counter shared by every callback in this batch; each success adds one to it.
                final Ref.IntRef sentCount = new Ref.IntRef();
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    BarcodeItem barcode = (BarcodeItem) it.next();
                    NetworkClient networkClient2 = activity.networkClient;
                    if (networkClient2 != null) {
                        // Every item goes out with the same DISPATCH tag plus its own scan id,
                        // barcode and format.
                        networkClient2.sendScan(barcode.scanId, barcode.barcode, barcode.format, "DISPATCH", new SyncResultCallback(sentCount));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                        throw null;
                    }
                }
                SoundHapticHelper soundHapticHelper = activity.soundHaptic;
                if (soundHapticHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                    throw null;
                }
                // Feedback and toast come once the loop has issued every send, and they do not
                // read sentCount. The count shown is items.size(), so 12 items reads "Syncing 12
                // barcodes to PC..." whatever sentCount ends at.
                soundHapticHelper.playSuccessFeedback();
                Toast.makeText(activity, "Syncing " + items.size() + " barcodes to PC...", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // export
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    ScanVault vault3 = activity.vault;
                    if (vault3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vault");
                        throw null;
                    }
                    // exportCsv produces the file. The authority passed to FileProvider must match
                    // the provider declared for this package, or getUriForFile throws.
                    File csvFile = vault3.exportCsv();
                    Uri fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", csvFile);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/csv");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "ParcelGun Barcodes Export");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(Intent.createChooser(shareIntent, "Export Barcodes"));
                } catch (Exception ex) {
                    Toast.makeText(activity, "Export error: " + ex.getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
