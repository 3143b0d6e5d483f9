/*
 * Takes a send result as a success flag and message. It passes both, with the item, to a
 * history-mode UiResultRunnable through runOnUiThread, which runs it at once if already on the UI
 * thread and otherwise posts it there.
 */
package app.clicks;

import com.oblaria.pro.HistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Posts the result of sending an item to PC onto the UI thread */
public final class SendResultCallback extends Lambda implements Function2 {

    public final HistoryActivity activity;
    public final BarcodeItem item;

    public SendResultCallback(HistoryActivity activity, BarcodeItem item) {
        super(2);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Boolean and the message non-null, or the cast or the check
        // throws.
        boolean z = ((Boolean) obj).booleanValue();
        String msg = (String) obj2;
        Intrinsics.checkNotNullParameter(msg, "msg");
        BarcodeItem barcodeItem = this.item;
        HistoryActivity activity = this.activity;
        activity.runOnUiThread(new UiResultRunnable(z, activity, barcodeItem, msg));
        return Unit.INSTANCE;
    }
}
