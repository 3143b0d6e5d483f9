// Stand-in for Kotlin's StringsKt.toIntOrNull.
package C3;

public final class l_2 {
    public static Integer d(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
