/*
 * Runs one of two jobs chosen by caseId on a background thread. Case 0 marks the client as
 * unconnected and reports that neither LAN nor a room ID is available. Any other case broadcasts a
 * UDP discovery probe to the configured broadcast address and the Wi-Fi subnet, first on port 8196
 * and then 8096. The first JSON reply is turned into an http URL and posted to the main handler
 * with the desktop name. If no reply comes on either port, a not-found runnable is posted instead.
 * A Wi-Fi multicast lock is held for the whole scan when one can be acquired.
 */
package app.clicks;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class LanDiscoveryTask implements Runnable {
    /**
     * Selects the job in run: 0 reports no route, and any other value runs discovery.
     */
    public final int caseId;
    public final NetworkClient owner;
    public final Function3 onFound;

    public LanDiscoveryTask(NetworkClient owner, Function3 onFound, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.onFound = onFound;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                NetworkClient client = owner;
                Intrinsics.checkNotNullParameter(client, "this$0");
                Function3 onFound = this.onFound;
                Intrinsics.checkNotNullParameter(onFound, "$onResult");
                // The state is set to NONE before the callback, so the callback sees the client
                // already unconnected.
                ConnectionMode mode = client.connectionState = ConnectionMode.NONE;
                onFound.invoke(Boolean.FALSE, mode, "Local Wi-Fi unreachable & no Room ID provided");
                return;
            }
            default: {
                NetworkClient client = owner;
                Intrinsics.checkNotNullParameter(client, "this$0");
                Context context = client.context;
                Function3 onFound = this.onFound;
                // Stays null when Wi-Fi is unavailable or acquiring fails, and the release step at
                // the end skips a null lock.
                WifiManager.MulticastLock lock = null;

                try {
                    Object wifiService = context.getApplicationContext().getSystemService("wifi");
                    WifiManager wifiManager =
                            wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
                    if (wifiManager != null) {
                        lock = wifiManager.createMulticastLock("ParcelGunDiscoveryLock");
                    }

                    if (lock != null) {
                        // The lock is reference-counted, so each acquire needs one release. This
                        // method acquires once and releases once after both ports.
                        lock.setReferenceCounted(true);
                        lock.acquire();
                    }
                } catch (Exception lockErr) {
                    Log.w("NetworkClientV2",
                            "Could not acquire MulticastLock: " + lockErr.getMessage());
                    // Clearing the lock after a failure keeps the later release from touching a
                    // lock that may not be held.
                    lock = null;
                }

                List<InetAddress> broadcastAddresses = new ArrayList<>();
                InetAddress broadcastAddr;

                // Add default universal broadcast, unless the setting names another
                try {
                    // The broadcast_address preference replaces the all-hosts default. If the
                    // value cannot be resolved, the exception is swallowed and only the subnet
                    // address below is probed.
                    broadcastAddr = InetAddress.getByName(client.prefs.getString("broadcast_address", "255.255.255.255"));
                    Intrinsics.checkNotNullExpressionValue(broadcastAddr, "getByName(...)");
                    broadcastAddresses.add(broadcastAddr);
                } catch (Exception ignored) {
                }

                try {
                    Object wifiService = context.getApplicationContext().getSystemService("wifi");
                    WifiManager wifiManager = wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
                    WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
                    // getIpAddress returns 0 when there is no Wi-Fi address, and then no subnet
                    // broadcast is added.
                    int ipInt = info != null ? info.getIpAddress() : 0;
                    if (ipInt != 0) {
                        broadcastAddr = InetAddress.getByName((ipInt & 0xFF) + "." + (ipInt >> 8 & 0xFF) + "." + (ipInt >> 16 & 0xFF) + ".255");
                        Intrinsics.checkNotNullExpressionValue(broadcastAddr, "getByName(...)");
                        broadcastAddresses.add(broadcastAddr);
                    }
                } catch (Exception ignored) {
                }

                boolean foundDesktop = false;

                // Ports are tried in this order, and the check at the top stops the loop as soon
                // as one port has produced a desktop.
                for (int probePort : CollectionsKt.listOf(new Integer[]{8196, 8096})) {
                    if (foundDesktop) {
                        break;
                    }
                    DatagramSocket udpSocket = null;

                    try {
                        udpSocket = new DatagramSocket();
                        udpSocket.setBroadcast(true);
                        // receive waits at most 1800 ms per port, so a scan with no reply blocks
                        // this thread for about 3.6 seconds.
                        udpSocket.setSoTimeout(1800);
                        byte[] probe = "PARCELGUN_V2_DISCOVER".getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(probe, "getBytes(...)");

                        // A failed send to one address is ignored, so the probe still goes to the
                        // rest of the list, and an empty list still waits for a reply.
                        for (InetAddress broadcastTarget : broadcastAddresses) {
                            try {
                                DatagramPacket outboundPkt = new DatagramPacket(probe, probe.length, broadcastTarget, probePort);
                                udpSocket.send(outboundPkt);
                            } catch (Exception ignored) {
                            }
                        }

                        // Only the first reply per port is read
                        byte[] incomingBuffer = new byte[1024];
                        DatagramPacket incomingPkt = new DatagramPacket(incomingBuffer, 1024);
                        // A timeout, or a reply that is not valid JSON, throws to the catch below.
                        // That counts as no desktop on this port, and the next port is tried.
                        udpSocket.receive(incomingPkt);
                        String packetRawData = new String(incomingPkt.getData(), 0, incomingPkt.getLength(), Charsets.UTF_8);
                        JSONObject jsonResponse = new JSONObject(packetRawData);
                        String senderIp = incomingPkt.getAddress().getHostAddress();
                        if (senderIp == null) {
                            senderIp = "";
                        }

                        String desktopIp = jsonResponse.optString("ip", senderIp);
                        int desktopPort = jsonResponse.optInt("port", probePort - 1);
                        String desktopName = jsonResponse.optString("name", "Desktop PC");
                        String discoveredUrl = "http://" + desktopIp + ":" + desktopPort;
                        foundDesktop = true;
                        // onFound must be a LanDiscoveryHandler, because it is cast here and for
                        // the not-found post. The result is handed to the main thread because the
                        // handler updates views.
                        client.mainHandler.post(new FollowUpRunnable(client, discoveredUrl,
                                (LanDiscoveryHandler) onFound, desktopName, 3));
                    } catch (Exception timeoutErr) {
                        Log.d("NetworkClientV2", "Discovery probe on " + probePort + " timed out: " + timeoutErr.getMessage());
                    } finally {
                        if (udpSocket != null) {
                            // Each port gets its own socket, closed in finally whether a reply
                            // arrived, timed out or failed to parse.
                            udpSocket.close();
                        }
                    }
                }

                try {
                    // isHeld guards against releasing a lock that was never acquired, which would
                    // throw. Any release error is ignored so the result is still posted.
                    if (lock != null && lock.isHeld()) {
                        lock.release();
                    }
                } catch (Exception ignored) {
                }

                // Only one of the two results is ever posted, because foundDesktop is set just
                // before the found post.
                if (!foundDesktop) {
                    client.mainHandler.post(new NoDesktopRunnable((LanDiscoveryHandler) onFound, 18));
                }
                return;
            }
        }
    }
}
