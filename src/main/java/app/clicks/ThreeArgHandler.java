package app.clicks;

/**
 * Three-argument callback that ignores its arguments.
 */
public final class ThreeArgHandler extends w3.g implements v3.q {
    /**
     * Shared instance with no state, so it can be reused anywhere.
     */
    public static final ThreeArgHandler INSTANCE = new ThreeArgHandler(3);

    /**
     * Creates a new ThreeArgHandler instance.
     */
    public ThreeArgHandler(int i) {
        super(i);
    }

    @Override
    public final void e(Object arg1, Object arg2, Object arg3) {
        // The casts throw ClassCastException when given other types; null values pass the casts.
        Boolean success = (Boolean) arg1;
        ConnectionMode mode = (ConnectionMode) arg2;
        String errOrPairingCode = (String) arg3;
        w3.f.e("<anonymous parameter 1>", mode);
        w3.f.e("<anonymous parameter 2>", errOrPairingCode);
    }
}
