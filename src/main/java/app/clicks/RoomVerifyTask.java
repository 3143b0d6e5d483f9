package app.clicks;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Applies the result of a relay room lookup. If the room was found, it switches to CLOUD_RELAY and
 * persists the room; otherwise the state drops to NONE.
 */
public final class RoomVerifyTask implements Runnable {
    public final boolean found;
    public final NetworkClient client;
    public final C3.d_2 resolvedLocal;
    public final String roomId;
    public final C3.d_2 hostName;
    public final v3.q onResult;

    public RoomVerifyTask(boolean z, NetworkClient networkClient, C3.d_2 resolvedHolder, String str, C3.d_2 hostHolder, v3.q scanResultCallback) {
        this.found = z;
        this.client = networkClient;
        this.resolvedLocal = resolvedHolder;
        this.roomId = str;
        this.hostName = hostHolder;
        this.onResult = scanResultCallback;
    }

    @Override
    public final void run() {
        NetworkClient networkClient = this.client;
        w3.f.e("this$0", networkClient);
        C3.d_2 resolvedLocalFromRelay = this.resolvedLocal;
        w3.f.e("$resolvedLocalFromRelay", resolvedLocalFromRelay);
        String roomToVerify = this.roomId;
        w3.f.e("$roomToVerify", roomToVerify);
        C3.d_2 hostName = this.hostName;
        w3.f.e("$hostName", hostName);
        v3.q onResult = this.onResult;
        w3.f.e("$onResult", onResult);
        boolean z = this.found;
        if (z) {
            ConnectionMode connectionMode = ConnectionMode.CLOUD_RELAY;
            // localIp, roomId, connectionState and the saved prefs are all set before onResult
            // fires, so the callback already sees this room as current.
            networkClient.localIp = (String) resolvedLocalFromRelay.l;
            networkClient.roomId = roomToVerify;
            String str2 = (String) hostName.l;
            networkClient.connectionState = connectionMode;
            // These are the keys the NetworkClient constructor reads, so the next launch restores
            // this room and local address.
            networkClient.prefs.edit().putString("saved_local_ip_v2", (String) resolvedLocalFromRelay.l).putString("saved_room_id_v2", roomToVerify).apply();
            // A blank local address, or one that normalizeEndpoint rejects, skips the LAN ping
            // entirely.
            if (!C3.m_2.g((CharSequence) resolvedLocalFromRelay.l)) {
                String normalizeEndpoint = NetworkClient.normalizeEndpoint((String) resolvedLocalFromRelay.l);
                if (normalizeEndpoint != null) {
                    Request.Builder builder = new Request.Builder();
                    builder.url(normalizeEndpoint.concat("/api/ping"));
                    builder.header("User-Agent", "ParcelGun-Android/3.0");
                    builder.header("X-Device-Token", networkClient.getDeviceToken());
                    builder.method("GET", null);
                    Request request = builder.build();
                    OkHttpClient lanClient = networkClient.lanClient;
                    lanClient.getClass();
                    // The LAN ping goes through the short-timeout lanClient and sends the device
                    // token header.
                    lanClient.newCall(request).enqueue(new RelayResponseCallback(networkClient, normalizeEndpoint, 27, false));
                }
            }
            // The relay connection is reported whether or not a LAN ping was sent.
            onResult.e(Boolean.TRUE, connectionMode, "\u2601\ufe0f Cloud Relay (Room: " + roomToVerify + " \u2022 " + hostName.l + ")");
        } else {
            // On failure only the state is cleared. localIp and roomId keep their previous values.
            ConnectionMode connectionMode2 = ConnectionMode.NONE;
            networkClient.connectionState = connectionMode2;
            onResult.e(Boolean.FALSE, connectionMode2, "Room " + roomToVerify + " not found or offline on Relay");
        }
    }
}
