package billing;

import app.clicks.BarcodeAnalyzer;

import com.oblaria.pro.MainActivity;

/* Runs when the rewarded ad closes, rewarded or not: scanning resumes. */
public final class AdDismissAction extends w3.g implements v3.a_2 {
    public final MainActivity activity;

    public AdDismissAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object a() {
        BarcodeAnalyzer analyzer = activity.analyzer;
        // A scan over the limit shows the limit dialog again.
        if (analyzer != null) analyzer.paused = false;
        return k3.g.c;
    }
}
