// Stand-in for Kotlin's CollectionsKt.collectionSizeOrDefault (default 10).
package l3;

import java.util.Collection;

public final class i_2 {
    public static int d(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
