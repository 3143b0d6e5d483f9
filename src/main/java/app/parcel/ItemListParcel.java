/*
 * A safe-parcelable that pairs a list with a label string, written as fields 1 and 2 between an
 * object header and its finish. The ParcelCreator built with selector 1 reconstructs it.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ItemListParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator(1);

    /**
     * Declared as List, but the constructor accepts only an ArrayList.
     */
    public final List items;

    public final String label;

    public ItemListParcel(ArrayList items, String label) {
        this.items = items;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null list or a null label is left out of the parcel instead of
        // being written.
        SafeParcelWriter.writeList(parcel, 1, this.items, false);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
