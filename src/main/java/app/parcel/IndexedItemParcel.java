package app.parcel;

import L1.v_2;

import M1.a_2;
import android.os.Parcel;
import android.os.Parcelable;

import b2.e1_2;

/**
 * Parcelable pairing an int index with one item; index is field 1, item is field 2.
 */
public final class IndexedItemParcel extends a_2 {

    public static final Parcelable.Creator<IndexedItemParcel> CREATOR = new ParcelCreator(2);
    public final int index;

    public final v_2 item;

    public IndexedItemParcel(int index, v_2 item) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = e1_2.j(parcel, 20293);
        // Field 1 is followed directly by writeInt, so the index must be written as one int.
        e1_2.l(parcel, 1, 4);
        parcel.writeInt(this.index);
        e1_2.d(parcel, 2, this.item, i);
        e1_2.k(parcel, start);
    }
}
