/*
 * Carries the views of the scan options screen. Unlike the other bindings its fields are public
 * and not final: they start out null and are filled in after construction. AppTest expects
 * prefixInput to be set once that screen is running.
 */
package viewbinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ScanOptionsBinding {
    public final int kind;
    public ImageButton backButton;
    public MaterialButton saveButton;
    public MaterialCardView multipleCard;
    public MaterialCardView quantityCard;
    public MaterialCardView singleCard;
    public TextInputEditText prefixInput;
    public ImageView multipleIcon;
    public ImageView quantityIcon;
    public ImageView singleIcon;
    public TextView multipleText;
    public TextView quantityText;
    public TextView singleText;

    /**
     * Only kind is fixed here; every view field stays null until it is assigned.
     */
    public ScanOptionsBinding(int kind) {
        this.kind = kind;
    }
}
