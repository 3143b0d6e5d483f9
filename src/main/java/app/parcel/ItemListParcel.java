package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import M1.a_2;
import b2.e1_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable holding a list of items and a label; items are written as field 1 and label as field
 * 2.
 */
public final class ItemListParcel extends a_2 {

    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator(1);

    public final List items;

    public final String label;

    public ItemListParcel(ArrayList items, String label) {
        this.items = items;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be passed to the closing call after every field is written.
        int start = e1_2.j(parcel, 20293);
        e1_2.g(parcel, 1, this.items);
        e1_2.e(parcel, 2, this.label);
        e1_2.k(parcel, start);
    }
}
