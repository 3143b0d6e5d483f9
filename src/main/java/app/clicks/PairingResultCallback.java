/*
 * Receives the result of an operation tied to one scanned code, format and profile, as a success
 * flag and an error text. On success it charges one unit against today's stored quota and keeps
 * the bonus as it is. On failure it builds a FollowUpRunnable that carries the scan's details.
 * Either way the chosen runnable goes through runOnUiThread, so this callback can be invoked from
 * any thread.
 */
package app.clicks;

import android.content.SharedPreferences;

import com.oblaria.pro.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairingResultCallback extends Lambda implements Function2 {
    public final MainActivity activity;
    public final String code;
    public final String format;
    /**
     * Code, format and profile are used only to build the follow-up runnable when the operation
     * fails.
     */
    public final String profile;

    public PairingResultCallback(MainActivity activity, String code, String format, String profile) {
        super(2);
        this.activity = activity;
        this.code = code;
        this.format = format;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean success = (Boolean) p1;
        // The error text is only null-checked here and is not otherwise used.
        Intrinsics.checkNotNullParameter((String) p2, "errorMsg");
        Runnable runnable;
        if (success) {
            this.activity.getClass();
            String todayKey = MainActivity.todayDateKey();
            SharedPreferences prefs = this.activity.prefs;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            String string = prefs.getString("cloud_quota_date", "");
            // If the stored date is not today, count and bonus both start from 0, so the first
            // success of a day stores count 1 and bonus 0.
            boolean sameDay = Intrinsics.areEqual(string, todayKey);
            int bonus = 0;
            int count;
            if (sameDay) {
                SharedPreferences prefs2 = this.activity.prefs;
                if (prefs2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                count = prefs2.getInt("cloud_quota_count", 0);
            } else {
                count = 0;
            }
            if (Intrinsics.areEqual(string, todayKey)) {
                SharedPreferences prefs3 = this.activity.prefs;
                if (prefs3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                bonus = prefs3.getInt("cloud_bonus_scans", 0);
            }
            SharedPreferences prefs4 = this.activity.prefs;
            if (prefs4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            SharedPreferences.Editor editor = prefs4.edit().putString("cloud_quota_date", todayKey);
            // Worked example: with today's date stored, count 4 and bonus 10 become count 5 and
            // bonus 10. The date is rewritten each time, so that a new day's count starts over.
            count++;
            editor.putInt("cloud_quota_count", count).putInt("cloud_bonus_scans", bonus).apply();
            runnable = new CameraStateRunnable(this.activity, 7);
        } else {
            runnable = new FollowUpRunnable(this.activity, this.code, this.format, this.profile, 2);
        }
        // runOnUiThread runs the runnable at once if the caller is already on the main thread, and
        // otherwise posts it there.
        this.activity.runOnUiThread(runnable);
        return Unit.INSTANCE;
    }
}
