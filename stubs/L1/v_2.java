// Stand-in for a Play services safe-parcelable item: one string.
package L1;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class v_2 extends AbstractSafeParcelable {
    public static final Creator<v_2> CREATOR = new Creator<v_2>() {
        @Override
        public v_2 createFromParcel(Parcel parcel) {
            return new v_2(parcel.readString());
        }

        @Override
        public v_2[] newArray(int size) {
            return new v_2[size];
        }
    };
    public final String value;

    public v_2(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
