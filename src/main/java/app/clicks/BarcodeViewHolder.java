package app.clicks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BarcodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView barcodeView;
    public final TextView quantityView;
    public final TextView formatView;
    public final ImageButton deleteButton;
    public final ImageButton sendButton;

    public BarcodeViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131231289);
        this.barcodeView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131231297);
        this.quantityView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131231293);
        this.formatView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131230830);
        this.deleteButton = (ImageButton) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131230845);
        this.sendButton = (ImageButton) viewFindViewById5;
    }
}
