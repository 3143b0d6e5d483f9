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
        View viewFindViewById = view.findViewById(R.id.item_barcode);
        this.barcodeView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.item_quantity);
        this.quantityView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.item_format);
        this.formatView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.delete_button);
        this.deleteButton = (ImageButton) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.send_button);
        this.sendButton = (ImageButton) viewFindViewById5;
    }
}
