/*
 * A Google Play services safe-parcelable that holds an int and one nested v_2 parcelable, written
 * as fields 1 and 2. The ParcelCreator built with selector 2 reads it back.
 */
package app.parcel;

import L1.v_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IndexedItemParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<IndexedItemParcel> CREATOR = new ParcelCreator(2);
    public final int index;

    public final v_2 item;

    public IndexedItemParcel(int index, v_2 item) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header records the object's length, so the field ids written here must stay in step
        // with what the creator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.index);
        // Because writeNull is false, a null item is left out of the parcel instead of being
        // written as null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.item, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
