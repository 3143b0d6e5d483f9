/*
 * Posted to the main handler after the relay lookup call fails, so the state change and the report
 * both happen on the main thread.
 */
package app.clicks;

import kotlin.jvm.functions.Function3;

/**
 * The relay lookup could not be made: the state drops to NONE and the failure is reported.
 */
public final class RelayUnreachableRunnable implements Runnable {
    public final int kind;
    public final NetworkClient client;
    public final Function3 onResult;
    public final Exception error;

    public RelayUnreachableRunnable(NetworkClient client, Function3 onResult, Exception error, int kind) {
        this.kind = kind;
        this.client = client;
        this.onResult = onResult;
        this.error = error;
    }

    @Override
    public final void run() {
        ConnectionMode mode = client.connectionState = ConnectionMode.NONE;
        // A null message still concatenates, giving Relay unreachable: null.
        onResult.invoke(Boolean.FALSE, mode, "Relay unreachable: " + error.getMessage());
    }
}
