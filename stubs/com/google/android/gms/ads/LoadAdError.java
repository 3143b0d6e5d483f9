// Stand-in for AdMob's LoadAdError: o its message.
package i1;

public final class i_2 {
    public String o;
}
