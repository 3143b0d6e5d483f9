package app.clicks;

/**
 * The relay lookup could not be made: the state drops to NONE and the failure is reported.
 */
public final class RelayUnreachableRunnable implements Runnable {
    public final int kind;
    public final NetworkClient client;
    public final v3.q onResult;
    public final Exception error;

    public RelayUnreachableRunnable(NetworkClient client, v3.q onResult, Exception error, int kind) {
        this.kind = kind;
        this.client = client;
        this.onResult = onResult;
        this.error = error;
    }

    @Override
    public final void run() {
        ConnectionMode mode = client.connectionState = ConnectionMode.NONE;
        onResult.e(Boolean.FALSE, mode, "Relay unreachable: " + error.getMessage());
    }
}
