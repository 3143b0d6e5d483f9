// Stand-in for AdMob's AdView (the banner).
package i1;

import android.content.Context;

public final class f extends h_2 {
    public f(Context context) {
        super(context);
    }
}
