/*
 * Writes an int and two nested parcelables of different types as fields 1, 2 and 3 of a
 * safe-parcelable object. The ParcelCreator built with selector 3 reads them back.
 */
package app.parcel;

import L1.w_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TriItemParcel extends AbstractSafeParcelable {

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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 3 must match the ids the creator reads, or the values land in the wrong
        // fields.
        SafeParcelWriter.writeInt(parcel, 1, this.index);
        SafeParcelWriter.writeParcelable(parcel, 2, this.first, i, false);
        // Because writeNull is false for both nested values, either one is left out of the parcel
        // when it is null.
        SafeParcelWriter.writeParcelable(parcel, 3, this.second, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
