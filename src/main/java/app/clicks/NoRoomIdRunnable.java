/*
 * Reports false with a fixed message telling the user no room ID is set for the relay. Both case
 * branches give the same result, so the value of seq does not change what onResult receives.
 */
package app.clicks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class NoRoomIdRunnable implements Runnable {
    public final int caseId;
    public final Function2 onResult;

    /**
     * Unlike LanErrorRunnable, the case number comes first here and the callback second.
     */
    public NoRoomIdRunnable(int seq, Function2 onResult) {
        this.caseId = seq;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                Function2 onResult = this.onResult;
                Intrinsics.checkNotNullParameter(onResult, "$onResult");
                // onResult is null-checked before the call, so a null callback throws here instead
                // of failing silently.
                onResult.invoke(Boolean.FALSE, "No Room ID configured for Cloud Relay");
                return;
            }
            default: {
                Function2 onResult = this.onResult;
                Intrinsics.checkNotNullParameter(onResult, "$onResult");
                onResult.invoke(Boolean.FALSE, "No Room ID configured for Cloud Relay");
            }
        }
    }
}
