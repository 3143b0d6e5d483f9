// Stand-in for Play services' Task: the result of a job that finishes later, and the listeners queued on it.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Offers only listener registration, with no getResult, isComplete or isSuccessful, which Task
 * has.
 */
public class Task {
    final ArrayDeque<Runnable> listeners = new ArrayDeque<>();
    boolean done;
    Object result;
    Exception failure;

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return queue(() -> {
            if (failure == null) executor.execute(() -> listener.onSuccess(result));
        });
    }

    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return queue(() -> {
            if (failure != null) executor.execute(() -> listener.onFailure(failure));
        });
    }

    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return queue(() -> executor.execute(() -> listener.onComplete(this)));
    }

    synchronized Task queue(Runnable listener) {
        listeners.add(listener);
        flush();
        return this;
    }

    /** Runs the queued listeners once the task is done, each once. */
    synchronized void flush() {
        if (!done) return;
        for (Runnable listener = listeners.poll(); listener != null; listener = listeners.poll()) {
            listener.run();
        }
    }
}
