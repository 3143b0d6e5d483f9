/*
 * Connects the device to a desktop receiver either directly over the LAN or through a cloud relay
 * room, and sends scans over whichever path is active. Setup runs parseAndConnect, which splits
 * raw input into a local endpoint and a room. It then calls pingAndConnect, which pings the LAN
 * endpoint and otherwise falls through to verifyRoom on the relay. Results arrive through OkHttp
 * callbacks and main-thread runnables such as RoomVerifyTask, which update localIp, roomId and
 * connectionState. sendScan reads connectionState to choose between the LAN endpoint and
 * sendRelayScan. A per-install device token from shared preferences is attached to requests.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class NetworkClient {
    public final Context context;
    /**
     * The short 2.5 s connect and read timeouts make an unreachable local address fail quickly
     * before the relay is tried.
     */
    public final OkHttpClient lanClient;
    /**
     * Sets 3 s connect, read and write timeouts. It is used for relay calls and also for the LAN
     * scan post in sendScan and for claimDevice.
     */
    public final OkHttpClient relayClient;
    public final MediaType jsonMediaType;
    public final Handler mainHandler;
    public final SharedPreferences prefs;
    /**
     * Read once at construction from the relay_url preference. It falls back to the built-in relay
     * address, so later preference changes need a new instance.
     */
    public final String relayUrl;
    /**
     * Base URL of the LAN receiver. sendScan appends /api/scan to it as stored, so it must carry
     * no trailing slash.
     */
    public String localIp;
    public String roomId;
    /**
     * Stays NONE until a connection check succeeds. sendScan refuses to send while it is NONE.
     */
    public ConnectionMode connectionState;

    public NetworkClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        httpClientBuilder.connectTimeout(2500L, unit);
        httpClientBuilder.readTimeout(2500L, unit);
        httpClientBuilder.retryOnConnectionFailure(true);
        this.lanClient = httpClientBuilder.build();

        OkHttpClient.Builder httpClientBuilder2 = new OkHttpClient.Builder();
        TimeUnit unit2 = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit2, "unit");
        httpClientBuilder2.connectTimeout(3L, unit2);
        httpClientBuilder2.readTimeout(3L, unit2);
        httpClientBuilder2.writeTimeout(3L, unit2);
        httpClientBuilder2.retryOnConnectionFailure(true);
        this.relayClient = httpClientBuilder2.build();

        MediaType jsonType = MediaType.get("application/json; charset=utf-8");
        this.jsonMediaType = jsonType;

        // Results are posted here so callbacks run on the main thread, whichever OkHttp thread
        // finished the call.
        this.mainHandler = new Handler(Looper.getMainLooper());

        String PREF_NAME = "parcelgun_net_prefs_v2";
        this.prefs = this.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        this.relayUrl = this.prefs.getString("relay_url", "https://scan-server.example");
        this.localIp = "";
        this.roomId = "";
        this.connectionState = ConnectionMode.NONE;

        // Restore cached settings
        String savedIp = this.prefs.getString("saved_local_ip_v2", "");
        // getString can return null, so an empty string means nothing is saved. pingAndConnect
        // treats that like blank input.
        this.localIp = savedIp != null ? savedIp : "";
        String savedRoom = this.prefs.getString("saved_room_id_v2", "");
        this.roomId = savedRoom != null ? savedRoom : "";
    }

    // Returns an http(s) base URL without trailing slashes, or null for blank input, room codes and invalid URLs.
    public static String normalizeEndpoint(String rawEndpoint) {
        Intrinsics.checkNotNullParameter(rawEndpoint, "endpoint");
        String trimmed = StringsKt.trim(rawEndpoint).toString();
        if (StringsKt.isBlank(trimmed)) return null;

        String upper = trimmed.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        // Room codes (a GUN- prefix in any case) and text containing spaces are rejected so they
        // are not taken for host names. For example, "gun-ab12" returns null.
        if (StringsKt.startsWith(upper, "GUN-", false) || StringsKt.contains(trimmed, " ", false)) {
            return null;
        }

        if (!StringsKt.startsWith(trimmed, "http://", false) && !StringsKt.startsWith(trimmed, "https://", false)) {
            trimmed = "http://".concat(trimmed);
        }

        // Removes every trailing slash so callers can append paths such as /api/ping without
        // doubling it.
        trimmed = StringsKt.trimEnd(trimmed, '/');

        try {
            Intrinsics.checkNotNullParameter(trimmed, "<this>");
            HttpUrl httpUrl = HttpUrl.parse(trimmed);
            // HttpUrl.parse returns null for malformed input. The value returned is the trimmed
            // text, not the parsed URL's canonical form.
            if (httpUrl != null && (Intrinsics.areEqual(httpUrl.scheme(), "http") || Intrinsics.areEqual(httpUrl.scheme(), "https"))) {
                return trimmed;
            }
        } catch (Exception ignored) {
        }
        // Any parse exception is treated as an invalid URL, giving null.
        return null;
    }

    /**
     * Blank arguments fall back to the cached localIp and roomId, so empty input reuses the last
     * saved connection. If the local endpoint normalizes, a LAN ping is enqueued and its result is
     * left to LanPingCallback, which receives the endpoint, room, callback and start time.
     * Otherwise, or if building the request throws, the room is checked on the relay with an empty
     * local value.
     */
    public final void pingAndConnect(String localInput, String roomInput, Function3 callback) {
        String targetLocal = StringsKt.isBlank(localInput) ? this.localIp : localInput;
        String targetRoom = StringsKt.isBlank(roomInput) ? this.roomId : roomInput;
        targetRoom = StringsKt.trim(targetRoom).toString();

        String normalized = normalizeEndpoint(targetLocal);
        if (normalized != null) {
            try {
                long start = System.currentTimeMillis();
                Request.Builder builder = new Request.Builder();
                builder.url(normalized.concat("/api/ping"));
                builder.header("User-Agent", "ParcelGun-Android/3.0");
                builder.header("X-Device-Token", this.getDeviceToken());
                builder.method("GET", null);
                Request request = builder.build();
                OkHttpClient lanClient = this.lanClient;
                lanClient.getClass();
                Call call = lanClient.newCall(request);
                call.enqueue(new LanPingCallback(this, normalized, targetRoom, callback, start));
                return;
            } catch (Exception ex) {
                // Building the request can throw, for example for a URL OkHttp rejects. Control
                // then falls through to the relay check below.
                Log.w("NetworkClientV2", "Error initiating LAN ping: " + ex.getMessage() + ", falling back to Cloud Relay");
            }
        }

        String finalTargetLocal = normalized != null ? normalized : "";
        verifyRoom(finalTargetLocal, targetRoom, callback);
    }

    /**
     * With a blank room there is nothing to look up, so LanDiscoveryTask is posted to the main
     * thread with the callback. Otherwise the room is fetched from the relay. RoomLookupCallback
     * handles the response and carries the local endpoint along.
     */
    public final void verifyRoom(String localToVerify, String roomToVerify, Function3 callback) {
        if (StringsKt.isBlank(roomToVerify)) {
            this.mainHandler.post(new LanDiscoveryTask(this, callback, 0));
            return;
        }

        String normalizedRelay = normalizeEndpoint(this.relayUrl);
        // A configured relay URL that fails normalization falls back to the built-in address.
        String targetRelay = normalizedRelay != null ? normalizedRelay : "https://scan-server.example";

        Request request;
        try {
            Request.Builder builder = new Request.Builder();
            // The room goes straight into the path; for example, room GUN-AB12 gives
            // <relay>/api/relay/room/GUN-AB12.
            builder.url(targetRelay + "/api/relay/room/" + roomToVerify);
            builder.header("User-Agent", "ParcelGun-Android/3.0");
            builder.method("GET", null);
            request = builder.build();
        } catch (Exception ex) {
            // A request that cannot be built is reported on the main thread rather than thrown to
            // the caller.
            this.mainHandler.post(new RelayUnreachableRunnable(this, callback, ex, 6));
            return;
        }

        OkHttpClient relayHttp = this.relayClient;
        relayHttp.getClass();
        Call call = relayHttp.newCall(request);
        call.enqueue(new RoomLookupCallback(this, callback, localToVerify, roomToVerify, 22, false));
    }

    /**
     * Accepts three input shapes and fills in at most a local endpoint and a room before calling
     * pingAndConnect. The shapes are a JSON object with room and local keys, a URI with room= or
     * local= query parameters, and a bare string read as a room code or a host.
     */
    public final void parseAndConnect(String rawInput, Function3 callback) {
        Intrinsics.checkNotNullParameter(rawInput, "rawInput");
        String trimmed = StringsKt.trim(rawInput).toString();
        String targetLocal = "";
        String targetRoom = "";

        // JSON is tried only when the text both starts with { and ends with }. A parse error
        // leaves both values empty, so pingAndConnect then uses the cached ones.
        if (StringsKt.startsWith(trimmed, "{", false) && StringsKt.endsWith(trimmed, "}", false)) {
            try {
                JSONObject json = new JSONObject(trimmed);
                String optRoom = json.optString("room", "");
                Intrinsics.checkNotNullExpressionValue(optRoom, "optString(...)");
                targetRoom = optRoom;

                String optLocal = json.optString("local", "");
                Intrinsics.checkNotNullExpressionValue(optLocal, "optString(...)");
                targetLocal = optLocal;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringsKt.contains(trimmed, "room=", false) || StringsKt.contains(trimmed, "local=", false)) {
            try {
                Uri uri = Uri.parse(trimmed);
                targetRoom = uri.getQueryParameter("room");
                // Missing query parameters come back as null and are replaced by empty strings.
                targetRoom = targetRoom != null ? targetRoom : "";

                targetLocal = uri.getQueryParameter("local");
                targetLocal = targetLocal != null ? targetLocal : "";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Locale locale = Locale.ROOT;
            String upper = trimmed.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            if (StringsKt.startsWith(upper, "GUN-", false) || (trimmed.length() >= 8 && StringsKt.contains(trimmed, "-", false))) {
                targetRoom = trimmed.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(targetRoom, "toUpperCase(...)");
            } else {
                targetLocal = trimmed;
            }
        }

        // Only one trailing slash is removed here. normalizeEndpoint in pingAndConnect trims any
        // that remain.
        if (!StringsKt.isBlank(targetLocal)) {
            if (!StringsKt.startsWith(targetLocal, "http://", false) && !StringsKt.startsWith(targetLocal, "https://", false)) {
                targetLocal = "http://".concat(targetLocal);
            }
            if (StringsKt.endsWith(targetLocal, "/", false)) {
                targetLocal = StringsKt.take(targetLocal, targetLocal.length() - 1);
            }
        }

        pingAndConnect(targetLocal, targetRoom, callback);
    }

    /**
     * Takes the LAN path only when connectionState is DIRECT_LAN and localIp is set. Every other
     * connected state, CLOUD_RELAY included, goes through sendRelayScan. The outcome reaches the
     * callback as a success flag and a message; on the LAN path it comes from LanScanCallback,
     * which is given the scan fields and the start time.
     */
    public final void sendScan(String scanId, String barcode, String format, String profile, Function2 callback) {
        Intrinsics.checkNotNullParameter(scanId, "scanId");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(profile, "profile");

        if (this.connectionState == ConnectionMode.NONE) {
            // This rejection is delivered at once on the caller's thread, unlike the results of
            // sends, which arrive asynchronously.
            callback.invoke(Boolean.FALSE, "Not connected to any desktop receiver");
            return;
        }

        long start = System.currentTimeMillis();

        if (this.connectionState == ConnectionMode.DIRECT_LAN && !StringsKt.isBlank(this.localIp)) {
            try {
                JSONObject json = new JSONObject();
                json.put("scan_id", scanId);
                json.put("barcode", barcode);
                json.put("format", format);
                json.put("profile", profile);
                // The LAN payload always asks the receiver for auto-enter; there is no option to
                // turn it off on this path.
                json.put("auto_enter", true);
                json.put("device_id", this.getDeviceToken());
                json.put("device_name", Build.MODEL);

                String jsonStr = json.toString();
                Intrinsics.checkNotNullExpressionValue(jsonStr, "toString(...)");
                RequestBody body = RequestBody.create(jsonStr, this.jsonMediaType);

                Request.Builder builder = new Request.Builder();
                builder.url(this.localIp + "/api/scan");
                builder.header("User-Agent", "ParcelGun-Android/3.0");
                builder.header("X-Device-Token", this.getDeviceToken());
                builder.method("POST", body);
                Request request = builder.build();

                OkHttpClient relayH = this.relayClient;
                relayH.getClass();
                Call call = relayH.newCall(request);
                call.enqueue(new LanScanCallback(this, scanId, barcode, format, profile, callback, start));
            } catch (JSONException ex) {
                // sneakyThrow rethrows the checked JSONException unchanged even though this method
                // does not declare it.
                throw sneakyThrow(ex);
            }
        } else {
            sendRelayScan(scanId, barcode, format, profile, callback);
        }
    }

    /**
     * Relay posts need a room. Without one, NoRoomIdRunnable kind 0 is posted to the main thread
     * with the callback and nothing is sent. The response is handled by RelayResponseCallback.
     */
    public final void sendRelayScan(String scanId, String barcode, String format, String profile, Function2 callback) {
        if (StringsKt.isBlank(this.roomId)) {
            this.mainHandler.post(new NoRoomIdRunnable(0, callback));
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("scan_id", scanId);
            json.put("room_id", this.roomId);
            json.put("barcode", barcode);
            json.put("format", format);
            json.put("profile", profile);
            json.put("device_id", this.getDeviceToken());
            json.put("device_name", Build.MODEL);

            String jsonStr = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonStr, "toString(...)");
            RequestBody body = RequestBody.create(jsonStr, this.jsonMediaType);

            Request.Builder builder = new Request.Builder();
            builder.url(this.relayUrl + "/api/relay/scan");
            builder.header("User-Agent", "ParcelGun-Android/3.0");
            builder.method("POST", body);
            Request request = builder.build();

            OkHttpClient relayH = this.relayClient;
            relayH.getClass();
            Call call = relayH.newCall(request);
            call.enqueue(new RelayResponseCallback(this, callback, 26, false));
        } catch (JSONException ex) {
            // Propagates the checked exception unwrapped, as in sendScan.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Sends the same relay post as sendRelayScan, adding the prefix, the suffix and the auto-enter
     * and auto-tab flags. The outcome goes to a PairingResultCallback through ScanVault. A missing
     * room posts NoRoomIdRunnable kind 1 instead.
     */
    public final void sendRelayScanWithOptions(String scanId, String barcode, String format, String profile, String prefix, String suffix, boolean autoEnter, boolean autoTab, PairingResultCallback callback) {
        if (StringsKt.isBlank(this.roomId)) {
            this.mainHandler.post(new NoRoomIdRunnable(1, callback));
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("scan_id", scanId);
            json.put("room_id", this.roomId);
            json.put("barcode", barcode);
            json.put("format", format);
            json.put("profile", profile);
            json.put("prefix", prefix);
            json.put("suffix", suffix);
            json.put("auto_enter", autoEnter);
            json.put("auto_tab", autoTab);
            json.put("device_id", this.getDeviceToken());
            json.put("device_name", Build.MODEL);

            String jsonStr = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonStr, "toString(...)");
            RequestBody body = RequestBody.create(jsonStr, this.jsonMediaType);

            Request.Builder builder = new Request.Builder();
            builder.url(this.relayUrl + "/api/relay/scan");
            builder.header("User-Agent", "ParcelGun-Android/3.0");
            builder.method("POST", body);
            Request request = builder.build();

            OkHttpClient relayH = this.relayClient;
            relayH.getClass();
            Call call = relayH.newCall(request);
            call.enqueue(new ScanVault(this, 29, callback));
        } catch (JSONException ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Creates a random UUID on the first call and stores it, so later calls and restarts return
     * the same token. apply writes to disk asynchronously, but the in-memory preferences already
     * hold the value for the next read.
     */
    public final String getDeviceToken() {
        String token = this.prefs.getString("device_unique_token_v2", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            this.prefs.edit().putString("device_unique_token_v2", token).apply();
        }
        return token;
    }

    public final boolean isConnected() {
        return this.connectionState != ConnectionMode.NONE;
    }

    /**
     * Posts the device token and model to the claim endpoint under the given base URL. The path is
     * appended directly, so str must not end with a slash. The response goes to
     * ClaimDeviceCallback; no callback from the caller is involved.
     */
    public static void claimDevice(NetworkClient networkClient, String str) {
        try {
            JSONObject json = new JSONObject();
            json.put("device_id", networkClient.getDeviceToken());
            json.put("device_name", Build.MODEL);

            String jsonStr = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonStr, "toString(...)");
            RequestBody body = RequestBody.create(jsonStr, networkClient.jsonMediaType);

            Request.Builder builder = new Request.Builder();
            builder.url(str.concat("/api/claim_device"));
            builder.header("X-Device-Token", networkClient.getDeviceToken());
            builder.method("POST", body);
            Request request = builder.build();

            OkHttpClient relayH = networkClient.relayClient;
            relayH.getClass();
            Call call = relayH.newCall(request);
            call.enqueue(new ClaimDeviceCallback(9));
        } catch (JSONException ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates with its real type.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
