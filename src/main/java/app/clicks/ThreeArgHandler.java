/*
 * Supplies one shared three-argument callback that casts its arguments, checks the second and
 * third for null, and returns Unit without acting on them.
 */
package app.clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument callback that ignores its arguments.
 */
public final class ThreeArgHandler extends Lambda implements Function3 {
    /**
     * Shared instance built with arity 3, matching Function3.
     */
    public static final ThreeArgHandler INSTANCE = new ThreeArgHandler(3);

    /**
     * Creates a new ThreeArgHandler instance.
     */
    public ThreeArgHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Arguments of the wrong type throw ClassCastException. The first argument may be null,
        // since only the other two are checked.
        Boolean success = (Boolean) arg1;
        ConnectionMode mode = (ConnectionMode) arg2;
        String errOrPairingCode = (String) arg3;
        Intrinsics.checkNotNullParameter(mode, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(errOrPairingCode, "<anonymous parameter 2>");
        return Unit.INSTANCE;
    }
}
