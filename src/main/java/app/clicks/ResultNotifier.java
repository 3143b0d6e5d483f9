/*
 * Posted to hand the outcome of a relay scan post to a two-argument callback. On success it passes
 * true with the fixed text "Delivered (Cloud Relay)"; otherwise it passes false with the
 * response's HTTP status code. Every kind value takes the same path. The response is kept only to
 * read its code.
 */
package app.clicks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class ResultNotifier implements Runnable {
    /**
     * Selects the switch branch; each value gives the same result.
     */
    public final int kind;
    /**
     * Decided before posting, so run does not inspect the response body or status range itself.
     */
    public final boolean success;
    public final Function2 onResult;
    public final Response response;

    public ResultNotifier(boolean success, Function2 resultCallback, Response httpResponse, int kind) {
        this.kind = kind;
        this.success = success;
        this.onResult = resultCallback;
        this.response = httpResponse;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            Function2 resultCallback = this.onResult;
            Intrinsics.checkNotNullParameter(resultCallback, "$onResult");
            Response httpResponse = this.response;
            Intrinsics.checkNotNullParameter(httpResponse, "$response");
            if (this.success) {
                resultCallback.invoke(Boolean.TRUE, "Delivered (Cloud Relay)");
            } else {
                // For example, a 503 response gives (false, "Relay returned HTTP 503").
                resultCallback.invoke(Boolean.FALSE, "Relay returned HTTP " + httpResponse.code());
            }
            break;
            default:
            Function2 resultCallback2 = this.onResult;
            Intrinsics.checkNotNullParameter(resultCallback2, "$onResult");
            Response httpResponse2 = this.response;
            Intrinsics.checkNotNullParameter(httpResponse2, "$response");
            if (this.success) {
                resultCallback2.invoke(Boolean.TRUE, "Delivered (Cloud Relay)");
            } else {
                // Same message format as the kind 0 branch.
                resultCallback2.invoke(Boolean.FALSE, "Relay returned HTTP " + httpResponse2.code());
            }
            break;
        }
    }
}
