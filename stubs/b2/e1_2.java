// Stand-in for Play services' SafeParcelWriter: each field is a header (id, size) and its value.
package b2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class e1_2 {
    public static int j(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void k(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void l(Parcel parcel, int id, int size) {
        if (size < 0xFFFF) {
            parcel.writeInt(size << 16 | id);
        } else {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        }
    }

    public static void d(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = j(parcel, id);
        parcel.writeParcelable(value, flags);
        k(parcel, start);
    }

    public static void e(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = j(parcel, id);
        parcel.writeString(value);
        k(parcel, start);
    }

    public static void g(Parcel parcel, int id, List value) {
        if (value == null) return;
        int start = j(parcel, id);
        parcel.writeList(value);
        k(parcel, start);
    }
}
