// Stand-in for the string joins Kotlin's compiler emits for string templates.
package D3;

public final class h0_2 {
    public static String l(String prefix, String suffix, int n) {
        return prefix + n + suffix;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    public static String o(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String x(String a, String b) {
        return a + b;
    }
}
