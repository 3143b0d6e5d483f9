/*
 * Resumes scanning as a zero-argument Kotlin function: it keeps the main activity and, when
 * invoked, clears the analyzer's pause flag and returns Unit.
 */
package billing;

import app.clicks.BarcodeAnalyzer;

import com.oblaria.pro.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Runs when the rewarded ad closes, rewarded or not: scanning resumes. */
public final class AdDismissAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public AdDismissAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The analyzer is read when invoked, not at construction; a null one leaves nothing to
        // resume.
        BarcodeAnalyzer analyzer = activity.analyzer;
        // A scan over the limit shows the limit dialog again.
        if (analyzer != null) analyzer.paused = false;
        return Unit.INSTANCE;
    }
}
