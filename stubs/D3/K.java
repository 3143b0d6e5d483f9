// Stand-in for kotlinx.coroutines' IncompleteStateBox: a result boxed with its incomplete state.
package D3;

public final class K {
    public final J_2 a;

    public K(J_2 a) {
        this.a = a;
    }
}
