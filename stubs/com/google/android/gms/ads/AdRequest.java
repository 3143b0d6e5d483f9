// Stand-in for AdMob's AdRequest: the stand-in service needs nothing in it.
package com.google.android.gms.ads;

/**
 * Has no Builder and carries no settings.
 */
public final class AdRequest {
}
