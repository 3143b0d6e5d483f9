// Stand-in for AdMob's AdError: made from a code, a message and the domain it comes from; only the message is read.
package com.google.android.gms.ads;

public class AdError {
    final String message;

    /**
     * Keeps only the message; the code and domain are dropped.
     */
    public AdError(int code, String message, String domain) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
