/*
 * Acts on a single history item passed to a one-argument Kotlin function. Mode 0 deletes the item
 * from the vault by row id and refreshes the list; any other mode sends it to the PC server. A
 * send result comes back through SendResultCallback, which moves the feedback onto the UI thread.
 */
package app.clicks;

import android.widget.Toast;

import com.oblaria.pro.HistoryActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Handles delete and send-to-PC actions on items */
public final class ItemActionHandler extends Lambda implements Function1 {

    public final int mode;
    public final HistoryActivity activity;

    public ItemActionHandler(HistoryActivity activity, int mode) {
        // Arity 1 for Kotlin's Lambda base class, matching Function1.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        BarcodeItem item = (BarcodeItem) obj;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(item, "item");
                ScanVault vault = activity.vault;
                if (vault == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vault");
                    throw null;
                }
                long id = item.rowId;
                // Same lock, read, filter and save sequence as clearing a group, so the two kinds
                // of delete cannot overwrite each other's saved list.
                synchronized (vault) {
                    ArrayList arrayList = vault.getAllItems();
                    CollectionsKt.removeAll(arrayList, new BarcodeIdPredicate(id));
                    vault.saveItems(arrayList);
                }
                activity.updateList();
                Toast.makeText(activity, "Deleted " + item.barcode, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(item, "item");
                NetworkClient networkClient = activity.networkClient;
                if (networkClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                    throw null;
                }
                // When offline nothing is sent. The user gets a toast plus error feedback, and the
                // function still returns Unit.
                if (!networkClient.isConnected()) {
                    Toast.makeText(activity, "Not connected to PC server", Toast.LENGTH_SHORT).show();
                    SoundHapticHelper soundHapticHelper = activity.soundHaptic;
                    if (soundHapticHelper != null) {
                        soundHapticHelper.playErrorFeedback();
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                    throw null;
                }
                NetworkClient networkClient2 = activity.networkClient;
                if (networkClient2 != null) {
                    String str = item.scanId;
                    String str2 = item.barcode;
                    // The item is handed to the callback so the result toast can name its barcode.
                    networkClient2.sendScan(str, str2, item.format, "DISPATCH", new SendResultCallback(activity, item));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                throw null;
        }
    }
}
