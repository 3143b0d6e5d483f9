/*
 * Row view holder that looks up the three text views and two buttons of an item_barcode_row once,
 * when it is created. BarcodeListAdapter can then rebind recycled rows without repeated
 * findViewById calls.
 */
package app.clicks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.pro.R;

public final class BarcodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView barcodeView;
    public final TextView quantityView;
    public final TextView formatView;
    public final ImageButton deleteButton;
    public final ImageButton sendButton;

    public BarcodeViewHolder(View view) {
        super(view);
        this.barcodeView = view.findViewById(R.id.item_barcode);
        this.quantityView = view.findViewById(R.id.item_quantity);
        this.formatView = view.findViewById(R.id.item_format);
        this.deleteButton = view.findViewById(R.id.delete_button);
        this.sendButton = view.findViewById(R.id.send_button);
    }
}
