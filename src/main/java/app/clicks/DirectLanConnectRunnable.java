/*
 * Records a successful direct LAN connection on owner and reports it. It stores the receiver IP
 * and room ID on the client, sets the state to DIRECT_LAN, persists both values to preferences,
 * then calls onResult with true, the mode and a label. hostName is a shared Ref, so run reads the
 * name that holds when it runs, not the one at construction.
 */
package app.clicks;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DirectLanConnectRunnable implements Runnable {
    public final NetworkClient owner;
    public final String ip;
    public final String targetRoom;
    public final Ref.ObjectRef hostName;
    public final double latencyMs;
    public final Function3 onResult;

    public DirectLanConnectRunnable(NetworkClient owner, String ip, String targetRoom, Ref.ObjectRef hostName, double latencyMs, Function3 onResult) {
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
        Intrinsics.checkNotNullParameter(client, "this$0");
        String room = targetRoom;
        Intrinsics.checkNotNullParameter(room, "$targetRoom");
        Ref.ObjectRef hostNameRef = hostName;
        Intrinsics.checkNotNullParameter(hostNameRef, "$hostName");
        Function3 callback = onResult;
        Intrinsics.checkNotNullParameter(callback, "$onResult");

        // These fields are set before the callback, so code reacting to the callback sees the new
        // IP, room and DIRECT_LAN state on owner.
        client.localIp = ip;
        client.roomId = room;
        String device = (String) hostNameRef.element;
        ConnectionMode mode = ConnectionMode.DIRECT_LAN;
        client.connectionState = mode;
        // apply() commits in memory at once and writes to disk in the background, so the saved IP
        // and room survive a restart without blocking this thread.
        client.prefs.edit().putString("saved_local_ip_v2", ip).putString("saved_room_id_v2", room).apply();
        // Example: device "Desk" and latencyMs 12.8 give "⚡ Direct Local Wi-Fi (Desk • 12ms)".
        callback.invoke(Boolean.TRUE, mode, "⚡ Direct Local Wi-Fi (" + device + " • " + (int) latencyMs + "ms)");
    }
}
