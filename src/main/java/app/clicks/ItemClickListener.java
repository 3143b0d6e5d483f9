/*
 * Click listener bound to one row's item. Kind 0, used for the delete button, passes the item to
 * the adapter's onPrimaryAction; any other kind, used for send, passes it to onSecondaryAction.
 * The adapter's callbacks are read at click time.
 */
package app.clicks;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BarcodeListAdapter adapter;
    public final BarcodeItem item;

    public ItemClickListener(BarcodeListAdapter barcodeListAdapter, BarcodeItem barcodeItem, int kind) {
        this.kind = kind;
        this.adapter = barcodeListAdapter;
        this.item = barcodeItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BarcodeListAdapter barcodeListAdapter = this.adapter;
                BarcodeItem barcodeItem = this.item;
                barcodeListAdapter.onPrimaryAction.invoke(barcodeItem);
                return;
            default:
                BarcodeListAdapter barcodeListAdapter2 = this.adapter;
                BarcodeItem barcodeItem2 = this.item;
                barcodeListAdapter2.onSecondaryAction.invoke(barcodeItem2);
                return;
        }
    }
}
