// Stand-in for kotlinx.coroutines' JobSupport: a job and its state.
package kotlinx.coroutines;

public abstract class JobSupport {
    public volatile Object state;

    /**
     * Returns the field as it stands, while kotlinx.coroutines' getter first performs any pending
     * operation descriptor found there.
     */
    public final Object getState$kotlinx_coroutines_core() {
        return state;
    }
}
