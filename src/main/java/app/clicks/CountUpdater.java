/*
 * Reads the owning queue's pending count and hands it to the queue's listener. It is posted to the
 * queue's main handler after queue changes, so the listener runs on that handler's thread. Kind 0,
 * 1 and any other value all take the same path, so the kind only tags the call site that posted
 * the task.
 */
package app.clicks;

import kotlin.jvm.internal.Intrinsics;

public final class CountUpdater implements Runnable {
    public final OfflineScanQueue owner;

    public CountUpdater(OfflineScanQueue offlineScanQueue, int kind) {
        this.kind = kind;
        this.owner = offlineScanQueue;
    }

    /**
     * Selects the switch branch in run. DeliveryCallback passes 1 after a successful delivery and
     * 2 after a failure.
     */
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            OfflineScanQueue offlineScanQueue = this.owner;
            Intrinsics.checkNotNullParameter(offlineScanQueue, "this$0");
            // The count is read when the task runs, not when it is posted, so the listener sees
            // the queue as it was saved just before the post.
            Integer pendingCount = offlineScanQueue.pendingCount();
            offlineScanQueue.listener.invoke(pendingCount);
            break;
            case 1:
            OfflineScanQueue offlineScanQueue2 = this.owner;
            Intrinsics.checkNotNullParameter(offlineScanQueue2, "this$0");
            Integer pendingCount2 = offlineScanQueue2.pendingCount();
            offlineScanQueue2.listener.invoke(pendingCount2);
            break;
            default:
            OfflineScanQueue offlineScanQueue3 = this.owner;
            Intrinsics.checkNotNullParameter(offlineScanQueue3, "this$0");
            Integer pendingCount3 = offlineScanQueue3.pendingCount();
            offlineScanQueue3.listener.invoke(pendingCount3);
            break;
        }
    }
}
