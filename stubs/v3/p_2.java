// Stand-in for Kotlin's Function2.
package v3;

public interface p_2 {
    Object f(Object p1, Object p2);
}
