// Stand-in for Play services' TaskCompletionSource: completes its task with a result or a failure.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    final Task task = new Task();

    public Task getTask() {
        return task;
    }

    /**
     * A second completion overwrites the first, where TaskCompletionSource throws.
     */
    public void setResult(Object result) {
        synchronized (task) {
            task.result = result;
            task.done = true;
            task.flush();
        }
    }

    public void setException(Exception failure) {
        synchronized (task) {
            task.failure = failure;
            task.done = true;
            task.flush();
        }
    }
}
