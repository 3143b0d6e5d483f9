/*
 * Drives pinch zoom and tap on the camera preview: every event goes to the activity's scale
 * detector first, and a gesture that never had a second finger ends in a click on the view.
 */
package app.clicks;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.oblaria.pro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/* Handles touches on a view.
   Variants: camera preview (pinch zoom, tap) */
public final class CameraTouchListener implements View.OnTouchListener {
    public final int kind;
    public final MainActivity activity;
    /** Set once a second finger comes down, so that the gesture ends as a pinch, not a tap. */
    public boolean pinched;

    public CameraTouchListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The detector must be set before the first touch; otherwise this throws.
                ScaleGestureDetector scaleDetector = activity.scaleDetector;
                if (scaleDetector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scaleDetector");
                    throw null;
                }
                scaleDetector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    // Reset at the start of every gesture so that an earlier pinch does not
                    // suppress this tap.
                    pinched = false;
                } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    pinched = true;
                } else if (action == MotionEvent.ACTION_UP && !pinched) {
                    // A one-finger touch is a tap: the preview's click listener gets it.
                    view.performClick();
                }
                // Consuming every event keeps the gesture's later events coming to this listener
                // and stops the view's own click handling, which is why the click is performed by
                // hand.
                return true;
        }
        return false;
    }
}
