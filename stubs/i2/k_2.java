// Stand-in for Play services' TaskExecutors.
package i2;

public final class k_2 {
    public static final Q0.b_2 a = new Q0.b_2();
}
