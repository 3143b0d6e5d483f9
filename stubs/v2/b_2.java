// Stand-in for Material's MaterialAlertDialogBuilder: the platform dialog builder.
package v2;

import android.content.Context;

public final class b_2 extends K1.z_2 {
    public b_2(Context context) {
        super(context);
    }
}
