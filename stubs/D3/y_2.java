// Stand-in for kotlinx.coroutines' JobSupport: a job and its state.
package D3;

public abstract class y_2 implements x_2 {
    public volatile Object state;

    public final Object o() {
        return state;
    }
}
