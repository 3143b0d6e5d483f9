package app.clicks;

/* Predicates over list items.
   Variants: item of a group */
public final class GroupPredicate extends w3.g implements v3.l_2 {
    public final int kind;
    public final Object value;

    public GroupPredicate(Object value, int kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override // v3.l_2
    public final Object g(Object obj) {
        switch (kind) {
            case 1:
                BarcodeItem barcodeItem = (BarcodeItem) obj;
                w3.f.e("it", barcodeItem);
                return Boolean.valueOf(w3.f.a(barcodeItem.groupName, (String) this.value));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
