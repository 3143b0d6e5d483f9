/*
 * Logs the result of the device claim request and nothing more: a network failure logs a warning
 * with the exception message, and any HTTP answer, success or not, logs its status code.
 */
package app.clicks;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of claimDevice: only logs the outcome.
 */
public final class ClaimDeviceCallback implements Callback {
    public final int kind;

    public ClaimDeviceCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.w("NetworkClientV2", "Device claim failed: " + e.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Log.i("NetworkClientV2", "Device claim answered HTTP " + response.code());
        // Closed so the connection is released; the body is never read.
        response.close();
    }
}
