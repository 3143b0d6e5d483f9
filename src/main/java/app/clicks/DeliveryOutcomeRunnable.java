/*
 * Turns the status code of one direct LAN delivery into a Boolean-and-message result for onResult.
 * A 200 reports success with the measured time. Any other code hands the scan to
 * owner.sendRelayScan when owner has a non-blank room ID, and otherwise reports the code as a
 * failure. All inputs are captured in the constructor and only read in run.
 */
package app.clicks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeliveryOutcomeRunnable implements Runnable {
    public final int statusCode;
    public final Function2 onResult;
    public final double elapsedMs;
    public final NetworkClient owner;
    public final String scanId;
    public final String barcode;
    public final String format;
    public final String profile;

    public DeliveryOutcomeRunnable(int statusCode, Function2 onResult, double elapsedMs, NetworkClient owner, String scanId, String barcode, String format, String profile) {
        this.statusCode = statusCode;
        this.onResult = onResult;
        this.elapsedMs = elapsedMs;
        this.owner = owner;
        this.scanId = scanId;
        this.barcode = barcode;
        this.format = format;
        this.profile = profile;
    }

    @Override
    public final void run() {
        Function2 resultCallback = this.onResult;
        // Each checkNotNullParameter throws before any branch runs if a captured value is null, so
        // onResult is never called with partial data.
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
        int code = statusCode;
        if (code == 200) {
            // The cast to int truncates rather than rounds, so elapsedMs 42.9 gives "Delivered
            // (LAN • 42ms)".
            resultCallback.invoke(Boolean.TRUE, "Delivered (LAN • " + (int) elapsedMs + "ms)");
        } else if (!StringsKt.isBlank(client.roomId)) {
            client.sendRelayScan(scanId, barcode, format, profile, resultCallback);
        } else {
            resultCallback.invoke(Boolean.FALSE, "Receiver returned HTTP " + code);
        }
    }
}
