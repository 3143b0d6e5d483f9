// Stand-in for Kotlin's CollectionsKt.listOf(vararg).
package l3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class h_2 {
    @SafeVarargs
    public static <T> List<T> c(T... items) {
        return items.length > 0 ? Arrays.asList(items) : Collections.emptyList();
    }
}
