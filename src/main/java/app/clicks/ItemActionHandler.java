package app.clicks;

import android.widget.Toast;

import com.oblaria.pro.HistoryActivity;

import java.util.ArrayList;

/* Handles delete and send-to-PC actions on items */
public final class ItemActionHandler extends w3.g implements v3.l_2 {

    /**
     * Mode 0 deletes the item. Any other mode sends it to the PC.
     */
    public final int mode;
    public final HistoryActivity activity;

    public ItemActionHandler(HistoryActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object g(Object obj) {
        int mode = this.mode;
        BarcodeItem item = (BarcodeItem) obj;
        switch (mode) {
            case 0:
                w3.f.e("item", item);
                ScanVault vault = activity.vault;
                if (vault == null) {
                    w3.f.h("vault");
                    throw null;
                }
                // Deletion matches on rowId, so other rows with the same barcode text stay.
                long id = item.rowId;
                // This takes the same vault lock as the group delete, keeping this
                // read-filter-write from interleaving with it.
                synchronized (vault) {
                    ArrayList arrayList = vault.getAllItems();
                    l3.m_2.f(arrayList, new BarcodeIdPredicate(id));
                    vault.saveItems(arrayList);
                }
                activity.updateList();
                Toast.makeText(activity, "Deleted " + item.barcode, 0).show();
                return k3.g.c;
            default:
                w3.f.e("item", item);
                HistoryActivity this$0 = activity;
                NetworkClient networkClient = this$0.networkClient;
                if (networkClient == null) {
                    w3.f.h("networkClient");
                    throw null;
                }
                // When offline, nothing is sent or queued. The user gets a toast and error
                // feedback only.
                if (!networkClient.isConnected()) {
                    Toast.makeText(this$0, "Not connected to PC server", 0).show();
                    SoundHapticHelper soundHapticHelper = this$0.soundHaptic;
                    if (soundHapticHelper != null) {
                        soundHapticHelper.playErrorFeedback();
                        return k3.g.c;
                    }
                    w3.f.h("soundHaptic");
                    throw null;
                }
                NetworkClient networkClient2 = this$0.networkClient;
                if (networkClient2 != null) {
                    String str = item.scanId;
                    String str2 = item.barcode;
                    // The outcome reaches the user only through SendResultCallback, which keeps
                    // this item for the result toast.
                    networkClient2.sendScan(str, str2, item.format, "DISPATCH", new SendResultCallback(this$0, item));
                    return k3.g.c;
                }
                w3.f.h("networkClient");
                throw null;
        }
    }
}
