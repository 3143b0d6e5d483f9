// Stand-in for Kotlin's MapsKt.mapCapacity: a hash table capacity that holds the given size.
package l3;

public final class r_2 {
    public static int a(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < 1 << 30) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }
}
