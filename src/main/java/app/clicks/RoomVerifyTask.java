/*
 * Applies the outcome of a relay room lookup on the thread that runs it. When the room was found,
 * it switches the client to cloud-relay mode and stores the relay-reported local address and the
 * room in the client and its preferences. It then starts a background LAN ping of that address if
 * it normalizes, and reports success with a label naming the room and host. Otherwise it sets the
 * state to NONE and reports failure. The Ref holders carry values set before the task runs.
 */
package app.clicks;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RoomVerifyTask implements Runnable {
    public final boolean found;
    public final NetworkClient client;
    /**
     * Holders are read only when run executes, so their element values must be set before the task
     * is posted.
     */
    public final Ref.ObjectRef resolvedLocal;
    public final String roomId;
    public final Ref.ObjectRef hostName;
    public final Function3 onResult;

    public RoomVerifyTask(boolean found, NetworkClient networkClient, Ref.ObjectRef resolvedHolder, String roomId, Ref.ObjectRef hostHolder, Function3 scanResultCallback) {
        this.found = found;
        this.client = networkClient;
        this.resolvedLocal = resolvedHolder;
        this.roomId = roomId;
        this.hostName = hostHolder;
        this.onResult = scanResultCallback;
    }

    @Override
    public final void run() {
        NetworkClient networkClient = this.client;
        Intrinsics.checkNotNullParameter(networkClient, "this$0");
        Ref.ObjectRef resolvedLocalFromRelay = this.resolvedLocal;
        Intrinsics.checkNotNullParameter(resolvedLocalFromRelay, "$resolvedLocalFromRelay");
        String roomToVerify = this.roomId;
        Intrinsics.checkNotNullParameter(roomToVerify, "$roomToVerify");
        Ref.ObjectRef hostName = this.hostName;
        Intrinsics.checkNotNullParameter(hostName, "$hostName");
        Function3 onResult = this.onResult;
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        boolean z = this.found;
        if (z) {
            ConnectionMode connectionMode = ConnectionMode.CLOUD_RELAY;
            // The relay-reported address is stored as is and may be blank. The room and
            // CLOUD_RELAY state are set in the same run, so sendScan routes through the relay with
            // this room.
            networkClient.localIp = (String) resolvedLocalFromRelay.element;
            networkClient.roomId = roomToVerify;
            String str2 = (String) hostName.element;
            networkClient.connectionState = connectionMode;
            // Persisted so the constructor restores this address and room on the next start.
            networkClient.prefs.edit().putString("saved_local_ip_v2", (String) resolvedLocalFromRelay.element).putString("saved_room_id_v2", roomToVerify).apply();
            // The ping is attempted only for a non-blank address that normalizes. It starts after
            // the state is already CLOUD_RELAY, and its result goes to RelayResponseCallback
            // without delaying the success report below.
            if (!StringsKt.isBlank((CharSequence) resolvedLocalFromRelay.element)) {
                String normalizeEndpoint = NetworkClient.normalizeEndpoint((String) resolvedLocalFromRelay.element);
                if (normalizeEndpoint != null) {
                    Request.Builder builder = new Request.Builder();
                    builder.url(normalizeEndpoint.concat("/api/ping"));
                    builder.header("User-Agent", "ParcelGun-Android/3.0");
                    builder.header("X-Device-Token", networkClient.getDeviceToken());
                    builder.method("GET", null);
                    Request request = builder.build();
                    OkHttpClient lanClient = networkClient.lanClient;
                    lanClient.getClass();
                    lanClient.newCall(request).enqueue(new RelayResponseCallback(networkClient, normalizeEndpoint, 27, false));
                }
            }
            // Invoked before the ping completes. For example, room GUN-AB12 on host desk1 gives
            // "☁️ Cloud Relay (Room: GUN-AB12 • desk1)".
            onResult.invoke(Boolean.TRUE, connectionMode, "\u2601\ufe0f Cloud Relay (Room: " + roomToVerify + " \u2022 " + hostName.element + ")");
        } else {
            ConnectionMode connectionMode2 = ConnectionMode.NONE;
            // Failure resets only the state. localIp, roomId and the saved preferences keep their
            // previous values.
            networkClient.connectionState = connectionMode2;
            onResult.invoke(Boolean.FALSE, connectionMode2, "Room " + roomToVerify + " not found or offline on Relay");
        }
    }
}
