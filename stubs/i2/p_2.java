// Stand-in for Play services' task implementation: its result or failure, and the listeners queued on it.
package i2;

import java.util.concurrent.Executor;

public final class p_2 extends i_2 {
    public final m_2 b = new m_2();
    volatile boolean done;
    Object result;
    Exception failure;

    public p_2 b(Executor executor, g listener) {
        b.f(new n_2(executor, listener));
        l();
        return this;
    }

    public p_2 a(Executor executor, f listener) {
        b.f(new n_2(executor, listener));
        l();
        return this;
    }

    public void c(Object result) {
        this.result = result;
        done = true;
        l();
    }

    public void d(Exception failure) {
        this.failure = failure;
        done = true;
        l();
    }

    /** Runs the queued listeners once the task is done; later ones wait for the next call. */
    public void l() {
        if (!done) return;
        for (n_2 listener = b.a(); listener != null; listener = b.a()) {
            listener.a(this);
        }
    }
}
