/*
 * Rebuilds one of three parcel types from a size-prefixed list of numbered fields.
 * createFromParcel reads the total size, then loops over the field headers, sends each field id to
 * a local according to kind, and builds the object once the end is reached; newArray gives arrays
 * of the same type. Kind 1 reads fields 1 and 2 as a list and a string. The other kinds read field
 * 1 as an int and fields 2 and 3 as parcelables.
 */
package app.parcel;

import L1.v_2;
import L1.w_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/* Reads back the parcels written field by field.
   Variants: 1 ItemListParcel, 2 IndexedItemParcel, 3 TriItemParcel */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    // A header holds the field id in its low half and the size in its high half, or 0xFFFF and
    // the size in the next int.
    private static int size(Parcel parcel, int header) {
        // For example 0x00080002 is field 2 with 8 bytes, and 0xFFFF0003 is field 3 whose size
        // follows in the next int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ClassLoader loader = ParcelCreator.class.getClassLoader();
        // The end is computed after size has read any extended size int, so it counts from the
        // first field header.
        int end = size(parcel, parcel.readInt());
        end += parcel.dataPosition();
        ArrayList items = null;
        String label = null;
        int index = 0;
        Parcelable first = null;
        Parcelable second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = size(parcel, header);
            // Each field's start is remembered so that the position can be moved past the field
            // afterwards.
            int start = parcel.dataPosition();
            switch (header & 0xFFFF) {
                case 1:
                    if (kind == 1) items = parcel.readArrayList(loader);
                    else index = parcel.readInt();
                    break;
                case 2:
                    if (kind == 1) label = parcel.readString();
                    else first = parcel.readParcelable(loader);
                    break;
                case 3:
                    second = parcel.readParcelable(loader);
                    break;
            }
            // Unknown fields are skipped
            parcel.setDataPosition(start + size);
        }
        // Ends exactly at the object's end so the caller can read whatever follows in the parcel.
        parcel.setDataPosition(end);
        switch (kind) {
            case 1:
                return new ItemListParcel(items, label);
            case 2:
                return new IndexedItemParcel(index, (v_2) first);
            default:
                // Every kind other than 1 and 2 builds a TriItemParcel.
                return new TriItemParcel(index, (I1.b_2) first, (w_2) second);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new ItemListParcel[size];
            case 2:
                return new IndexedItemParcel[size];
            default:
                return new TriItemParcel[size];
        }
    }
}
