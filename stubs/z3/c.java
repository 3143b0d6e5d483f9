// Stand-in for Kotlin's IntRange: first and last (inclusive) index.
package z3;

public final class c {
    public final int a;
    public final int b;

    public c(int first, int last) {
        this.a = first;
        this.b = last;
    }
}
