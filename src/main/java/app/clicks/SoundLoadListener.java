/*
 * Marks the owning SoundHapticHelper as ready when SoundPool reports a finished load. Status 0 is
 * success; a failed load leaves loaded unchanged and is not logged.
 */
package app.clicks;

import android.media.SoundPool;
import android.util.Log;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundHapticHelper owner;

    public SoundLoadListener(SoundHapticHelper soundHapticHelper) {
        this.owner = soundHapticHelper;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundHapticHelper soundHapticHelper = this.owner;
        if (status == 0) {
            soundHapticHelper.loaded = true;
            Log.d("SoundHapticHelper", "Sample " + sampleId + " loaded successfully");
        }
    }
}
