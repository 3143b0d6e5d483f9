/*
 * Drives pairing, sending and the offline queue end to end against a DesktopReceiver running in
 * the same process on loopback. It serves a LAN endpoint, a relay and UDP discovery, and writes
 * each typed scan to the typed buffer. Tests either go through MainActivity, clicking the pairing
 * dialogs and reading the connection status text, or call NetworkClient directly with the record
 * callback, which appends each (ok, mode, description) result. Network work runs on other threads,
 * so each step is followed by await, which pumps the main looper until a condition holds. A
 * condition still false when its loop ends just lets the next assertion fail.
 */
package com.oblaria.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import app.clicks.ConnectionMode;
import app.clicks.NetworkClient;
import app.clicks.QueuedBarcode;
import app.clicks.ScanStatus;

import desk.DesktopReceiver;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Pairing and sending, against the stand-in desktop receiver and relay (desk.DesktopReceiver) on loopback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * The room the receiver registers; pairing by room has to end up with this spelling.
     */
    static final String ROOM = "GUN-TEST1";
    /**
     * Names of the preference files the app reads: NET for network settings, MAIN for the main
     * screen's options.
     */
    static final String NET = "parcelgun_net_prefs_v2";
    static final String MAIN = "parcelgun_pro_prefs";
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Target of an autoflushing PrintStream: each typed scan shows up here at once, one line per
     * scan.
     */
    final ByteArrayOutputStream typed = new ByteArrayOutputStream();
    final List<Object[]> results = new ArrayList<>();
    /**
     * Arguments arrive as Objects: ok is a Boolean, mode a ConnectionMode and desc a String.
     */
    final Function3 record = (ok, mode, desc) -> results.add(new Object[] {ok, mode, desc});
    DesktopReceiver desk;

    @Before
    public void startDesk() throws Exception {
        AppTest.keepDiscoveryOnThisMachine();
        // Port 0 lets the system pick a free port; the relay's actual port is read back on the
        // next line.
        desk = new DesktopReceiver(0, ROOM, "Desk", "127.0.0.1", new PrintStream(typed, true));
        desk.start(0);
        // commit stores the relay address before any client or activity reads it.
        prefs(NET).edit().putString("relay_url", "http://127.0.0.1:" + desk.relay.getAddress().getPort()).commit();
    }

    @After
    public void stopDesk() {
        // Stops the receiver so its ports do not stay open after the test.
        desk.stop();
    }

    // Job 1: pair by address through the pairing dialog.
    @Test
    public void pairsByAddressFromThePairingDialog() throws Exception {
        MainActivity a = start();
        // Item 3 of the pairing list asks for an address, which is typed into the entry dialog.
        pair(a, 3, desk.local());
        await(() -> status(a).equals("⚡ Direct LAN"));
        assertEquals("⚡ Direct LAN", status(a));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Paired: ⚡ Direct Local Wi-Fi (Desk • "));
        assertEquals("http://" + desk.local(), prefs(NET).getString("saved_local_ip_v2", ""));
        assertEquals(desk.local(), prefs(MAIN).getString("last_server_ip", ""));
    }

    @Test
    public void addressFormsPingTheDesktopAndDeadAddressesFallBackToTheRelay() throws Exception {
        NetworkClient c = new NetworkClient(ctx);
        // A port that was free a moment ago, so nothing answers there.
        String dead = "127.0.0.1:" + port();
        // Four forms: JSON with a local address, a pairing link, a bare dead address, and JSON
        // with a dead local address plus a room.
        String[] inputs = {"{\"local\": \"" + desk.local() + "\"}", "parcelgun://pair?local=" + desk.local(), dead,
                "{\"local\": \"" + dead + "\", \"room\": \"" + ROOM + "\"}"};
        for (int i = 0; i < inputs.length; i++) {
            c.parseAndConnect(inputs[i], record);
            // n is a fresh, effectively final copy for the lambda; each await waits for that
            // input's result before the next input starts.
            int n = i + 1;
            await(() -> results.size() == n);
        }
        assertEquals(ConnectionMode.DIRECT_LAN, results.get(0)[1]);
        assertEquals(ConnectionMode.DIRECT_LAN, results.get(1)[1]);
        assertArrayEquals(new Object[] {false, ConnectionMode.NONE, "Local Wi-Fi unreachable & no Room ID provided"}, results.get(2));
        // With the LAN address dead, the room sends the client to the relay.
        assertArrayEquals(new Object[] {true, ConnectionMode.CLOUD_RELAY, "☁️ Cloud Relay (Room: " + ROOM + " • Desk)"}, results.get(3));
    }

    // Job 2: pair by room at the relay, then the desktop's LAN address upgrades the link.
    @Test
    public void pairsByRoomAtTheRelayThenUpgradesToLan() throws Exception {
        MainActivity a = start();
        // Item 2 asks for a room; lower-case input still stores the room as GUN-TEST1.
        pair(a, 2, "gun-test1");
        // Waits for the LAN upgrade. At that point the status text still reads Cloud Relay, and
        // localIp holds the receiver's address.
        await(() -> a.networkClient.connectionState == ConnectionMode.DIRECT_LAN);
        assertEquals("☁️ Cloud Relay", status(a));
        assertEquals("Paired via Cloud Relay: gun-test1", ShadowToast.getTextOfLatestToast());
        assertEquals(ROOM, prefs(NET).getString("saved_room_id_v2", ""));
        assertEquals("http://" + desk.local(), a.networkClient.localIp);
    }

    @Test
    public void unknownRoomOrDeadRelayReportsFailure() throws Exception {
        new NetworkClient(ctx).parseAndConnect("GUN-NOPE", record);
        await(() -> results.size() == 1);
        // Points the relay setting at a port with nothing behind it, for a client built
        // afterwards.
        prefs(NET).edit().putString("relay_url", "http://127.0.0.1:" + port()).commit();
        new NetworkClient(ctx).parseAndConnect(ROOM, record);
        await(() -> results.size() == 2);
        assertArrayEquals(new Object[] {false, ConnectionMode.NONE, "Room GUN-NOPE not found or offline on Relay"}, results.get(0));
        assertEquals(ConnectionMode.NONE, results.get(1)[1]);
        // The failure text carries the underlying error after this prefix.
        assertTrue((String) results.get(1)[2], ((String) results.get(1)[2]).startsWith("Relay unreachable: "));
    }

    // Job 3: auto-discovery from the pairing dialog.
    @Test
    public void searchPairsWithTheDesktopThatAnswersTheProbe() throws Exception {
        // The shadowed Wi-Fi connection info reports 127.0.0.1.
        wifiOnThisMachine();
        // A saved room makes start-up connect through the relay first, which the await below waits
        // for.
        prefs(NET).edit().putString("saved_room_id_v2", ROOM).commit();
        // Opens the receiver's UDP discovery listener for this test; closing the socket ends it.
        try (DatagramSocket udp = desk.listenForDiscovery(8196)) {
            MainActivity a = start();
            await(() -> status(a).equals("☁️ Cloud Relay"));
            // Item 1 starts a search and needs no entry dialog, hence the null text.
            pair(a, 1, null);
            assertEquals("🔍 Searching LAN...", status(a));
            await(() -> status(a).equals("⚡ Direct LAN"));
            assertEquals("⚡ Direct LAN", status(a));
            assertEquals("Auto-Discovered & Paired: Desk", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void searchWithNoAnswerOpensThePairingMethodsUnlessSilent() throws Exception {
        wifiOnThisMachine();
        MainActivity a = start();
        pair(a, 1, null);
        // The first dialog is the pairing list; a second one means the search found nobody and
        // gave up.
        await(() -> ShadowDialog.getShownDialogs().size() > 1);
        // Gives work on other threads time to post to the main looper before it is idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not paired: tap Pair", status(a));
        // The silent search that start-up ran opened none.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("Select a pairing method", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    // Job 4: start-up reconnect.
    @Test
    public void startupReconnectsToTheSavedAddress() throws Exception {
        // A saved bare address is what start-up reconnects to.
        prefs(MAIN).edit().putString("last_server_ip", desk.local()).commit();
        MainActivity a = start();
        await(() -> status(a).equals("⚡ Direct LAN"));
        assertEquals("⚡ Direct LAN", status(a));
    }

    @Test
    public void startupWithNothingSavedSearchesSilently() throws Exception {
        wifiOnThisMachine();
        // With nothing saved, start-up searches on its own and pairs without the toast that a
        // tapped search shows.
        try (DatagramSocket udp = desk.listenForDiscovery(8196)) {
            MainActivity a = start();
            await(() -> status(a).equals("⚡ Direct LAN"));
            assertEquals("⚡ Direct LAN", status(a));
            assertFalse(ShadowToast.showedToast("Auto-Discovered & Paired: Desk"));
        }
    }

    // Job 5: send a scan.
    @Test
    public void scanIsTypedOnTheLanDesktopAsTheSettingsSay() throws Exception {
        // Prefix P- and a Tab suffix: the typed line below is P-, then the code, then [Tab].
        prefs(MAIN).edit().putString("last_server_ip", desk.local()).putBoolean("prefix_enabled", true)
                .putString("prefix_value", "P-").putString("suffix_type", "TAB").commit();
        // The await below waits for an analyzer as well as for a connection.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        MainActivity a = start();
        await(() -> a.networkClient.isConnected() && a.analyzer != null);
        // The code as the bound analyzer hands a decoded frame on; the app adds the prefix itself.
        a.analyzer.resultSink.invoke("4006381333931", "EAN_13", "DISPATCH");
        await(() -> a.getQuotaCountToday() == 1);
        assertEquals("P-4006381333931[Tab]", typed.toString().trim());
        // A delivered scan adds exactly one to today's count.
        assertEquals(1, a.getQuotaCountToday());
    }

    @Test
    public void lanFailureWithARoomFailsOverToTheRelay() throws Exception {
        // A saved room gives the client a relay to fall back on once the LAN link dies.
        prefs(NET).edit().putString("saved_room_id_v2", ROOM).commit();
        MainActivity a = start();
        await(() -> a.networkClient.connectionState == ConnectionMode.DIRECT_LAN);
        // Stops only the LAN side; the relay keeps running.
        desk.lan.stop(0);
        a.handleScan(1, "A1", "CODE_128", "DISPATCH");
        await(() -> a.getQuotaCountToday() == 1);
        // With no suffix setting, the line ends in [Enter].
        assertEquals("A1[Enter]", typed.toString().trim());
        assertEquals(ConnectionMode.CLOUD_RELAY, a.networkClient.connectionState);
    }

    @Test
    public void failedScanGoesToTheOfflineQueue() throws Exception {
        // No room is saved here, so a failed LAN send has nowhere else to go.
        prefs(MAIN).edit().putString("last_server_ip", desk.local()).commit();
        MainActivity a = start();
        await(() -> a.networkClient.isConnected());
        desk.lan.stop(0);
        a.handleScan(1, "B1", "CODE_128", "DISPATCH");
        await(() -> a.offlineQueue.pendingCount() == 1);
        assertEquals("Scans: 1 [📦 1 queued]", a.binding.scanCountText.getText().toString());
        // A queued scan has not been delivered, so today's count stays at zero.
        assertEquals(0, a.getQuotaCountToday());
    }

    @Test
    public void sendScanReportsOrFailsOverAsHistoryUsesIt() throws Exception {
        try (MockWebServer mock = new MockWebServer()) {
            // One 500 response is queued for the single request that s2 makes.
            mock.enqueue(new MockResponse().setResponseCode(500));
            mock.start();
            NetworkClient c = new NetworkClient(ctx);
            List<String> out = new ArrayList<>();
            Function2 cb = (ok, msg) -> out.add(ok + " " + msg);
            // Sent while the client has no connection, which gives the first message.
            c.sendScan("s1", "C1", "QR_CODE", "DISPATCH", cb);
            c.connectionState = ConnectionMode.DIRECT_LAN;
            c.localIp = "http://127.0.0.1:" + mock.getPort();
            c.sendScan("s2", "C2", "QR_CODE", "DISPATCH", cb);
            await(() -> out.size() == 2);
            // A dead LAN address plus a room send s3 through the relay, which types it without any
            // suffix.
            c.localIp = "http://127.0.0.1:" + port();
            c.roomId = ROOM;
            c.sendScan("s3", "C3", "QR_CODE", "DISPATCH", cb);
            await(() -> out.size() == 3);
            assertEquals(List.of("false Not connected to any desktop receiver", "false Receiver returned HTTP 500",
                    "true Delivered (Cloud Relay)"), out);
            assertEquals("C3", typed.toString().trim());
        }
    }

    // Job 6: the offline queue.
    @Test
    public void offlineScansAreFlushedInOrderOnConnect() throws Exception {
        // No address or room is saved, so both scans go to the offline queue.
        MainActivity a = start();
        a.handleScan(1, "Q1", "CODE_128", "DISPATCH");
        a.handleScan(1, "Q2", "CODE_128", "DISPATCH");
        // Q1's send never finished (the app was killed): it is stored as SENDING.
        ArrayList<QueuedBarcode> stored = a.offlineQueue.loadQueue();
        stored.get(0).status = ScanStatus.SENDING;
        a.offlineQueue.saveQueue(stored);
        assertEquals("Scans: 2 [📦 2 queued]", a.binding.scanCountText.getText().toString());
        pair(a, 3, desk.local());
        // The count text loses its queued part once the flush has delivered the waiting scans.
        await(() -> a.binding.scanCountText.getText().toString().equals("Scans: 2"));
        // The interrupted SENDING entry is flushed too, and first; println ends each typed line
        // with the platform's line separator.
        assertEquals("Q1[Enter]" + System.lineSeparator() + "Q2[Enter]", typed.toString().trim());
        for (QueuedBarcode q : a.offlineQueue.loadQueue()) assertEquals(ScanStatus.DELIVERED, q.status);
    }

    @Test
    public void failedSendStopsTheFlushAndTheNextFlushRetriesIt() throws Exception {
        try (MockWebServer mock = new MockWebServer()) {
            // Responses go out in request order: a ping gets 200 and F1 gets 500; on the second
            // connect the ping, F1 and F2 all get 200.
            for (int code : new int[] {200, 500, 200, 200, 200}) mock.enqueue(new MockResponse().setResponseCode(code).setBody("{}"));
            mock.start();
            MainActivity a = start();
            a.offlineQueue.enqueue("F1", "CODE_128", "DISPATCH");
            a.offlineQueue.enqueue("F2", "CODE_128", "DISPATCH");
            prefs(MAIN).edit().putString("last_server_ip", "127.0.0.1:" + mock.getPort()).commit();
            a.connectToLastServer();
            // The 500 marks F1 FAILED and ends the flush, so F2 is never tried and stays PENDING.
            await(() -> a.offlineQueue.loadQueue().get(0).status == ScanStatus.FAILED);
            assertEquals(ScanStatus.PENDING, a.offlineQueue.loadQueue().get(1).status);
            // The second connect pings again and resends F1 before F2.
            a.connectToLastServer();
            await(() -> a.offlineQueue.loadQueue().get(1).status == ScanStatus.DELIVERED);
            List<String> sent = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // takeRequest blocks until the server has the next request; an empty body is a
                // ping, and any other body is reduced to its barcode value.
                String body = mock.takeRequest().getBody().readUtf8();
                sent.add(body.isEmpty() ? "ping" : body.replaceAll(".*\"barcode\":\"(\\w+)\".*", "$1"));
            }
            assertEquals(List.of("ping", "F1", "ping", "F1", "F2"), sent);
            assertEquals(ScanStatus.DELIVERED, a.offlineQueue.loadQueue().get(0).status);
        }
    }

    // Job 7.
    @Test
    public void claimDevicePostsTheDevice() throws Exception {
        NetworkClient c = new NetworkClient(ctx);
        // Posts to the receiver's LAN address, which prints the client's device token.
        NetworkClient.claimDevice(c, "http://" + desk.local());
        await(() -> typed.size() > 0);
        assertEquals("Claimed device " + c.getDeviceToken(), typed.toString().trim());
    }

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the pairing methods with their button and picks one; a room or an address is entered and connected. */
    static void pair(MainActivity a, int item, String text) {
        a.binding.exportButton.performClick();
        // Item numbers index the pairing list: 1 searches, 2 asks for a room, 3 asks for an
        // address.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // A search opens no entry dialog, so there is nothing to type.
        if (text == null) return;
        AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(entry).getView()).setText(text);
        entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    void wifiOnThisMachine() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    static String status(MainActivity a) {
        return a.binding.connectionStatus.getText().toString();
    }

    SharedPreferences prefs(String name) {
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static int port() throws Exception {
        // The socket closes on return, so nothing listens on the port handed back.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** Runs the main looper until done, for up to about ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds, each advancing the looper's clock by 50 ms and sleeping 20 ms of real
        // time so other threads can run; on timeout it returns without failing.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
