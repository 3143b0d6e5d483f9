/*
 * Shows the items of the vault's active group as a list, with the group name and a count line
 * above it, and connects the screen's buttons to numbered action listeners. onCreate looks up
 * every view by ID, builds the binding, and creates the vault, network client, sound helper and
 * list adapter. It then registers the listeners and finally calls updateList to fill the screen.
 * Within this activity, updateList is where the group's items are copied into the adapter and the
 * labels are recomputed. showCreateGroupDialog collects a new group name and gives the dialog's
 * text field to a separate listener.
 */
package com.oblaria.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.clicks.NetworkClient;
import app.clicks.ScanVault;
import app.clicks.SoundHapticHelper;
import app.clicks.BarcodeListAdapter;
import app.clicks.BarcodeItem;
import app.clicks.HistoryActionListener;
import app.clicks.GroupDialogListener;
import app.clicks.SearchTextWatcher;
import app.clicks.ThreeArgHandler;
import app.clicks.ItemActionHandler;

import databinding.HistoryBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Within this class, every field below is assigned only in onCreate. Reading one before that
 * throws UninitializedPropertyAccessException naming the field, through the null checks at each
 * use, instead of returning null.
 */
public final class HistoryActivity extends AppCompatActivity {
    /**
     * Holds the views found in onCreate; updateList writes the group name and count labels through
     * it.
     */
    public HistoryBinding binding;
    /**
     * Starts empty in onCreate; updateList replaces both of its lists with copies of the active
     * group's items.
     */
    public BarcodeListAdapter adapter;
    /**
     * Created in onCreate right after the vault; nothing else in this class uses it after that
     * first call.
     */
    public NetworkClient networkClient;
    /**
     * Source of both the active group name and that group's items; updateList reads it once for
     * each.
     */
    public ScanVault vault;
    /**
     * Created in onCreate and released in onDestroy, so its lifetime follows this activity's.
     */
    public SoundHapticHelper soundHaptic;

