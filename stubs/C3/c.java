// Stand-in for Kotlin's DelimitedRangesSequence: the index ranges of a text between its delimiters.
package C3;

import java.util.ArrayList;
import java.util.Iterator;

public final class c {
    public final String input;
    public final String[] delimiters;
    public final boolean ignoreCase;
    public final int limit;

    public c(CharSequence input, String[] delimiters, boolean ignoreCase, int limit) {
        this.input = input.toString();
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
        this.limit = limit;
    }

    public Iterator<z3.c> iterator() {
        ArrayList<z3.c> ranges = new ArrayList<>();
        int n = input.length(), start = 0, search = 0;
        while (true) {
            int at = -1, len = 0;
            if ((limit <= 0 || ranges.size() + 1 < limit) && search <= n) {
                for (int i = search; i <= n && at < 0; i++) {
                    for (String d : delimiters) {
                        if (input.regionMatches(ignoreCase, i, d, 0, d.length())) {
                            at = i;
                            len = d.length();
                            break;
                        }
                    }
                }
            }
            if (at < 0) {
                ranges.add(new z3.c(start, n - 1));
                return ranges.iterator();
            }
            ranges.add(new z3.c(start, at - 1));
            start = at + len;
            search = start + (len == 0 ? 1 : 0);
        }
    }
}
