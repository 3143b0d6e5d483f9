package app.clicks;

public final class DeliveryResultRunnable implements Runnable {
    public final int statusCode;
    public final v3.p_2 onResult;
    public final double elapsedMs;
    public final NetworkClient owner;
    public final String scanId;
    public final String barcode;
    public final String format;
    public final String profile;
    public final String prefix;
    public final String suffix;
    public final boolean useRelay;
    public final boolean forceRelay;

    public DeliveryResultRunnable(int statusCode, PairingResultCallback onResult, double elapsedMs, NetworkClient owner, String scanId, String barcode, String format, String profile, String prefix, String suffix, boolean useRelay, boolean forceRelay) {
        this.statusCode = statusCode;
        this.onResult = onResult;
        this.elapsedMs = elapsedMs;
        this.owner = owner;
        this.scanId = scanId;
        this.barcode = barcode;
        this.format = format;
        this.profile = profile;
        this.prefix = prefix;
        this.suffix = suffix;
        this.useRelay = useRelay;
        this.forceRelay = forceRelay;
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
        String prefix = this.prefix;
        w3.f.e("$prefix", prefix);
        String suffix = this.suffix;
        w3.f.e("$suffix", suffix);
        int code = this.statusCode;
        if (code == 200) {
            resultCallback.f(Boolean.TRUE, "Delivered (LAN • " + (int) this.elapsedMs + "ms)");
        } else if (!C3.m_2.g(client.roomId)) {
            boolean forceRelay = this.forceRelay;
            PairingResultCallback callback = (PairingResultCallback) resultCallback;
            client.sendRelayScanWithOptions(scanId, barcode, format, profile, prefix, suffix, this.useRelay, forceRelay, callback);
        } else {
            resultCallback.f(Boolean.FALSE, "Receiver returned HTTP " + code);
        }
    }
}
