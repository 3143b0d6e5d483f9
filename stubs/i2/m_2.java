// Stand-in for Play services' task listener queue.
package i2;

import java.util.ArrayDeque;

public final class m_2 {
    final ArrayDeque<n_2> queue = new ArrayDeque<>();

    public synchronized void f(n_2 listener) {
        queue.add(listener);
    }

    synchronized n_2 a() {
        return queue.poll();
    }
}
