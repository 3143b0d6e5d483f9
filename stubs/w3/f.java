// Stand-in for the Kotlin runtime's Intrinsics: equality and null checks.
package w3;

public final class f {
    public static boolean a(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void b(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void d(String expression, Object value) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void e(String name, Object value) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static void h(String name) {
        throw new RuntimeException("lateinit property " + name + " has not been initialized");
    }
}
