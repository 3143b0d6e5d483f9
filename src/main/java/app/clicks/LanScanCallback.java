/*
 * Handles the answer to a scan posted straight to the desktop. Any HTTP answer, whatever its
 * status, goes to DeliveryOutcomeRunnable on the main thread with the code, the time taken and the
 * full scan, while a network failure either resends the same scan through the relay or reports the
 * error.
 */
package app.clicks;

import android.util.Log;

import java.io.IOException;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of sendScan's LAN post. A failure fails over to the relay when a room is set.
 */
public final class LanScanCallback implements Callback {
    public final NetworkClient client;
    public final String scanId;
    public final String barcode;
    public final String format;
    public final String profile;
    public final Function2 onResult;
    public final long start;

    public LanScanCallback(NetworkClient client, String scanId, String barcode, String format, String profile, Function2 onResult, long start) {
        this.client = client;
        this.scanId = scanId;
        this.barcode = barcode;
        this.format = format;
        this.profile = profile;
        this.onResult = onResult;
        this.start = start;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // With a room id set, the connection state switches to CLOUD_RELAY and the scan is resent
        // under the same scan id; with none, the exception goes to the result callback on the main
        // thread.
        if (!StringsKt.isBlank(client.roomId)) {
            Log.w("NetworkClientV2", "Direct LAN send failed, failing over to Cloud Relay...");
            client.connectionState = ConnectionMode.CLOUD_RELAY;
            client.sendRelayScan(scanId, barcode, format, profile, onResult);
        } else {
            client.mainHandler.post(new LanErrorRunnable(onResult, e, 1));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Timed before closing, from the caller's start time to the headers arriving.
        double elapsedMs = System.currentTimeMillis() - start;
        response.close();
        // The status code is still readable after close because it comes from the headers.
        client.mainHandler.post(new DeliveryOutcomeRunnable(response.code(), onResult, elapsedMs, client, scanId, barcode, format, profile));
    }
}
