/*
 * Wraps a filter as a one-argument Kotlin function: kind 1 returns true for items whose group name
 * equals the held value, and any other kind throws.
 */
package app.clicks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Predicates over list items.
   Variants: item of a group */
public final class GroupPredicate extends Lambda implements Function1 {
    public final int kind;
    public final Object value;

    public GroupPredicate(Object value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1:
                BarcodeItem barcodeItem = (BarcodeItem) obj;
                Intrinsics.checkNotNullParameter(barcodeItem, "it");
                // areEqual treats two nulls as equal; with value Default, an item in group Default
                // gives true and one in group B gives false.
                return Boolean.valueOf(Intrinsics.areEqual(barcodeItem.groupName, (String) this.value));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
