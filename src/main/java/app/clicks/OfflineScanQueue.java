package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import util.IdGenerator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Offline-first scan queue manager.
 * Stores scans in SharedPreferences and sends pending ones one at a time while connected.
 */
public final class OfflineScanQueue {

    public final SharedPreferences prefs;
    public final NetworkClient networkClient;
    public final Handler mainHandler;
    /**
     * Set to true only under the queue's monitor in startFlush, and reset in sendNext once no
     * entry is left or the connection is down; while true, startFlush returns at once, so two
     * flushes never run side by side.
     */
    public boolean flushing = false;

    /**
     * @param context Application or Activity context to find SharedPreferences.
     * @param networkClient Client used to send queued scans.
     * @param listener Callback notified with the queue after it changes.
     */
    public OfflineScanQueue(Context context, NetworkClient networkClient, MainActivityIntCallback listener) {
        this.networkClient = networkClient;
        this.listener = listener;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.mainHandler = new Handler(Looper.getMainLooper());

    }

    /**
     * Both names select where saved scans live; changing either leaves scans saved under the old
     * name unread.
     */
    private static final String PREFS_NAME = "parcelgun_offline_queue_v2";
    private static final String QUEUE_KEY = "pending_scans_v2_json";

    public final Function1 listener;

    /**
     * Appends a barcode to the local offline queue as a pending scan.
     *
     * @param code Read barcode string.
     * @param format Barcode format name.
     * @param profile Scan profile name.
     */
    public synchronized void enqueue(final String code, final String format, final String profile) {
        String scanId = IdGenerator.newId();
        ArrayList<QueuedBarcode> queue = loadQueue();
        // New scans start as PENDING with zero attempts, an empty error and a delivery time of 0.
        queue.add(new QueuedBarcode(scanId, code, format, profile, System.currentTimeMillis(), ScanStatus.PENDING, 0, "", 0));
        saveQueue(queue);
        // The listener runs later on the main looper and gets the pending count of the list just saved.
        mainHandler.post(() -> listener.invoke(countPending(queue)));
        Log.i("OfflineScanQueue", "Enqueued offline scan [" + scanId + "]: " + code + ". Pending: " + countPending(queue));

    }

    /**
     * Starts sending the queued pending or failed scans, and those left sending by a send that
     * never finished, if connected and no flush is running.
     */
    public static void startFlush(OfflineScanQueue queue) {
        synchronized (queue) {
            if (queue.flushing || !queue.networkClient.isConnected()) return;
            ArrayList<QueuedBarcode> all = queue.loadQueue();
            ArrayList<QueuedBarcode> pending = new ArrayList<>();
            for (QueuedBarcode s : all) {
                if (s.status == ScanStatus.PENDING || s.status == ScanStatus.FAILED || s.status == ScanStatus.SENDING) {
                    pending.add(s);
                }
            }
            if (!pending.isEmpty()) {
                queue.flushing = true;
                Log.i("OfflineScanQueue", "Starting flush for " + pending.size() + " pending scans...");
                // The pending list only decides whether to start; sendNext reloads the queue and
                // picks the first PENDING, FAILED or SENDING entry in stored order.
                queue.sendNext(0, null);
            }
        }
    }

    /**
     * Sends the next pending, failed or unfinished scan; when none is left or the connection is
     * down, ends the flush and reports the pending count to the callback.
     */
    public final void sendNext(final int idx, @org.jetbrains.annotations.Nullable final Function2 callback) {
        ArrayList<QueuedBarcode> queue = loadQueue();
        QueuedBarcode target = null;
        for (QueuedBarcode s : queue) {
            if (s.status == ScanStatus.PENDING || s.status == ScanStatus.FAILED || s.status == ScanStatus.SENDING) {
                target = s;
                break;
            }
        }
        if (target != null && networkClient.isConnected()) {
            final QueuedBarcode targetScan = target;
            // The entry is marked SENDING and saved before the network call. Its result is saved
            // before the next sendNext, so a SENDING entry found above is one whose send never
            // finished, such as when the app was killed.
            targetScan.status = ScanStatus.SENDING;
            targetScan.attemptCount = targetScan.attemptCount + 1;
            saveQueue(queue);
            networkClient.sendScan(targetScan.scanId, targetScan.code, targetScan.format, targetScan.profile, new DeliveryCallback(this, callback, idx, targetScan));
        } else {
            flushing = false;
            mainHandler.post(() -> listener.invoke(pendingCount()));
            // The callback gets idx unchanged and the count of PENDING plus SENDING entries, which
            // leaves FAILED ones out.
            if (callback != null) callback.invoke(idx, pendingCount());
        }
    }

    /**
     * A missing key gives an empty list. An unknown or missing status loads as PENDING; a missing
     * scan_id gets a new ID. A missing code or format throws and is caught below, so entries read
     * before it are kept and the rest are dropped.
     */
    public final ArrayList<QueuedBarcode> loadQueue() {
        ArrayList<QueuedBarcode> list = new ArrayList<>();
        String json = prefs.getString(QUEUE_KEY, null);
        if (json == null) return list;
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                String statusStr = obj.optString("status", "PENDING");
                ScanStatus st;
                try {
                    st = ScanStatus.valueOf(statusStr);
                } catch (Exception e) {
                    st = ScanStatus.PENDING;
                }
                list.add(new QueuedBarcode(
                        obj.optString("scan_id", IdGenerator.newId()),
                        obj.getString("code"), 
                        obj.getString("format"),
                        obj.optString("profile", "DISPATCH"),
                        obj.optLong("ts", System.currentTimeMillis()),
                        st,
                        obj.optInt("attempts", 0),
                        obj.optString("error", ""),
                        obj.optLong("delivered_at", 0)
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public synchronized int pendingCount() {
        return countPending(loadQueue());
    }

    /**
     * Throws ArithmeticException if the count would pass Integer.MAX_VALUE instead of wrapping to
     * a negative number.
     */
    public static int countPending(ArrayList<QueuedBarcode> list) {
        int count = 0;
        for (QueuedBarcode s : list) {
            if (s.status == ScanStatus.PENDING || s.status == ScanStatus.SENDING) {
                if (++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        return count;
    }

    /**
     * Overwrites the whole stored array each time; apply() updates the in-memory preferences at
     * once, so a following loadQueue sees the new list.
     */
    public final void saveQueue(ArrayList<QueuedBarcode> list) {
        try {
            JSONArray arr = new JSONArray();
            for (QueuedBarcode s : list) {
                JSONObject obj = new JSONObject();
                obj.put("scan_id", s.scanId);
                obj.put("code", s.code);
                obj.put("format", s.format);
                obj.put("profile", s.profile);
                obj.put("ts", s.timestamp);
                obj.put("status", s.status.name());
                obj.put("attempts", s.attemptCount);
                obj.put("error", s.lastError);
                obj.put("delivered_at", s.deliveredAt);
                arr.put(obj);
            }
            prefs.edit().putString(QUEUE_KEY, arr.toString()).apply();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception (such as JSONException) without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unwrapped; the
        // RuntimeException return type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }

}
