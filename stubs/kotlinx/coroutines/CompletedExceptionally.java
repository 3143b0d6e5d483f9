// Stand-in for kotlinx.coroutines' CompletedExceptionally: the state of a failed job.
package kotlinx.coroutines;

/**
 * Lacks the handled flag that kotlinx.coroutines keeps beside the cause.
 */
public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
