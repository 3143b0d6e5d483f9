package app.clicks;

import java.io.IOException;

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
    public final v3.q onResult;
    public final long start;

    public LanPingCallback(NetworkClient client, String url, String room, v3.q onResult, long start) {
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
        double latencyMs = System.currentTimeMillis() - start;
        C3.d_2 hostName = new C3.d_2();
        hostName.l = "Desktop PC";
        try {
            hostName.l = new JSONObject(response.body().string()).optString("name", "Desktop PC");
        } catch (Exception ignored) {
        } finally {
            response.close();
        }
        client.mainHandler.post(new DirectLanConnectRunnable(client, url, room, hostName, latencyMs, onResult));
    }
}
