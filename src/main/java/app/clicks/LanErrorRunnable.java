package app.clicks;

import java.io.IOException;

public final class LanErrorRunnable implements Runnable {
    public final int caseId;
    public final v3.p_2 onResult;
    public final IOException error;

    public LanErrorRunnable(v3.p_2 onResult, IOException error, int caseId) {
        this.caseId = caseId;
        this.onResult = onResult;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0: {
                v3.p_2 onResult = this.onResult;
                w3.f.e("$onResult", onResult);
                Throwable error = this.error;
                w3.f.e("$e", error);
                onResult.f(Boolean.FALSE, "LAN error: " + error.getLocalizedMessage());
                return;
            }
            case 1: {
                v3.p_2 onResult = this.onResult;
                w3.f.e("$onResult", onResult);
                Throwable error = this.error;
                w3.f.e("$e", error);
                onResult.f(Boolean.FALSE, "LAN error: " + error.getLocalizedMessage());
                return;
            }
            case 2: {
                v3.p_2 onResult = this.onResult;
                w3.f.e("$onResult", onResult);
                Throwable error = this.error;
                w3.f.e("$e", error);
                onResult.f(Boolean.FALSE, "Relay error: " + error.getLocalizedMessage());
                return;
            }
            default: {
                v3.p_2 onResult = this.onResult;
                w3.f.e("$onResult", onResult);
                Throwable error = this.error;
                w3.f.e("$e", error);
                onResult.f(Boolean.FALSE, "Relay error: " + error.getLocalizedMessage());
            }
        }
    }
}
