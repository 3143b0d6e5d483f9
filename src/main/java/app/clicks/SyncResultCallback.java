/*
 * Tallies successes for one batch sync. Every callback in the batch shares the same IntRef, and
 * only true results increment it, so 5 sends with 3 successes leave element at 3.
 */
package app.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/* Counts successful syncs in a batch send */
public final class SyncResultCallback extends Lambda implements Function2 {

    public final Ref.IntRef counter;

    public SyncResultCallback(Ref.IntRef ref) {
        super(2);
        this.counter = ref;
    }

    @Override
    public final Object invoke(Object success, Object message) {
        boolean isSuccess = ((Boolean) success).booleanValue();
        String str = (String) message;
        // The message is ignored but must still be non-null.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
        if (isSuccess) {
            this.counter.element++;
        }
        return Unit.INSTANCE;
    }
}
