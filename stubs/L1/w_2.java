// Stand-in for a Play services safe-parcelable item: one string.
package L1;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class w_2 extends AbstractSafeParcelable {
    public static final Creator<w_2> CREATOR = new Creator<w_2>() {
        @Override
        public w_2 createFromParcel(Parcel parcel) {
            return new w_2(parcel.readString());
        }

        @Override
        public w_2[] newArray(int size) {
            return new w_2[size];
        }
    };
    public final String value;

    public w_2(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
