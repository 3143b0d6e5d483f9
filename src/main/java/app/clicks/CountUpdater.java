package app.clicks;

/**
 * Pushes the current pending count to the queue's listener. All kind values do the same thing.
 */
public final class CountUpdater implements Runnable {
    public final OfflineScanQueue owner;

    public CountUpdater(OfflineScanQueue offlineScanQueue, int i) {
        this.kind = i;
        this.owner = offlineScanQueue;
    }

    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            OfflineScanQueue offlineScanQueue = this.owner;
            w3.f.e("this$0", offlineScanQueue);
            // Runs after saveQueue has been called, so the count reflects the status just
            // recorded.
            Integer pendingCount = offlineScanQueue.pendingCount();
            offlineScanQueue.listener.g(pendingCount);
            break;
            case 1:
            OfflineScanQueue offlineScanQueue2 = this.owner;
            w3.f.e("this$0", offlineScanQueue2);
            Integer pendingCount2 = offlineScanQueue2.pendingCount();
            offlineScanQueue2.listener.g(pendingCount2);
            break;
            default:
            OfflineScanQueue offlineScanQueue3 = this.owner;
            w3.f.e("this$0", offlineScanQueue3);
            Integer pendingCount3 = offlineScanQueue3.pendingCount();
            offlineScanQueue3.listener.g(pendingCount3);
            break;
        }
    }
}
