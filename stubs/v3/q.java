// Stand-in for Kotlin's Function3, whose result is Unit.
package v3;

public interface q {
    void e(Object p1, Object p2, Object p3);
}
