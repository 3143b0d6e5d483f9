// Stand-in for Kotlin's StringsKt (JVM part): isBlank, startsWith, endsWith, equals, replace.
package C3;

public final class m_2 {
    public static boolean g(CharSequence s) {
        return e_2.C(s).length() == 0;
    }

    public static boolean k(String s, String prefix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean e(String s, String suffix) {
        return s.endsWith(suffix);
    }

    public static boolean f(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static String i(String s, String oldValue, String newValue) {
        return s.replace(oldValue, newValue);
    }
}
