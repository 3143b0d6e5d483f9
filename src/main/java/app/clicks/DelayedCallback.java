/*
 * Runnable with two uses chosen by kind. Kind 0 continues an offline queue flush by asking the
 * queue to send its next entry. Any other kind passes arg and payload to d on the object held in
 * the target's m field.
 */
package app.clicks;

import com.google.android.gms.internal.ads.Zo;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedCallback implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Counter for kind 0, or the first argument to d for other kinds.
     */
    public final int arg;
    public final Object payload;

    public DelayedCallback(Object target, int arg, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OfflineScanQueue queue = (OfflineScanQueue) this.target;
                Intrinsics.checkNotNullParameter(queue, "this$0");
                Function2 callback = (Function2) this.payload;
                // Advances the counter by one before the next send, so a task built with arg 3
                // calls sendNext(4, callback).
                queue.sendNext(this.arg + 1, callback);
                return;
            default:
                n0.b_2 receiver = (n0.b_2) ((Zo) this.target).m;
                receiver.d(this.arg, (Serializable) this.payload);
        }
    }
}
