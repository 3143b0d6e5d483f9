/*
 * Confirms one of two group dialogs on the history screen, picked by which constructor built the
 * listener. One clears every stored item of a group; the other makes typed text the active group.
 * Both paths change the vault and then call updateList, so the visible list matches it.
 */
package app.clicks;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.oblaria.pro.HistoryActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/* Handles group dialogs.
   Variants: delete group, set active group */
public final class GroupDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 when built from a group name, 1 when built from an EditText. The argument order of the two
     * constructors is what tells them apart.
     */
    public final int mode;
    /**
     * A String group name in mode 0 and the EditText in mode 1; onClick casts it according to
     * mode.
     */
    public final Object payload;
    public final HistoryActivity activity;

    public GroupDialogListener(HistoryActivity activity, String payload) {
        mode = 0;
        this.activity = activity;
        this.payload = payload;
    }

    public GroupDialogListener(EditText payload, HistoryActivity activity) {
        mode = 1;
        this.payload = payload;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                final String activeGroup = (String) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(activeGroup, "$group");

                ScanVault vault = activity.vault;
                if (vault == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vault");
                    throw null;
                }
                // Holds the vault lock across read, filter and save. Another block that
                // synchronizes on the same vault, such as the single-item delete, then cannot save
                // in between and have its change overwritten.
                synchronized (vault) {
                    ArrayList arrayList = vault.getAllItems();
                    CollectionsKt.removeAll(arrayList, new GroupPredicate(activeGroup, 1));
                    vault.saveItems(arrayList);
                }
                activity.updateList();
                // The group named is the one captured when the dialog was built, not re-read from
                // the vault.
                Toast.makeText(activity, "Group '" + activeGroup + "' cleared", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                final EditText input = (EditText) payload;
                Intrinsics.checkNotNullParameter(input, "$input");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String rawInput = input.getText().toString();
                // Surrounding whitespace is trimmed, so "  North  " becomes "North". Blank input
                // closes the dialog with no change and no message.
                String name = StringsKt.trim(rawInput).toString();
                if (name.length() > 0) {
                    ScanVault vault2 = activity.vault;
                    if (vault2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vault");
                        throw null;
                    }
                    vault2.setActiveGroup(name);
                    activity.updateList();
                    Toast.makeText(activity, "Active group: " + name, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
