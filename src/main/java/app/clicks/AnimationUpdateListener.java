/*
 * Feeds each frame of a ValueAnimator into the viewfinder overlay: for kind 1 the animated Float
 * becomes the framing scale, the framing rect is recomputed from it and the overlay is redrawn;
 * other kinds do nothing.
 */
package app.clicks;

import android.animation.ValueAnimator;

import com.oblaria.pro.ViewfinderOverlay;

import kotlin.jvm.internal.Intrinsics;

/* Applies an animation's value to a view.
   Variants: the scan pulse (the overlay's framing scale) */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ViewfinderOverlay overlay;

    public AnimationUpdateListener(ViewfinderOverlay overlay, int kind) {
        this.kind = kind;
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(animation, "animation");
                // The animator must produce Float values, or this cast throws.
                overlay.framingScale = ((Float) animation.getAnimatedValue()).floatValue();
                // Recomputed before invalidate so that the redraw uses the new scale.
                overlay.updateFramingRect();
                overlay.invalidate();
                return;
        }
    }
}
