/*
 * Handles the completion of one queued barcode send. It receives a success flag and a message,
 * reloads the persisted queue, finds the entry with the same scanId and records the outcome there.
 * On success it marks the entry delivered, saves, refreshes the count listener and schedules the
 * next send 40 ms later. On failure it marks the entry failed with the message, saves, clears the
 * queue's flushing flag, refreshes the count and reports the attempt and pending count, so a flush
 * stops at the first failure.
 */
package app.clicks;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeliveryCallback extends Lambda implements Function2 {
    public final OfflineScanQueue owner;
    public final Function2 callback;
    public final int attempt;
    public final QueuedBarcode entry;

    public DeliveryCallback(OfflineScanQueue offlineScanQueue, Function2 resultCallback, int attempt, QueuedBarcode queuedBarcode) {
        super(2);
        this.owner = offlineScanQueue;
        this.callback = resultCallback;
        this.attempt = attempt;
        this.entry = queuedBarcode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive untyped through Function2: first the Boolean success flag, then the
        // message, which must not be null.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String msg = (String) obj2;
        Intrinsics.checkNotNullParameter(msg, "msg");
        OfflineScanQueue offlineScanQueue = this.owner;
        // The queue is reloaded and matched by scanId rather than by identity, because the change
        // must land in the list that is saved next.
        ArrayList queue = offlineScanQueue.loadQueue();
        Iterator it = queue.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((QueuedBarcode) obj).scanId, this.entry.scanId)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        QueuedBarcode queuedBarcode = (QueuedBarcode) obj;
        Handler handler = offlineScanQueue.mainHandler;
        Function2 resultCallback = this.callback;
        int i = this.attempt;
        if (booleanValue) {
            // If the entry is no longer stored, nothing is marked, but the queue is still saved
            // and the flush goes on.
            if (queuedBarcode != null) {
                queuedBarcode.status = ScanStatus.DELIVERED;
            }
            if (queuedBarcode != null) {
                queuedBarcode.deliveredAt = System.currentTimeMillis();
            }
            offlineScanQueue.saveQueue(queue);
            handler.post(new CountUpdater(offlineScanQueue, 1));
            // Posted after the count update on the same handler, so the listener sees the new
            // count before the next send starts; the next send uses this attempt plus one.
            handler.postDelayed(new DelayedCallback(offlineScanQueue, i, resultCallback, 0), 40L);
        } else {
            if (queuedBarcode != null) {
                queuedBarcode.status = ScanStatus.FAILED;
            }
            if (queuedBarcode != null) {
                queuedBarcode.lastError = msg;
            }
            offlineScanQueue.saveQueue(queue);
            // Clearing the flag ends this flush so a later one can start. The success branch
            // leaves it set because the chain goes on.
            offlineScanQueue.flushing = false;
            handler.post(new CountUpdater(offlineScanQueue, 2));
            // The caller's callback is optional. When present it receives the attempt that failed
            // and the count still pending.
            if (resultCallback != null) {
                resultCallback.invoke(Integer.valueOf(i), offlineScanQueue.pendingCount());
            }
        }
        return Unit.INSTANCE;
    }
}
