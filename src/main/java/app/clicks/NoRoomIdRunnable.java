package app.clicks;

public final class NoRoomIdRunnable implements Runnable {
    public final int caseId;
    public final v3.p_2 onResult;

    public NoRoomIdRunnable(int seq, v3.p_2 onResult) {
        this.caseId = seq;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0: {
                v3.p_2 onResult = this.onResult;
                w3.f.e("$onResult", onResult);
                onResult.f(Boolean.FALSE, "No Room ID configured for Cloud Relay");
                return;
            }
            default: {
                v3.p_2 onResult = this.onResult;
                w3.f.e("$onResult", onResult);
                onResult.f(Boolean.FALSE, "No Room ID configured for Cloud Relay");
            }
        }
    }
}