    /**
     * Reloads the screen from the vault: takes the active group's name, shows it, fetches that
     * group's items, puts them into the adapter and writes the count label. It needs onCreate to
     * have set vault, binding and adapter, and each null check below throws rather than skipping a
     * step. Example: a group holding three items with quantities 1, 2 and 5 ends with the label "3
     * codes (8 qty)"; an empty group gives "0 codes (0 qty)".
     */
    public final void updateList() {
        String name;
        ScanVault vaultRef;

        vaultRef = vault;
        if (vaultRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vault");
            throw null;
        }
        // The same name is used both for the label and for the item lookup below, so within one
        // call the shown name and the listed items belong to one group.
        name = vaultRef.getActiveGroup();
        HistoryBinding historyBinding = binding;
        if (historyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        historyBinding.groupNameText.setText(name);

        vaultRef = vault;
        if (vaultRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vault");
            throw null;
        }
        // This one list feeds the adapter copies, the quantity sum and the code count, so all
        // three describe the same snapshot.
        ArrayList list = vaultRef.getGroupItems(name);

        BarcodeListAdapter barcodeListAdapter = adapter;
        if (barcodeListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Each adapter list gets its own shallow copy, so later edits to either list change
        // neither the other one nor the list the vault returned; the BarcodeItem objects
        // themselves are shared by all three.
        barcodeListAdapter.barcodes = new ArrayList<>(list);
        barcodeListAdapter.visibleItems = new ArrayList<>(list);
        // A full refresh rather than per-row updates, because both lists were replaced wholesale
        // just above.
        barcodeListAdapter.notifyDataSetChanged();

        // Total of the quantity fields, as opposed to size(), which counts each item once however
        // many units it records: items with quantity 4 and 1 give size 2 and sum 5.
        int sum = 0;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            sum += ((BarcodeItem) it.next()).quantity;
        }

        HistoryBinding historyBinding2 = binding;
        if (historyBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Builds "<codes> codes (<quantity> qty)"; for example, one item of quantity 3 reads "1
        // codes (3 qty)".
        int size = list.size();
        StringBuilder sb = new StringBuilder();
        sb.append(size);
        sb.append(" codes (");
        sb.append(sum);
        sb.append(" qty)");
        historyBinding2.countText.setText(sb.toString());
    }

    /**
     * Opens a dialog with a single text field for a new group's name. The options are written
     * straight into the builder's parameter object, which has the same effect as calling setTitle,
     * setView and the button setters.
     */
    public final void showCreateGroupDialog() {
        EditText editText = new EditText(this);
        // The hint shows only while the field is empty and never becomes part of the field's text.
        editText.setHint("e.g. LocationCount-2");
        // The Material builder is held through the AppCompat AlertDialog.Builder type, which
        // exposes the P parameter field used below.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this);
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Create New Group";
        params.mView = editText;
        // The listener gets both the text field and this activity, so the Create button's handler
        // can reach the typed text and the activity.
        GroupDialogListener listener = new GroupDialogListener(editText, this);
        params.mPositiveButtonText = "Create";
        params.mPositiveButtonListener = listener;
        params.mNegativeButtonText = "Cancel";
        // With no listener, Cancel only closes the dialog, since AlertDialog buttons dismiss it
        // after any handler runs.
        params.mNegativeButtonListener = null;
        // show() builds and displays the dialog in one call; the builder is not kept, so each call
        // makes a new dialog and a new empty text field.
        builder.show();
    }

    /**
     * Builds the screen in a fixed order: it finds and checks the views, sets the content view,
     * creates the helpers, attaches the adapter, registers the listeners and then fills the list.
     * If a required view is missing, nothing after the lookups runs and the method ends with a
     * NullPointerException naming that view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so none of these views are on screen until
        // setContentView(root) runs after every lookup has succeeded.
        View root = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // i holds the ID being looked for and is updated before each lookup, so when one returns
        // null the exception at the end names exactly that view.
        int i = R.id.top_bar;
        // This view and the ones checked at R.id.group_card, R.id.group_row and R.id.content must
        // exist but are not kept in the binding.
        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.top_bar)) != null) {
            i = R.id.back_button;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.back_button);
            if (imageButton != null) {
                i = R.id.cloud_sync_button;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(root, R.id.cloud_sync_button);
                if (imageButton2 != null) {
                    i = R.id.clear_button;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.clear_button);
                    if (materialButton != null) {
                        i = R.id.import_button;
                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(root, R.id.import_button);
                        if (imageButton3 != null) {
                            i = R.id.export_button;
                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(root, R.id.export_button);
                            if (imageButton4 != null) {
                                i = R.id.group_card;
                                if (((MaterialCardView) ViewBindings.findChildViewById(root, R.id.group_card)) != null) {
                                    i = R.id.group_row;
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.group_row)) != null) {
                                        i = R.id.search_input;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.search_input);
                                        if (editText != null) {
                                            i = R.id.fab;
                                            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.fab);
                                            if (floatingActionButton != null) {
                                                i = R.id.content;
                                                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.content)) != null) {
                                                    i = R.id.recycler_view;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                                                    if (recyclerView != null) {
                                                        i = R.id.nav_left;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.nav_left);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.nav_middle;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.nav_middle);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.nav_right;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.nav_right);
                                                                if (linearLayout4 != null) {
                                                                    i = R.id.count_text;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.count_text);
                                                                    if (textView != null) {
                                                                        i = R.id.group_name_text;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.group_name_text);
                                                                        if (textView2 != null) {
                                                                            // Arguments are positional and must follow
                                                                            // HistoryBinding's constructor order. Several share
                                                                            // a type (four ImageButtons, three LinearLayouts,
                                                                            // two TextViews), so swapping two of them would
                                                                            // still compile.
                                                                            this.binding = new HistoryBinding((ConstraintLayout) root, imageButton, imageButton2, materialButton, imageButton3, imageButton4, editText, floatingActionButton, recyclerView, linearLayout2, linearLayout3, linearLayout4, textView, textView2);
                                                                            // The content view is set only once every required
                                                                            // view was found, so a missing view never leaves a
                                                                            // half-built screen showing.
                                                                            setContentView(root);
                                                                            // vault, networkClient and soundHaptic are created before
                                                                            // the adapter and listeners that receive this
                                                                            // activity, so those callbacks find them already
                                                                            // set.
                                                                            this.vault = new ScanVault(this, 28);
                                                                            this.networkClient = new NetworkClient(this);
                                                                            // A new client starts unconnected: reconnect to the saved desktop or room.
                                                                            this.networkClient.pingAndConnect("", "", ThreeArgHandler.INSTANCE);
                                                                            this.soundHaptic = new SoundHapticHelper(this);
                                                                            // The adapter starts with an empty list that
                                                                            // updateList fills at the end; its two handlers
                                                                            // share one class and differ only by the numbers 0
                                                                            // and 1.
                                                                            this.adapter = new BarcodeListAdapter(new ArrayList(), new ItemActionHandler(this, 0), new ItemActionHandler(this, 1));
                                                                            HistoryBinding historyBinding = this.binding;
                                                                            String bindingName = "binding";
                                                                            if (historyBinding == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            // Set before any items arrive, because a
                                                                            // RecyclerView lays out no rows without a layout
                                                                            // manager.
                                                                            historyBinding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
                                                                            HistoryBinding historyBinding2 = this.binding;
                                                                            if (historyBinding2 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            String adapterName = "adapter";
                                                                            BarcodeListAdapter barcodeListAdapter = this.adapter;
                                                                            if (barcodeListAdapter == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(adapterName);
                                                                                throw null;
                                                                            }
                                                                            // Attaching the adapter before updateList means the
                                                                            // notifyDataSetChanged there reaches a RecyclerView
                                                                            // that is already bound to it.
                                                                            historyBinding2.recyclerView.setAdapter(barcodeListAdapter);
                                                                            HistoryBinding historyBinding3 = this.binding;
                                                                            if (historyBinding3 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            // Each view below gets a new HistoryActionListener
                                                                            // holding this activity and a different number from
                                                                            // 0 to 8; the number is the only thing that differs
                                                                            // between them.
                                                                            historyBinding3.backButton.setOnClickListener(new HistoryActionListener(this, 0));
                                                                            HistoryBinding historyBinding4 = this.binding;
                                                                            if (historyBinding4 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            historyBinding4.cloudSyncButton.setOnClickListener(new HistoryActionListener(this, 1));
                                                                            HistoryBinding historyBinding5 = this.binding;
                                                                            if (historyBinding5 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            historyBinding5.searchLayout.setOnClickListener(new HistoryActionListener(this, 2));
                                                                            HistoryBinding historyBinding6 = this.binding;
                                                                            if (historyBinding6 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            historyBinding6.selectionLayoutOld.setOnClickListener(new HistoryActionListener(this, 3));
                                                                            HistoryBinding historyBinding7 = this.binding;
                                                                            if (historyBinding7 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            historyBinding7.selectionLayout.setOnClickListener(new HistoryActionListener(this, 4));
                                                                            HistoryBinding historyBinding8 = this.binding;
                                                                            if (historyBinding8 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            historyBinding8.addFab.setOnClickListener(new HistoryActionListener(this, 5));
                                                                            HistoryBinding historyBinding9 = this.binding;
                                                                            if (historyBinding9 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            // The search field is watched for text changes
                                                                            // rather than clicks, and its watcher also receives
                                                                            // this activity.
                                                                            historyBinding9.searchInput.addTextChangedListener(new SearchTextWatcher(this));
                                                                            HistoryBinding historyBinding10 = this.binding;
                                                                            if (historyBinding10 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            historyBinding10.clearButton.setOnClickListener(new HistoryActionListener(this, 6));
                                                                            HistoryBinding historyBinding11 = this.binding;
                                                                            if (historyBinding11 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            historyBinding11.importButton.setOnClickListener(new HistoryActionListener(this, 7));
                                                                            HistoryBinding historyBinding12 = this.binding;
                                                                            if (historyBinding12 == null) {
                                                                                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                                                                                throw null;
                                                                            }
                                                                            historyBinding12.exportButton.setOnClickListener(new HistoryActionListener(this, 8));
                                                                            // Runs last because it needs vault, adapter and
                                                                            // binding all assigned; it sets the group name and
                                                                            // count text for the first time.
                                                                            updateList();
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the saved i into a
        // resource name, so the message says which view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    /**
     * Releases the sound helper created in onCreate. It needs soundHaptic to be assigned; when it
     * is null, the else branch throws instead of skipping the release.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        SoundHapticHelper soundHapticHelper = this.soundHaptic;
        if (soundHapticHelper != null) {
            soundHapticHelper.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
            throw null;
        }
    }
}
