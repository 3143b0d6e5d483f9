// Stand-in for kotlinx.coroutines' CompletedExceptionally: the state of a failed job.
package D3;

public class j_2 {
    public final Throwable a;

    public j_2(Throwable a) {
        this.a = a;
    }
}
