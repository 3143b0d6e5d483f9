/*
 * Tells the discovery handler that no desktop was found by invoking it with false and two empty
 * strings; kind does not change this.
 */
package app.clicks;

/**
 * No desktop answered discovery.
 */
public final class NoDesktopRunnable implements Runnable {
    public final int kind;
    public final LanDiscoveryHandler handler;

    public NoDesktopRunnable(LanDiscoveryHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.invoke(Boolean.FALSE, "", "");
    }
}
