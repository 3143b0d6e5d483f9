/*
 * Holds the views of the history screen in final fields set once by the constructor: the action
 * buttons (back, cloud sync, clear, import, export, add), the search box and its layout, the list,
 * two selection layouts and the count and group name texts. AppTest checks that recyclerView is
 * set once this screen has opened.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HistoryBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final ImageButton cloudSyncButton;
    public final MaterialButton clearButton;
    public final ImageButton importButton;
    public final ImageButton exportButton;
    public final EditText searchInput;
    public final FloatingActionButton addFab;
    public final RecyclerView recyclerView;
    public final LinearLayout searchLayout;
    public final LinearLayout selectionLayoutOld;
    public final LinearLayout selectionLayout;
    public final TextView countText;
    public final TextView groupNameText;

    /**
     * Assignment is by position, and several ImageButtons and three LinearLayouts share a type.
     * Swapping selectionLayoutOld and selectionLayout, for example, compiles and silently binds
     * each field to the other view.
     */
    public HistoryBinding(ConstraintLayout root, ImageButton backButton, ImageButton cloudSyncButton, MaterialButton clearButton, ImageButton importButton, ImageButton exportButton, EditText searchInput, FloatingActionButton addFab, RecyclerView recyclerView, LinearLayout searchLayout, LinearLayout selectionLayoutOld, LinearLayout selectionLayout, TextView countText, TextView groupNameText) {
        this.root = root;
        this.backButton = backButton;
        this.cloudSyncButton = cloudSyncButton;
        this.clearButton = clearButton;
        this.importButton = importButton;
        this.exportButton = exportButton;
        this.searchInput = searchInput;
        this.addFab = addFab;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.selectionLayoutOld = selectionLayoutOld;
        this.selectionLayout = selectionLayout;
        this.countText = countText;
        this.groupNameText = groupNameText;
    }
}
