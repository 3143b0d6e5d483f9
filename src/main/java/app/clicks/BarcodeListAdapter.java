/*
 * RecyclerView adapter that shows BarcodeItem rows. It inflates item_barcode_row into a
 * BarcodeViewHolder and fills in the barcode, quantity and format text. Each row's delete and send
 * buttons get an ItemClickListener, which passes the bound item to onPrimaryAction or
 * onSecondaryAction.
 */
package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.pro.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BarcodeListAdapter extends RecyclerView.Adapter {
    public List<BarcodeItem> barcodes;
    public final Function1 onPrimaryAction;
    public final Function1 onSecondaryAction;
    /**
     * A copy made at construction. Counting and binding read only this list, so later changes to
     * barcodes appear only once visibleItems is replaced and the adapter is notified.
     */
    public ArrayList<BarcodeItem> visibleItems;

    public BarcodeListAdapter(ArrayList<BarcodeItem> list, ItemActionHandler primaryAction, ItemActionHandler secondaryAction) {
        this.barcodes = list;
        this.onPrimaryAction = primaryAction;
        this.onSecondaryAction = secondaryAction;
        this.visibleItems = new ArrayList<>(list);
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BarcodeViewHolder barcodeViewHolder = (BarcodeViewHolder) holder;
        BarcodeItem barcodeItem = this.visibleItems.get(position);
        barcodeViewHolder.barcodeView.setText(barcodeItem.barcode);
        String quantityText = "Quantity: " + barcodeItem.quantity;
        barcodeViewHolder.quantityView.setText(quantityText);
        barcodeViewHolder.formatView.setText(barcodeItem.format);
        // Listeners are rebuilt on every bind because holders are recycled. An old listener would
        // act on the item that row showed before.
        barcodeViewHolder.deleteButton.setOnClickListener(new ItemClickListener(this, barcodeItem, 0));
        barcodeViewHolder.sendButton.setOnClickListener(new ItemClickListener(this, barcodeItem, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_barcode_row, viewGroup, false);
        return new BarcodeViewHolder(view);
    }
}
