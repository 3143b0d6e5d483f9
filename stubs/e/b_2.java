// Stand-in for AppCompat's AlertController.AlertParams: what the dialog builder shows.
package e;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class b_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public boolean m = true;
    public CharSequence[] o;
    public DialogInterface.OnClickListener q;
    public View r;

    public b_2(Context context) {
        this.a = context;
    }
}
