/*
 * Adapts four MainActivity reactions to one single-argument Kotlin function, and the kind given to
 * the constructor fixes which branch every invoke call runs. Branches 0, 1 and the bonus branch
 * cast the argument to Number, and branch 2 casts it to Boolean, so an argument of the wrong type
 * fails with a ClassCastException. Each branch reads activity fields such as binding and prefs
 * directly, so those must be set before the callback fires. The bonus branch rewrites the same
 * daily quota keys that PairingResultCallback reads and updates.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.widget.Toast;

import databinding.MainBinding;

import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One int or boolean callback, chosen by kind: 0 shows the seconds left of a duplicate's lockout,
 * 1 updates the counter, 2 sets ad visibility, and any other value grants bonus scans.
 */
public final class MainActivityIntCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction; any value other than 0, 1 or 2, negatives included, selects the bonus
     * branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityIntCallback(MainActivity activity, int kind) {
        // super(1) gives the Kotlin Lambda base its arity, matching Function1.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        MainActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int intValue = ((Number) p).intValue();
                    MainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // throwUninitializedPropertyAccessException always throws, so throw null
                        // is never reached; it only ends the branch for Java's flow rules.
                        throw null;
                    }
                    // The int fills the placeholder of the local_queued_scans format resource, and
                    // the light_red colour set next marks the line as a warning.
                    String queued = activity.getString(R.string.local_queued_scans, Integer.valueOf(intValue));
                    binding.statusText.setText(queued);
                    MainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.statusText.setTextColor(activity.getColor(R.color.light_red));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int intValue = ((Number) p).intValue();
                    activity.updateScanCounter(intValue);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    boolean booleanValue = (Boolean) p;
                    activity.setAdVisible(booleanValue);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int minutes = ((Number) p).intValue();
                    // A non-positive grant falls back to 30, so p = 0 or p = -5 grants 30 bonus
                    // scans, while p = 10 grants 10.
                    if (minutes <= 0) minutes = 30;
                    // todayDateKey is static; this call only throws NullPointerException early if
                    // activity is null.
                    activity.getClass();
                    String todayKey = MainActivity.todayDateKey();
                    SharedPreferences prefs = activity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    String string = prefs.getString("cloud_quota_date", "");
                    int count;
                    // A count or bonus stored under another date is read as 0, so the quota starts
                    // over on the first write of a new day.
                    if (Intrinsics.areEqual(string, todayKey)) {
                        SharedPreferences prefs2 = activity.prefs;
                        if (prefs2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        count = prefs2.getInt("cloud_quota_count", 0);
                    } else {
                        count = 0;
                    }
                    int bonus;
                    if (Intrinsics.areEqual(string, todayKey)) {
                        SharedPreferences prefs2 = activity.prefs;
                        if (prefs2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        bonus = prefs2.getInt("cloud_bonus_scans", 0);
                    } else {
                        bonus = 0;
                    }
                    SharedPreferences sharedPreferences = activity.prefs;
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Date, count and bonus go into one editor so that all three always describe
                    // the same day. Count is kept and only the bonus grows: if yesterday's values
                    // were stored and the grant is 30, today's write is count 0 and bonus 0 + 30 =
                    // 30. apply() commits in memory at once and writes to disk later.
                    sharedPreferences.edit().putString("cloud_quota_date", todayKey).putInt("cloud_quota_count", count).putInt("cloud_bonus_scans", bonus + minutes).apply();
                    Toast.makeText(activity, "🎉 +" + minutes + " Bonus Scans Unlocked!", Toast.LENGTH_LONG).show();
                    BarcodeAnalyzer analyzer = activity.analyzer;
                    // Scanning resumes only if an analyzer exists; a null analyzer is skipped
                    // without error.
                    if (analyzer != null) analyzer.paused = false;
                    MainBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.statusText.setText("Unlocked +" + minutes + " Scans! Ready to scan.");
                    MainBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The success colour replaces the light_red that branch 0 may have set
                    // earlier.
                    binding2.statusText.setTextColor(activity.getColor(R.color.text_success));
                    return Unit.INSTANCE;
                }
        }
    }
}
