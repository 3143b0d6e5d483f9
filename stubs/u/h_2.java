// Stand-in for AndroidX's CallbackToFutureAdapter.Completer: b set, c setCancelled, d setException.
package u;

public interface h_2 {
    void b(Object value);

    void c();

    void d(Throwable error);
}
