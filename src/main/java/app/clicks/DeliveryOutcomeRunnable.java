package app.clicks;

public final class DeliveryOutcomeRunnable implements Runnable {
    public final int statusCode;
    public final v3.p_2 onResult;
    public final double elapsedMs;
    public final NetworkClient owner;
    public final String scanId;
    public final String barcode;
    public final String format;
    public final String profile;

    public DeliveryOutcomeRunnable(int statusCode, v3.p_2 onResult, double elapsedMs, NetworkClient owner, String scanId, String barcode, String format, String profile) {
        this.statusCode = statusCode;
        this.onResult = onResult;
        this.elapsedMs = elapsedMs;
        this.owner = owner;
        this.scanId = scanId;
        this.barcode = barcode;
        this.format = format;
        this.profile = profile;
    }

    @Override
    public final void run() {
        v3.p_2 resultCallback = this.onResult;
        w3.f.e("$onResult", resultCallback);
        NetworkClient client = this.owner;
        w3.f.e("this$0", client);
        String scanId = this.scanId;
        w3.f.e("$scanId", scanId);
        String barcode = this.barcode;
        w3.f.e("$barcode", barcode);
        String format = this.format;
        w3.f.e("$format", format);
        String profile = this.profile;
        w3.f.e("$profile", profile);
        int code = statusCode;
        if (code == 200) {
            resultCallback.f(Boolean.TRUE, "Delivered (LAN • " + (int) elapsedMs + "ms)");
        } else if (!C3.m_2.g(client.roomId)) {
            client.sendRelayScan(scanId, barcode, format, profile, resultCallback);
        } else {
            resultCallback.f(Boolean.FALSE, "Receiver returned HTTP " + code);
        }
    }
}
