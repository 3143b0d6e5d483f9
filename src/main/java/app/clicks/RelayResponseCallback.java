/*
 * Handles two relay-related HTTP answers, with target holding the result callback for kind 26 and
 * the address string for kind 27. Kind 26 reports, on the main thread, either success as a 2xx
 * status or the failure's exception. Kind 27 acts only on a 2xx reply, switching the client to
 * direct LAN at that address; other replies are ignored and failures only log.
 */
package app.clicks;

import android.util.Log;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Kind 26: Callback of sendRelayScan, target the result callback. Kind 27: Callback of the LAN
 * ping sent to the address the relay reported, target that address.
 */
public final class RelayResponseCallback implements Callback {
    public final int kind;
    public final NetworkClient client;
    public final Object target;

    public RelayResponseCallback(NetworkClient client, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.client = client;
        this.target = target;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (kind) {
            case 26:
                client.mainHandler.post(new LanErrorRunnable((Function2) target, e, 2));
                return;
            default:
                // The relay connection stays as it is.
                Log.d("NetworkClientV2", "Relay-reported LAN address unreachable: " + e.getMessage());
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Read before the response is closed; for kind 26 the closed response is still handed on.
        boolean ok = response.isSuccessful();
        response.close();
        switch (kind) {
            case 26:
                client.mainHandler.post(new ResultNotifier(ok, (Function2) target, response, 0));
                return;
            default:
                // The room stays set, so a later LAN failure can fail over to the relay.
                if (ok) {
                    // Both fields are written together on the main thread, so main-thread readers
                    // see the address and the mode change at once.
                    client.mainHandler.post(() -> {
                        client.localIp = (String) target;
                        client.connectionState = ConnectionMode.DIRECT_LAN;
                    });
                }
        }
    }
}
