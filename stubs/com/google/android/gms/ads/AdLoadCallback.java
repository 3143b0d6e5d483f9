// Stand-in for AdMob's AdLoadCallback: d gets the loaded ad, b the load error.
package C1;

public abstract class b_2 {
    public void d(Object ad) {
    }

    public void b(i1.i_2 error) {
    }
}
