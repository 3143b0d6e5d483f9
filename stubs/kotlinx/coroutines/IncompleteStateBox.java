// Stand-in for kotlinx.coroutines' IncompleteStateBox: a result boxed with its incomplete state.
package kotlinx.coroutines;

public final class IncompleteStateBox {
    public final Incomplete state;

    public IncompleteStateBox(Incomplete state) {
        this.state = state;
    }
}
