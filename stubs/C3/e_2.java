// Stand-in for Kotlin's StringsKt: trim, trimEnd, take, contains, split.
package C3;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    static boolean w(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static CharSequence C(CharSequence s) {
        int i = 0, j = s.length();
        while (i < j && w(s.charAt(i))) i++;
        while (j > i && w(s.charAt(j - 1))) j--;
        return s.subSequence(i, j);
    }

    public static String D(String s, char c) {
        int j = s.length();
        while (j > 0 && s.charAt(j - 1) == c) j--;
        return s.substring(0, j);
    }

    public static String B(int n, String s) {
        if (n < 0) throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        return s.substring(0, Math.min(n, s.length()));
    }

    public static boolean l(CharSequence s, CharSequence other, boolean ignoreCase) {
        String a = s.toString(), b = other.toString();
        for (int i = 0; i <= a.length() - b.length(); i++) {
            if (a.regionMatches(ignoreCase, i, b, 0, b.length())) return true;
        }
        return false;
    }

    public static c t(CharSequence s, String[] delimiters, boolean ignoreCase, int limit) {
        return new c(s, delimiters, ignoreCase, limit);
    }

    public static String z(CharSequence s, z3.c range) {
        return s.subSequence(range.a, range.b + 1).toString();
    }

    public static List<String> x(int limit, CharSequence s, String delimiter, boolean ignoreCase) {
        ArrayList<String> parts = new ArrayList<>();
        for (z3.c range : new B3.i_2(t(s, new String[]{delimiter}, ignoreCase, limit))) {
            parts.add(z(s, range));
        }
        return parts;
    }
}
