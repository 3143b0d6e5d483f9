package com.google.ads.mediation;

import ads.AdManager;

import com.google.android.gms.internal.ads.fc;

/* The interstitial's full-screen callback: once it is closed, or fails to show, the next one loads. */
public final class d_2 extends i1.q {
    public final AdManager adManager;

    public d_2(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void a() {
        adManager.f_2 = null;
        adManager.loadInterstitial();
    }

    @Override
    public final void c(fc adError) {
        a();
    }
}
