package app.clicks;

public final class BarcodeIdPredicate extends w3.g implements v3.l_2 {
    public final long id;

    public BarcodeIdPredicate(long j) {
        super(1);
        this.id = j;
    }

    @Override // v3.l_2
    public final Object g(Object obj) {
        BarcodeItem barcodeItem = (BarcodeItem) obj;
        return Boolean.valueOf(barcodeItem.rowId == this.id);
    }
}
