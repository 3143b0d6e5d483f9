// Stand-in for Kotlin's Unit.
package k3;

public final class g {
    public static final g c = new g();

    private g() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
