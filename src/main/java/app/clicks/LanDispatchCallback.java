/*
 * Handles the completion of an asynchronous OkHttp call that sends one scan straight to the LAN
 * receiver. On a network failure it switches owner to CLOUD_RELAY and resends through the relay
 * when a room ID is set; otherwise it posts a LAN error to the main handler. On any HTTP response
 * it measures the round trip and posts a DeliveryResultRunnable, which decides success or fallback
 * by status code. Both methods run on OkHttp's worker thread.
 */
package app.clicks;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class LanDispatchCallback implements Callback {
    public final NetworkClient owner;
    public final String scanId;
    public final String barcode;
    public final String format;
    public final String profile;
    public final String prefix;
    public final String suffix;
    public final boolean useRelay;
    public final boolean forceRelay;
    public final Function2 onResult;
    /**
     * Must be a System.currentTimeMillis value taken when the request was sent, because onResponse
     * subtracts it from the current time.
     */
    public final long startTime;

    public LanDispatchCallback(NetworkClient owner, String scanId, String barcode, String format, String profile, String prefix, String suffix, boolean useRelay, boolean forceRelay, PairingResultCallback onResult, long startTime) {
        this.owner = owner;
        this.scanId = scanId;
        this.barcode = barcode;
        this.format = format;
        this.profile = profile;
        this.prefix = prefix;
        this.suffix = suffix;
        this.useRelay = useRelay;
        this.forceRelay = forceRelay;
        this.onResult = onResult;
        this.startTime = startTime;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Log.w("NetworkClientV2", "Direct LAN dispatch failed, executing seamless Relay failover...");
        NetworkClient owner = this.owner;
        boolean notBlank = !StringsKt.isBlank(owner.roomId);
        Function2 onResult = this.onResult;
        if (notBlank) {
            // The relay send here is started directly from the OkHttp thread, and the state change
            // stays, so later scans see CLOUD_RELAY.
            owner.connectionState = ConnectionMode.CLOUD_RELAY;
            boolean forceRelay = this.forceRelay;
            PairingResultCallback callback = (PairingResultCallback) onResult;
            owner.sendRelayScanWithOptions(scanId, barcode, format, profile, prefix, suffix, useRelay, forceRelay, callback);
        } else {
            // Case 0 of LanErrorRunnable reports "LAN error:" with the exception message on the
            // main thread.
            owner.mainHandler.post(new LanErrorRunnable(onResult, e, 0));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        long currentTimeMillis = System.currentTimeMillis();
        // Example: startTime 1000 and a response at 1085 give 85.0 ms, shown later as "85ms".
        double elapsedMs = currentTimeMillis - startTime;
        NetworkClient owner = this.owner;
        // getClass throws if owner is null, so a missing client fails here before anything is
        // posted.
        owner.getClass();
        // The response is closed at once because only its status code is used. Closing releases
        // the connection, and code() still reads the stored value.
        response.close();
        Handler mainHandler = owner.mainHandler;
        boolean forceRelay = this.forceRelay;
        PairingResultCallback onResult = (PairingResultCallback) this.onResult;
        int statusCode = response.code();
        String scanId = this.scanId;
        String barcode = this.barcode;
        String format = this.format;
        String profile = this.profile;
        String prefix = this.prefix;
        String suffix = this.suffix;
        boolean useRelay = this.useRelay;
        DeliveryResultRunnable runnable = new DeliveryResultRunnable(statusCode, onResult, elapsedMs, owner, scanId, barcode, format, profile, prefix, suffix, useRelay, forceRelay);
        // The status is judged on the main thread, so a non-200 reply can still fail over to the
        // relay there.
        mainHandler.post(runnable);
    }
}
