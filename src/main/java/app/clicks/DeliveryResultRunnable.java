/*
 * Decides the outcome of a direct LAN delivery on the main handler, where
 * LanDispatchCallback.onResponse posts it once a response arrives. A 200 becomes a timed success.
 * Any other status goes to owner.sendRelayScanWithOptions with the same scan data, prefix, suffix
 * and relay flags when owner has a non-blank room ID, and otherwise becomes a failure that names
 * the code. Every captured value is checked for null before the branch is chosen.
 */
package app.clicks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeliveryResultRunnable implements Runnable {
    public final int statusCode;
    public final Function2 onResult;
    public final double elapsedMs;
    public final NetworkClient owner;
    public final String scanId;
    public final String barcode;
    public final String format;
    public final String profile;
    public final String prefix;
    public final String suffix;
    public final boolean useRelay;
    public final boolean forceRelay;

    /**
     * onResult is stored as a Function2 but must be a PairingResultCallback, because run casts it
     * back before the relay call.
     */
    public DeliveryResultRunnable(int statusCode, PairingResultCallback onResult, double elapsedMs, NetworkClient owner, String scanId, String barcode, String format, String profile, String prefix, String suffix, boolean useRelay, boolean forceRelay) {
        this.statusCode = statusCode;
        this.onResult = onResult;
        this.elapsedMs = elapsedMs;
        this.owner = owner;
        this.scanId = scanId;
        this.barcode = barcode;
        this.format = format;
        this.profile = profile;
        this.prefix = prefix;
        this.suffix = suffix;
        this.useRelay = useRelay;
        this.forceRelay = forceRelay;
    }

    @Override
    public final void run() {
        Function2 resultCallback = this.onResult;
        Intrinsics.checkNotNullParameter(resultCallback, "$onResult");
        NetworkClient client = this.owner;
        Intrinsics.checkNotNullParameter(client, "this$0");
        String scanId = this.scanId;
        Intrinsics.checkNotNullParameter(scanId, "$scanId");
        String barcode = this.barcode;
        Intrinsics.checkNotNullParameter(barcode, "$barcode");
        String format = this.format;
        Intrinsics.checkNotNullParameter(format, "$format");
        String profile = this.profile;
        Intrinsics.checkNotNullParameter(profile, "$profile");
        String prefix = this.prefix;
        Intrinsics.checkNotNullParameter(prefix, "$prefix");
        String suffix = this.suffix;
        Intrinsics.checkNotNullParameter(suffix, "$suffix");
        int code = this.statusCode;
        if (code == 200) {
            // Example: code 200 with elapsedMs 118.6 reports "Delivered (LAN • 118ms)", since the
            // int cast truncates.
            resultCallback.invoke(Boolean.TRUE, "Delivered (LAN • " + (int) this.elapsedMs + "ms)");
        } else if (!StringsKt.isBlank(client.roomId)) {
            boolean forceRelay = this.forceRelay;
            PairingResultCallback callback = (PairingResultCallback) resultCallback;
            client.sendRelayScanWithOptions(scanId, barcode, format, profile, prefix, suffix, this.useRelay, forceRelay, callback);
        } else {
            // Only reached with no usable room ID. Example: status 404 reports false with
            // "Receiver returned HTTP 404".
            resultCallback.invoke(Boolean.FALSE, "Receiver returned HTTP " + code);
        }
    }
}
