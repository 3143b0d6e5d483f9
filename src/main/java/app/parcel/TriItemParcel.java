package app.parcel;

import L1.w_2;

import M1.a_2;
import android.os.Parcel;
import android.os.Parcelable;

import b2.e1_2;

/**
 * Parcelable with an index as field 1 and two items as fields 2 and 3, written in that order.
 */
public final class TriItemParcel extends a_2 {

    public static final Parcelable.Creator<TriItemParcel> CREATOR = new ParcelCreator(3);
    public final int index;

    public final I1.b_2 first;

    public final w_2 second;

    public TriItemParcel(int index, I1.b_2 first, w_2 second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned value is passed to the closing call only after all three fields are
        // written.
        int start = e1_2.j(parcel, 20293);
        e1_2.l(parcel, 1, 4);
        parcel.writeInt(this.index);
        e1_2.d(parcel, 2, this.first, i);
        e1_2.d(parcel, 3, this.second, i);
        e1_2.k(parcel, start);
    }
}
