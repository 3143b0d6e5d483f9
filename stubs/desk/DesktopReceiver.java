// Stand-in for the desktop receiver and the cloud relay that the app pairs with: one small program on
// this machine. Usage: DesktopReceiver <lanPort> <relayPort> <room> [name] [address]
package desk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DesktopReceiver {
    public final String room;
    public final String name;
    public final String address;
    public int lanPort;
    public final PrintStream typed;
    public HttpServer lan;
    public HttpServer relay;

    public DesktopReceiver(int lanPort, String room, String name, String address, PrintStream typed) {
        this.lanPort = lanPort;
        this.room = room;
        this.name = name;
        this.address = address;
        this.typed = typed;
    }

    public static void main(String[] args) throws IOException {
        DesktopReceiver receiver = new DesktopReceiver(Integer.parseInt(args[0]), args[2],
                args.length > 3 ? args[3] : "Desktop PC", args.length > 4 ? args[4] : "127.0.0.1", System.out);
        receiver.start(Integer.parseInt(args[1]));
        receiver.listenForDiscovery(8196);
        receiver.listenForDiscovery(8096);
        System.out.println("Desktop " + receiver.name + " on " + receiver.local() + ", relay on port " + args[1] + ", room " + receiver.room);
    }

    public String local() {
        return address + ":" + lanPort;
    }

    /** Starts the desktop's HTTP server on lanPort and the relay's on relayPort; a port of 0 takes a free one. */
    public void start(int relayPort) throws IOException {
        lan = HttpServer.create(new InetSocketAddress(lanPort), 0);
        lanPort = lan.getAddress().getPort();
        lan.createContext("/api/ping", ex -> reply(ex, 200, "{\"name\":\"" + name + "\"}"));
        lan.createContext("/api/scan", ex -> reply(ex, type(body(ex)), "{\"status\":\"ok\"}"));
        lan.createContext("/api/claim_device", ex -> {
            typed.println("Claimed device " + field(body(ex), "device_id"));
            reply(ex, 200, "{\"status\":\"ok\"}");
        });
        lan.start();
        relay = HttpServer.create(new InetSocketAddress(relayPort), 0);
        relay.createContext("/api/relay/room/", ex -> {
            boolean known = ex.getRequestURI().getPath().substring("/api/relay/room/".length()).equalsIgnoreCase(room);
            reply(ex, known ? 200 : 404, known ? "{\"local\":\"" + local() + "\",\"name\":\"" + name + "\"}" : "{\"error\":\"Room not found\"}");
        });
        relay.createContext("/api/relay/scan", ex -> {
            String json = body(ex);
            boolean known = room.equalsIgnoreCase(field(json, "room_id"));
            reply(ex, known ? type(json) : 404, known ? "{\"status\":\"ok\"}" : "{\"error\":\"Room not found\"}");
        });
        relay.start();
    }

    public void stop() {
        lan.stop(0);
        relay.stop(0);
    }

    /** Answers each discovery probe on the port with where the desktop listens, until the socket is closed. */
    public DatagramSocket listenForDiscovery(int port) throws IOException {
        DatagramSocket socket = new DatagramSocket(port);
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket probe = new DatagramPacket(buffer, buffer.length);
                    socket.receive(probe);
                    if (!new String(probe.getData(), 0, probe.getLength(), StandardCharsets.UTF_8).equals("PARCELGUN_V2_DISCOVER")) continue;
                    byte[] answer = ("{\"ip\":\"" + address + "\",\"port\":" + lanPort + ",\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(answer, answer.length, probe.getSocketAddress()));
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return socket;
    }

    /** Types the scan as the desktop would: the code as the app sends it, suffix, then Enter or Tab. */
    public int type(String json) {
        String code = field(json, "barcode");
        if (code == null) return 400;
        String suffix = field(json, "suffix");
        String key = "true".equals(field(json, "auto_enter")) ? "[Enter]" : "true".equals(field(json, "auto_tab")) ? "[Tab]" : "";
        typed.println(code + (suffix != null ? suffix : "") + key);
        return 200;
    }

    static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\"((?:\\\\.|[^\"\\\\])*)\"|true|false|-?\\d+)").matcher(json);
        if (!m.find()) return null;
        return m.group(2) != null ? m.group(2).replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\") : m.group(1);
    }

    static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
