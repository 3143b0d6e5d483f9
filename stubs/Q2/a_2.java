// Stand-in for Guava's ListenableFuture: a future already done, holding its value.
package Q2;

import java.util.concurrent.Executor;

public final class a_2 {
    final Object value;

    public a_2(Object value) {
        this.value = value;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public Object get() {
        return value;
    }
}
