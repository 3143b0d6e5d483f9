/*
 * A 2xx ping answer yields the round-trip time and the desktop's name, and the direct connection
 * is finished on the main thread; a failed call or any other status goes to verifyRoom with the
 * same URL, room and result callback.
 */
package app.clicks;

import java.io.IOException;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Callback of the LAN ping: a 2xx answer connects straight to the desktop; anything else falls
 * back to the relay.
 */
public final class LanPingCallback implements Callback {
    public final NetworkClient client;
    public final String url;
    public final String room;
    public final Function3 onResult;
    public final long start;

    public LanPingCallback(NetworkClient client, String url, String room, Function3 onResult, long start) {
        this.client = client;
        this.url = url;
        this.room = room;
        this.onResult = onResult;
        this.start = start;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        client.verifyRoom(url, room, onResult);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            response.close();
            client.verifyRoom(url, room, onResult);
            return;
        }
        // Measured from the caller's start time up to the headers arriving, before the body is
        // read; the long difference is widened to double.
        double latencyMs = System.currentTimeMillis() - start;
        Ref.ObjectRef hostName = new Ref.ObjectRef();
        // The default stays when the body is not JSON or has no name field; a parse error is
        // swallowed and the connection still goes ahead.
        hostName.element = "Desktop PC";
        try {
            hostName.element = new JSONObject(response.body().string()).optString("name", "Desktop PC");
        } catch (Exception ignored) {
        } finally {
            // Closed whether or not parsing succeeds.
            response.close();
        }
        // Posted to the main handler because this callback runs on an OkHttp thread.
        client.mainHandler.post(new DirectLanConnectRunnable(client, url, room, hostName, latencyMs, onResult));
    }
}
