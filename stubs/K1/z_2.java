// Stand-in for AppCompat's AlertDialog.Builder: i() builds and shows a platform AlertDialog from l.
package K1;

import android.app.AlertDialog;
import android.content.Context;

import e.b_2;

public class z_2 {
    public final Object l;

    public z_2(Context context) {
        this.l = new b_2(context);
    }

    public final AlertDialog i() {
        b_2 p = (b_2) l;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.a)
                .setTitle(p.d)
                .setMessage(p.f)
                .setCancelable(p.m);
        if (p.o != null) builder.setItems(p.o, p.q);
        if (p.r != null) builder.setView(p.r);
        if (p.g != null) builder.setPositiveButton(p.g, p.h);
        if (p.i != null) builder.setNegativeButton(p.i, p.j);
        if (p.k != null) builder.setNeutralButton(p.k, p.l);
        return builder.show();
    }
}
