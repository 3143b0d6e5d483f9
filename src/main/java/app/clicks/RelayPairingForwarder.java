package app.clicks;

public final class RelayPairingForwarder extends w3.g implements v3.q {
    public final v3.q callback;
    public final String targetRoom;
    public final String hostName;

    public RelayPairingForwarder(final LanDiscoveryHandler callback, String targetRoom, String hostName) {
        super(3);
        this.callback = callback;
        this.targetRoom = targetRoom;
        this.hostName = hostName;
    }

    @Override
    public final void e(Object obj, Object mode, Object msg) {
        Boolean success = (Boolean) obj;
        w3.f.e("<anonymous parameter 1>", (ConnectionMode) mode);
        w3.f.e("msg", (String) msg);
        callback.e(success, targetRoom, hostName);
    }
}
