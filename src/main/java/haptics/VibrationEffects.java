/*
 * VibrationEffect exists only from API level 26, so this method must only run on devices at that
 * level or above.
 */
package haptics;

import android.os.VibrationEffect;

/* The short buzz of a scan: 60 ms at the default strength, as the pre-26 path. */
public final class VibrationEffects {
    public static VibrationEffect create() {
        return VibrationEffect.createOneShot(60L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
