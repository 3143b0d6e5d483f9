// Stand-in for Kotlin's Function1.
package v3;

public interface l_2 {
    Object g(Object p1);
}
