package app.clicks;

import okhttp3.Response;

/**
 * Reports a relay delivery result to onResult. Every kind value runs the same code, so kind has no
 * effect on behaviour.
 */
public final class ResultNotifier implements Runnable {
    public final int kind;
    public final boolean success;
    public final v3.p_2 onResult;
    public final Response response;

    public ResultNotifier(boolean z, v3.p_2 resultCallback, Response httpResponse, int i) {
        this.kind = i;
        this.success = z;
        this.onResult = resultCallback;
        this.response = httpResponse;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
            v3.p_2 resultCallback = this.onResult;
            w3.f.e("$onResult", resultCallback);
            Response httpResponse = this.response;
            w3.f.e("$response", httpResponse);
            // Only success picks the message. The response is read only to build the failure text.
            if (this.success) {
                resultCallback.f(Boolean.TRUE, "Delivered (Cloud Relay)");
            } else {
                resultCallback.f(Boolean.FALSE, "Relay returned HTTP " + httpResponse.code());
            }
            break;
            default:
            v3.p_2 resultCallback2 = this.onResult;
            w3.f.e("$onResult", resultCallback2);
            Response httpResponse2 = this.response;
            w3.f.e("$response", httpResponse2);
            if (this.success) {
                resultCallback2.f(Boolean.TRUE, "Delivered (Cloud Relay)");
            } else {
                resultCallback2.f(Boolean.FALSE, "Relay returned HTTP " + httpResponse2.code());
            }
            break;
        }
    }
}
