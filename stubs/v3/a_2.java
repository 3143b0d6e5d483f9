// Stand-in for Kotlin's Function0.
package v3;

public interface a_2 {
    Object a();
}
