package app.clicks;

import com.oblaria.pro.HistoryActivity;

/* Posts the result of sending an item to PC onto the UI thread */
public final class SendResultCallback extends w3.g implements v3.p_2 {

    public final HistoryActivity activity;
    public final BarcodeItem item;

    public SendResultCallback(HistoryActivity activity, BarcodeItem item) {
        super(2);
        this.activity = activity;
        this.item = item;
    }

    /**
     * The first argument is the success flag and the second the message. The work is posted to the
     * UI thread because UiResultRunnable updates views and shows toasts.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        boolean z = ((Boolean) obj).booleanValue();
        String msg = (String) obj2;
        w3.f.e("msg", msg);
        BarcodeItem barcodeItem = this.item;
        HistoryActivity activity = this.activity;
        activity.runOnUiThread(new UiResultRunnable(z, activity, barcodeItem, msg));
        return k3.g.c;
    }
}
