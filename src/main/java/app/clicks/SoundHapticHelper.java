/*
 * Gives scan feedback through sound, vibration and a short fade. The constructor finds the device
 * vibrator and prepares two SoundPool samples and a ToneGenerator. SoundLoadListener sets loaded
 * once a sample finishes loading. The play methods use a sample when loaded is set and its id is
 * non-zero, and otherwise fall back to a generated tone. release frees both audio objects, after
 * which nothing plays; each failure is caught and printed, not thrown.
 */
package app.clicks;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.oblaria.pro.R;

import haptics.VibrationEffects;

public final class SoundHapticHelper {
    /**
     * Set by SoundLoadListener after the first sample loads successfully. The one flag stands for
     * both samples.
     */
    public boolean loaded;
    /**
     * Null when the device offers no vibrator service, in which case vibrate does nothing.
     */
    public final Vibrator vibrator;
    public SoundPool soundPool;
    public int tapSoundId;
    public int confirmSoundId;
    public ToneGenerator toneGenerator;

    public SoundHapticHelper(Context context) {
        VibratorManager vibratorManager;
        // API 31 and later reach the default vibrator through VibratorManager; older versions use
        // the VIBRATOR_SERVICE system service.
        if (Build.VERSION.SDK_INT >= 31) {
            Object systemService = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibratorManager = systemService instanceof VibratorManager ? (VibratorManager) systemService : null;
            this.vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
        } else {
            Object systemService2 = context.getSystemService(Context.VIBRATOR_SERVICE);
            this.vibrator = systemService2 instanceof Vibrator ? (Vibrator) systemService2 : null;
        }
        try {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            SoundPool newSoundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(audioAttributes).build();
            this.soundPool = newSoundPool;
            // Each load returns a sample id, and 0 is kept when the pool is null. The play methods
            // treat 0 as not available.
            this.tapSoundId = newSoundPool != null ? newSoundPool.load(context, R.raw.tap, 1) : 0;
            SoundPool soundPool = this.soundPool;
            this.confirmSoundId = soundPool != null ? soundPool.load(context, R.raw.confirm, 1) : 0;
            SoundPool soundPool2 = this.soundPool;
            if (soundPool2 != null) {
                soundPool2.setOnLoadCompleteListener(new SoundLoadListener(this));
            }
        } catch (Exception e) {
            Log.e("SoundHapticHelper", "Failed to init SoundPool: " + e.getMessage());
        }
        try {
            // Fallback tone source on the music stream at volume 85 of 100. If creation throws,
            // the field stays null and no tone plays.
            this.toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 85);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void flashView(View view) {
        view.setAlpha(1.0f);
        // The view ends fully transparent after 160 ms and is not faded back in here.
        view.animate().alpha(0.0f).setDuration(160L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    public final void playSuccessFeedback() {
        try {
            // Plays the confirm sample at full volume with no loop and normal rate when it is
            // ready. Otherwise it plays a 120 ms acknowledgement tone.
            if (this.loaded && this.confirmSoundId != 0) {
                SoundPool soundPool = this.soundPool;
                if (soundPool != null) {
                    soundPool.play(this.confirmSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                }
                return;
            }
            ToneGenerator toneGenerator = this.toneGenerator;
            if (toneGenerator != null) {
                toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 120);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playErrorFeedback() {
        try {
            // Makes the same choice as playSuccessFeedback, but with the tap sample or an 80 ms
            // beep.
            if (this.loaded && this.tapSoundId != 0) {
                SoundPool soundPool = this.soundPool;
                if (soundPool != null) {
                    soundPool.play(this.tapSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
                    return;
                }
                return;
            }
            ToneGenerator toneGenerator = this.toneGenerator;
            if (toneGenerator != null) {
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 80);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After any exception, the beep is tried once more on its own.
            try {
                ToneGenerator toneGenerator3 = this.toneGenerator;
                if (toneGenerator3 != null) {
                    toneGenerator3.startTone(ToneGenerator.TONE_PROP_BEEP, 80);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public final void release() {
        try {
            SoundPool soundPool = this.soundPool;
            if (soundPool != null) {
                soundPool.release();
            }
            // Fields are set to null so that later play calls skip both audio paths. A second
            // release finds nulls and does nothing.
            this.soundPool = null;
            ToneGenerator toneGenerator = this.toneGenerator;
            if (toneGenerator != null) {
                toneGenerator.release();
            }
            this.toneGenerator = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void vibrate() {
        int i;
        try {
            i = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Vibrator vibrator = this.vibrator;
        try {
            // Below API 26 the plain 60 ms vibrate call is used. From API 26 on, the effect comes
            // from VibrationEffects.create().
            if (i < 26) {
                if (vibrator != null) {
                    vibrator.vibrate(60L);
                }
            } else {
                if (vibrator == null) {
                    return;
                }
                vibrator.vibrate(VibrationEffects.create());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
