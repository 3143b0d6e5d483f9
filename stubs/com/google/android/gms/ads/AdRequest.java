// Stand-in for AdMob's AdRequest: the stand-in service needs nothing in it.
package i1;

public final class AdRequest {
}
