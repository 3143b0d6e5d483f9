// Stand-in for AndroidX's ConstraintLayout: the platform RelativeLayout places children against each other.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Extends RelativeLayout, so constraint layout attributes are ignored, unlike ConstraintLayout,
 * which places children by them.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
