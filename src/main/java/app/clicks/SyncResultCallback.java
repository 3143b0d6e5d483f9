package app.clicks;

/* Counts successful syncs in a batch send */
public final class SyncResultCallback extends w3.g implements v3.p_2 {

    public final w3.i_2 counter;

    public SyncResultCallback(w3.i_2 ref) {
        super(2);
        this.counter = ref;
    }

    /**
     * Adds one to the shared counter for each successful send. Failures and the message leave it
     * unchanged.
     */
    @Override
    public final Object f(Object success, Object message) {
        boolean isSuccess = ((Boolean) success).booleanValue();
        String str = (String) message;
        w3.f.e("<anonymous parameter 1>", str);
        if (isSuccess) {
            this.counter.k++;
        }
        return k3.g.c;
    }
}
