// Stand-in for the Kotlin runtime's Ref.IntRef: an int a lambda can change.
package w3;

public final class i_2 {
    public int k;
}
