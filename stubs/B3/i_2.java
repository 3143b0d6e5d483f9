// Stand-in for Kotlin's Sequence.asIterable: the split ranges as an Iterable.
package B3;

import java.util.Iterator;

public final class i_2 implements Iterable<z3.c> {
    public final C3.c sequence;

    public i_2(C3.c sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<z3.c> iterator() {
        return sequence.iterator();
    }
}
