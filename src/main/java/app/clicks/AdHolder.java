package app.clicks;

import p1.C0_2;

/**
 * Holds a reference to the ad state.
 */
public final class AdHolder {

    public final C0_2 ad;

    /**
     * Creates a new AdHolder instance.
     * @param ad Ad state to hold.
     */
    public AdHolder(C0_2 ad) {
        this.ad = ad;
    }

}
