package app.clicks;

public final class DirectLanConnectRunnable implements Runnable {
    public final NetworkClient owner;
    public final String ip;
    public final String targetRoom;
    public final C3.d_2 hostName;
    public final double latencyMs;
    public final v3.q onResult;

    public DirectLanConnectRunnable(NetworkClient owner, String ip, String targetRoom, C3.d_2 hostName, double latencyMs, v3.q onResult) {
        this.owner = owner;
        this.ip = ip;
        this.targetRoom = targetRoom;
        this.hostName = hostName;
        this.latencyMs = latencyMs;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        NetworkClient client = owner;
        w3.f.e("this$0", client);
        String room = targetRoom;
        w3.f.e("$targetRoom", room);
        C3.d_2 hostNameRef = hostName;
        w3.f.e("$hostName", hostNameRef);
        v3.q callback = onResult;
        w3.f.e("$onResult", callback);

        client.localIp = ip;
        client.roomId = room;
        String device = (String) hostNameRef.l;
        ConnectionMode mode = ConnectionMode.DIRECT_LAN;
        client.connectionState = mode;
        client.prefs.edit().putString("saved_local_ip_v2", ip).putString("saved_room_id_v2", room).apply();
        callback.e(Boolean.TRUE, mode, "⚡ Direct Local Wi-Fi (" + device + " • " + (int) latencyMs + "ms)");
    }
}
