/*
 * Narrows the history list on each keystroke by rebuilding the adapter's visible list from its
 * full barcodes list. Only onTextChanged does work; the other two watcher callbacks are empty.
 */
package app.clicks;

import android.text.Editable;
import android.text.TextWatcher;

import com.oblaria.pro.HistoryActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* Filters barcodes as the user types in the search box */
public final class SearchTextWatcher implements TextWatcher {

    public final HistoryActivity activity;

    public SearchTextWatcher(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        BarcodeListAdapter adapter = activity.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        String query;
        // A null sequence is treated as an empty query, which takes the blank branch and shows
        // every barcode.
        if (s == null || (query = s.toString()) == null) {
            query = "";
        }
        ArrayList visibleItems;
        if (StringsKt.isBlank(query)) {
            visibleItems = new ArrayList<>(adapter.barcodes);
        } else {
            // Always filters from the full list, so deleting characters widens the results again.
            // Matching ignores case, so "ab" finds "XAB12".
            Iterable barcodes = (Iterable) adapter.barcodes;
            ArrayList matches = new ArrayList();
            for (Object item : barcodes) {
                if (StringsKt.contains(((BarcodeItem) item).barcode, query, true)) {
                    matches.add(item);
                }
            }
            // Both branches copy into a new list, so visibleItems is never the same list object as
            // barcodes.
            visibleItems = new ArrayList<>(matches);
        }
        adapter.visibleItems = visibleItems;
        adapter.notifyDataSetChanged();
    }
}
