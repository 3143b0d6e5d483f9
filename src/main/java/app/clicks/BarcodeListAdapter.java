package app.clicks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BarcodeListAdapter extends p0.x_2 {
    public List<BarcodeItem> barcodes;
    public final Function1 onPrimaryAction;
    public final Function1 onSecondaryAction;
    public ArrayList<BarcodeItem> visibleItems;

    public BarcodeListAdapter(ArrayList<BarcodeItem> list, ItemActionHandler bracketMatcher, ItemActionHandler bracketMatcher2) {
        this.barcodes = list;
        this.onPrimaryAction = bracketMatcher;
        this.onSecondaryAction = bracketMatcher2;
        this.visibleItems = new ArrayList<>(list);
    }

    @Override // p0.x_2
    public final int a() {
        return this.visibleItems.size();
    }

    @Override // p0.x_2
    public final void c(p0.W_2 w_2, int i) {
        BarcodeViewHolder barcodeViewHolder = (BarcodeViewHolder) w_2;
        BarcodeItem barcodeItem = this.visibleItems.get(i);
        barcodeViewHolder.barcodeView.setText(barcodeItem.barcode);
        String quantityText = "Quantity: " + barcodeItem.quantity;
        barcodeViewHolder.quantityView.setText(quantityText);
        barcodeViewHolder.formatView.setText(barcodeItem.format);
        barcodeViewHolder.plusButton.setOnClickListener(new ItemClickListener(this, barcodeItem, 0));
        barcodeViewHolder.minusButton.setOnClickListener(new ItemClickListener(this, barcodeItem, 1));
    }

    @Override // p0.x_2
    public final p0.W_2 d(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427381, viewGroup, false);
        return new BarcodeViewHolder(view);
    }
}
