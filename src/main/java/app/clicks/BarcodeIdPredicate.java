/*
 * Kotlin one-argument function that takes a BarcodeItem and returns Boolean true exactly when its
 * rowId equals the id captured at construction.
 */
package app.clicks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BarcodeIdPredicate extends Lambda implements Function1 {
    public final long id;

    public BarcodeIdPredicate(long id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        BarcodeItem barcodeItem = (BarcodeItem) obj;
        return Boolean.valueOf(barcodeItem.rowId == this.id);
    }
}
