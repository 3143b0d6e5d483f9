/*
 * Adapts a pairing callback of success, mode and message to the LanDiscoveryHandler shape of
 * success, target and host name. It drops the mode and message and passes the target room and host
 * name fixed at construction, so a relay pairing result drives the same UI as LAN discovery.
 */
package app.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RelayPairingForwarder extends Lambda implements Function3 {
    public final Function3 callback;
    public final String targetRoom;
    public final String hostName;

    public RelayPairingForwarder(final LanDiscoveryHandler callback, String targetRoom, String hostName) {
        super(3);
        this.callback = callback;
        this.targetRoom = targetRoom;
        this.hostName = hostName;
    }

    @Override
    public final Object invoke(Object obj, Object mode, Object msg) {
        Boolean success = (Boolean) obj;
        // Mode and message are only null-checked. The downstream handler never sees them.
        Intrinsics.checkNotNullParameter((ConnectionMode) mode, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter((String) msg, "msg");
        // targetRoom and hostName must be non-null, because LanDiscoveryHandler checks both and
        // throws otherwise.
        callback.invoke(success, targetRoom, hostName);
        return Unit.INSTANCE;
    }
}
