package E;

import app.clicks.LanDiscoveryHandler;

/**
 * No desktop answered discovery.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final LanDiscoveryHandler handler;

    public a_2(LanDiscoveryHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.e(Boolean.FALSE, "", "");
    }
}
