// Stand-in for Kotlin's MutableList.removeAll(predicate).
package l3;

import java.util.Iterator;
import java.util.List;

public final class m_2 {
    public static boolean f(List<?> list, v3.l_2 predicate) {
        boolean removed = false;
        for (Iterator<?> it = list.iterator(); it.hasNext(); ) {
            if ((Boolean) predicate.g(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
