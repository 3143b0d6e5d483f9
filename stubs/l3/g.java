// Stand-in for Kotlin's CollectionsKt.toMutableList.
package l3;

import java.util.ArrayList;
import java.util.Collection;

public final class g {
    public static <T> ArrayList<T> j(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }
}
