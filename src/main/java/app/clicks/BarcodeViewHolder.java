package app.clicks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public final class BarcodeViewHolder extends p0.W_2 {
    public final TextView barcodeView;
    public final TextView quantityView;
    public final TextView formatView;
    public final ImageButton plusButton;
    public final ImageButton minusButton;

    public BarcodeViewHolder(View view) {
        super(view);
        View viewFindViewById = view.findViewById(2131231289);
        this.barcodeView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(2131231297);
        this.quantityView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(2131231293);
        this.formatView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(2131230830);
        this.plusButton = (ImageButton) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(2131230845);
        this.minusButton = (ImageButton) viewFindViewById5;
    }
}
