/*
 * Reports a network failure as false with a message built from the exception. Cases 0 and 1 label
 * it as a LAN error, and 2 and any other value label it as a relay error.
 */
package app.clicks;

import java.io.IOException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LanErrorRunnable implements Runnable {
    public final int caseId;
    public final Function2 onResult;
    public final IOException error;

    /**
     * The argument order is callback, exception, case, and caseId only chooses the message prefix.
     */
    public LanErrorRunnable(Function2 onResult, IOException error, int caseId) {
        this.caseId = caseId;
        this.onResult = onResult;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                Function2 onResult = this.onResult;
                Intrinsics.checkNotNullParameter(onResult, "$onResult");
                Throwable error = this.error;
                Intrinsics.checkNotNullParameter(error, "$e");
                // getLocalizedMessage may return null, and string concatenation then gives "LAN
                // error: null" rather than throwing.
                onResult.invoke(Boolean.FALSE, "LAN error: " + error.getLocalizedMessage());
                return;
            }
            case 1: {
                Function2 onResult = this.onResult;
                Intrinsics.checkNotNullParameter(onResult, "$onResult");
                Throwable error = this.error;
                Intrinsics.checkNotNullParameter(error, "$e");
                onResult.invoke(Boolean.FALSE, "LAN error: " + error.getLocalizedMessage());
                return;
            }
            case 2: {
                Function2 onResult = this.onResult;
                Intrinsics.checkNotNullParameter(onResult, "$onResult");
                Throwable error = this.error;
                Intrinsics.checkNotNullParameter(error, "$e");
                // Relay-side failures use this prefix, so the user can tell which route failed
                // from the same kind of IOException.
                onResult.invoke(Boolean.FALSE, "Relay error: " + error.getLocalizedMessage());
                return;
            }
            default: {
                Function2 onResult = this.onResult;
                Intrinsics.checkNotNullParameter(onResult, "$onResult");
                Throwable error = this.error;
                Intrinsics.checkNotNullParameter(error, "$e");
                onResult.invoke(Boolean.FALSE, "Relay error: " + error.getLocalizedMessage());
            }
        }
    }
}
