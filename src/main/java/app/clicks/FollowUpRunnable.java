/*
 * Runs one of two follow-up steps, each built by its own constructor, which fills only the fields
 * that step needs and leaves the rest null. Kind 2 uses the activity, while every other kind takes
 * the default branch and uses the client, handler, URL and name. Each kind must therefore come
 * from its matching constructor.
 */
package app.clicks;

import com.oblaria.pro.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 2: a real-time send failed, so the scan goes into the offline queue and the counter shows
 * it. Kind 3: a desktop answered discovery, so the client pings it and connects.
 */
public final class FollowUpRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final NetworkClient client;
    public final LanDiscoveryHandler handler;
    /** The barcode (kind 2) or the desktop's URL (kind 3). */
    public final String value;
    /**
     * Only set for kind 2; null otherwise.
     */
    public final String format;
    /** The scan profile (kind 2) or the desktop's name (kind 3). */
    public final String name;

    public FollowUpRunnable(MainActivity activity, String code, String format, String profile, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.client = null;
        this.handler = null;
        this.value = code;
        this.format = format;
        this.name = profile;
    }

    public FollowUpRunnable(NetworkClient client, String url, LanDiscoveryHandler handler, String name, int kind) {
        this.kind = kind;
        this.activity = null;
        this.client = client;
        this.handler = handler;
        this.value = url;
        this.format = null;
        this.name = name;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                OfflineScanQueue queue = activity.offlineQueue;
                // The queue must be initialised before any send can fail; otherwise this throws.
                if (queue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                    throw null;
                }
                queue.enqueue(value, format, name);
                // The counter is refreshed from the queue's own pending count after the enqueue,
                // so it includes this scan.
                activity.updateScanCounter(queue.pendingCount());
                return;
            default:
                // The room is passed as an empty string; the forwarder is given the handler, URL
                // and name.
                client.pingAndConnect(value, "", new RelayPairingForwarder(handler, value, name));
        }
    }
}
