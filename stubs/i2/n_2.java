// Stand-in for Play services' queued task listener: a success, failure or complete listener and its executor.
package i2;

import java.util.concurrent.Executor;

public final class n_2 {
    final Executor executor;
    final Object listener;

    public n_2(Executor executor, Object listener) {
        this.executor = executor;
        this.listener = listener;
    }

    final void a(p_2 task) {
        if (listener instanceof e) {
            executor.execute(() -> ((e) listener).onComplete(task));
        } else if (listener instanceof g && task.failure == null) {
            executor.execute(() -> ((g) listener).onSuccess(task.result));
        } else if (listener instanceof f && task.failure != null) {
            executor.execute(() -> ((f) listener).onFailure(task.failure));
        }
    }
}
