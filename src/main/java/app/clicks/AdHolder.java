package app.clicks;

import ads.AdManager;

/**
 * Holds a reference to the ad state.
 */
public final class AdHolder {

    public final AdManager ad;

    /**
     * Creates a new AdHolder instance.
     * @param ad Ad state to hold.
     */
    public AdHolder(AdManager ad) {
        this.ad = ad;
    }

}
