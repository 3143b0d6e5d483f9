/*
 * Shows three scan methods, SINGLE, MULTIPLE and QUANTITY, as cards, highlights the one held in
 * scanMethod, and shows the vault's active group name in an editable field. onCreate finds and
 * checks the views, builds the binding, opens the shared preferences and reads the stored method
 * into scanMethod. It then fills the group field, styles the cards and registers click listeners.
 * updateOptionStyles only reads scanMethod and restyles all three cards to match, so it has to run
 * again after scanMethod changes for the cards to follow.
 */
package com.oblaria.pro;

import viewbinding.ScanOptionsBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.clicks.ScanOptionsClickListener;
import app.clicks.ScanVault;

import kotlin.jvm.internal.Intrinsics;

/**
 * Within this class, fields are assigned in onCreate. Reading binding, prefs or vault before then
 * throws UninitializedPropertyAccessException through the null checks, while scanMethod has a
 * usable default from construction.
 */
public final class ScanOptionsActivity extends AppCompatActivity {
    /**
     * Holds the twelve views that onCreate wires and updateOptionStyles restyles; each method has
     * its own card, icon and text.
     */
    public ScanOptionsBinding binding;
    /**
     * Opened in onCreate on the private file named in getSharedPreferences, and read once there
     * for the stored scan method.
     */
    public SharedPreferences prefs;
    /**
     * updateOptionStyles recognises only SINGLE, MULTIPLE and QUANTITY, compared exactly, so any
     * other string leaves every card unselected. This default covers the time before onCreate
     * reads the stored value.
     */
    public String scanMethod = "SINGLE";
    /**
     * Used here only to read the active group name into the group field.
     */
    public ScanVault vault;

    /**
     * Restyles the three method cards from scanMethod. Each card is checked on its own, and both
     * branches of each check set the stroke colour, stroke width, icon and text colour, so the
     * result depends only on the current scanMethod and never on earlier calls. Example: with
     * "MULTIPLE", the multiple card gets the accent stroke at width 4, while the single and
     * quantity cards get the off stroke at width 2.
     */
    public final void updateOptionStyles() {
        // getColor resolves each resource ID to an ARGB colour int once per call; textColorRes and
        // colorRes hold these resolved colours, not resource IDs, for unselected text and strokes.
        int activeColor = ContextCompat.getColor(this, R.color.accent);
        int textColorRes = ContextCompat.getColor(this, R.color.card_text_off);
        int colorRes = ContextCompat.getColor(this, R.color.card_stroke_off);
        String bindingName = "binding";
        String currentMethod = this.scanMethod;
        // Stroke widths go straight to setStrokeWidth, which takes pixels, so the selected outline
        // is always twice the unselected one whatever the screen density.
        int selectedStroke = 4;
        String singleMethod = "SINGLE";
        int defaultStroke = 2;
        // Selected styling for the single card: accent stroke and text, the wider outline and the
        // selected icon.
        if (Intrinsics.areEqual(currentMethod, singleMethod)) {
            ScanOptionsBinding scanOptionsBinding = this.binding;
            if (scanOptionsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding.singleCard).setStrokeColor(activeColor);
            ScanOptionsBinding scanOptionsBinding2 = this.binding;
            if (scanOptionsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding2.singleCard).setStrokeWidth(selectedStroke);
            ScanOptionsBinding scanOptionsBinding3 = this.binding;
            if (scanOptionsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((ImageView) scanOptionsBinding3.singleIcon).setImageResource(R.drawable.ic_method_selected);
            ScanOptionsBinding scanOptionsBinding4 = this.binding;
            if (scanOptionsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((TextView) scanOptionsBinding4.singleText).setTextColor(activeColor);
        } else {
            // Any value other than SINGLE, including MULTIPLE, QUANTITY or an unknown string,
            // resets the single card to the off colours and the narrow outline.
            ScanOptionsBinding scanOptionsBinding5 = this.binding;
            if (scanOptionsBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding5.singleCard).setStrokeColor(colorRes);
            ScanOptionsBinding scanOptionsBinding6 = this.binding;
            if (scanOptionsBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding6.singleCard).setStrokeWidth(defaultStroke);
            ScanOptionsBinding scanOptionsBinding7 = this.binding;
            if (scanOptionsBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((ImageView) scanOptionsBinding7.singleIcon).setImageResource(R.drawable.ic_method_unselected);
            ScanOptionsBinding scanOptionsBinding8 = this.binding;
            if (scanOptionsBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((TextView) scanOptionsBinding8.singleText).setTextColor(textColorRes);
        }
        // Reads the field again rather than the local copy taken above; both hold the same value
        // as long as nothing changes scanMethod during this call.
        if (Intrinsics.areEqual(this.scanMethod, "MULTIPLE")) {
            ScanOptionsBinding scanOptionsBinding9 = this.binding;
            if (scanOptionsBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding9.multipleCard).setStrokeColor(activeColor);
            ScanOptionsBinding scanOptionsBinding10 = this.binding;
            if (scanOptionsBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding10.multipleCard).setStrokeWidth(4);
            ScanOptionsBinding scanOptionsBinding11 = this.binding;
            if (scanOptionsBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((ImageView) scanOptionsBinding11.multipleIcon).setImageResource(R.drawable.ic_method_selected);
            ScanOptionsBinding scanOptionsBinding12 = this.binding;
            if (scanOptionsBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((TextView) scanOptionsBinding12.multipleText).setTextColor(activeColor);
        } else {
            // Unselected styling for the multiple card, with the same colours, width and icon as
            // the single card's else branch.
            ScanOptionsBinding scanOptionsBinding13 = this.binding;
            if (scanOptionsBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding13.multipleCard).setStrokeColor(colorRes);
            ScanOptionsBinding scanOptionsBinding14 = this.binding;
            if (scanOptionsBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding14.multipleCard).setStrokeWidth(2);
            ScanOptionsBinding scanOptionsBinding15 = this.binding;
            if (scanOptionsBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((ImageView) scanOptionsBinding15.multipleIcon).setImageResource(R.drawable.ic_method_unselected);
            ScanOptionsBinding scanOptionsBinding16 = this.binding;
            if (scanOptionsBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((TextView) scanOptionsBinding16.multipleText).setTextColor(textColorRes);
        }
        // The quantity check ends the method either way: the selected branch returns early, and
        // the unselected styling below is the method's tail.
        if (Intrinsics.areEqual(this.scanMethod, "QUANTITY")) {
            ScanOptionsBinding scanOptionsBinding17 = this.binding;
            if (scanOptionsBinding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding17.quantityCard).setStrokeColor(activeColor);
            ScanOptionsBinding scanOptionsBinding18 = this.binding;
            if (scanOptionsBinding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((MaterialCardView) scanOptionsBinding18.quantityCard).setStrokeWidth(4);
            ScanOptionsBinding scanOptionsBinding19 = this.binding;
            if (scanOptionsBinding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((ImageView) scanOptionsBinding19.quantityIcon).setImageResource(R.drawable.ic_method_selected);
            ScanOptionsBinding scanOptionsBinding20 = this.binding;
            if (scanOptionsBinding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            }
            ((TextView) scanOptionsBinding20.quantityText).setTextColor(activeColor);
            // Returning here skips the unselected styling that follows, so the quantity card is
            // styled only once per call.
            return;
        }
        // Reached for every scanMethod other than QUANTITY.
        ScanOptionsBinding scanOptionsBinding21 = this.binding;
        if (scanOptionsBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        ((MaterialCardView) scanOptionsBinding21.quantityCard).setStrokeColor(colorRes);
        ScanOptionsBinding scanOptionsBinding22 = this.binding;
        if (scanOptionsBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        ((MaterialCardView) scanOptionsBinding22.quantityCard).setStrokeWidth(2);
        ScanOptionsBinding scanOptionsBinding23 = this.binding;
        if (scanOptionsBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        ((ImageView) scanOptionsBinding23.quantityIcon).setImageResource(R.drawable.ic_method_unselected);
        ScanOptionsBinding scanOptionsBinding24 = this.binding;
        if (scanOptionsBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(bindingName);
            throw null;
        }
        ((TextView) scanOptionsBinding24.quantityText).setTextColor(textColorRes);
    }

    /**
     * Builds the binding from checked views, then reads the stored state and wires the screen. The
     * order matters because the group field and updateOptionStyles both need binding, prefs and
     * vault assigned first. A missing view ends the method with a NullPointerException naming it,
     * and nothing after the lookups runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so it is not on screen until setContentView runs after every
        // lookup has succeeded.
        View root = getLayoutInflater().inflate(R.layout.activity_scan_options, null, false);
        // i is set to each ID just before its lookup, so the exception at the end names the first
        // view that was not found.
        int i = R.id.options_top_bar;
        // This view and the ones checked at R.id.content and R.id.group_name_layout must exist but
        // are not stored in the binding.
        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.options_top_bar)) != null) {
            i = R.id.back_button;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.back_button);
            if (imageButton != null) {
                i = R.id.save_button;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.save_button);
                if (materialButton != null) {
                    i = R.id.multiple_card;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.multiple_card);
                    if (materialCardView != null) {
                        i = R.id.quantity_card;
                        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.quantity_card);
                        if (materialCardView2 != null) {
                            i = R.id.single_card;
                            MaterialCardView materialCardView3 = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.single_card);
                            if (materialCardView3 != null) {
                                i = R.id.group_name_input;
                                // The group name field is stored in the binding as prefixInput;
                                // onCreate later fills it with the active group name.
                                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.group_name_input);
                                if (textInputEditText != null) {
                                    i = R.id.content;
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.content)) != null) {
                                        i = R.id.multiple_icon;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.multiple_icon);
                                        if (imageView != null) {
                                            i = R.id.quantity_icon;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.quantity_icon);
                                            if (imageView2 != null) {
                                                i = R.id.single_icon;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, R.id.single_icon);
                                                if (imageView3 != null) {
                                                    i = R.id.group_name_layout;
                                                    if (((TextInputLayout) ViewBindings.findChildViewById(root, R.id.group_name_layout)) != null) {
                                                        i = R.id.multiple_text;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.multiple_text);
                                                        if (textView != null) {
                                                            i = R.id.quantity_text;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.quantity_text);
                                                            if (textView2 != null) {
                                                                i = R.id.single_text;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.single_text);
                                                                if (textView3 != null) {
                                                                    // The root is typed only as View until this cast; if
                                                                    // the layout's top element is not a
                                                                    // ConstraintLayout, this throws ClassCastException.
                                                                    ConstraintLayout layout = (ConstraintLayout) root;
                                                                    // The binding is created first and then filled one
                                                                    // named field per line, so the mapping from layout
                                                                    // ID to binding field can be read directly from the
                                                                    // assignments below.
                                                                    ScanOptionsBinding newBinding = new ScanOptionsBinding(0);
                                                                    newBinding.backButton = imageButton;
                                                                    newBinding.saveButton = materialButton;
                                                                    newBinding.multipleCard = materialCardView;
                                                                    newBinding.quantityCard = materialCardView2;
                                                                    newBinding.singleCard = materialCardView3;
                                                                    newBinding.prefixInput = textInputEditText;
                                                                    newBinding.multipleIcon = imageView;
                                                                    newBinding.quantityIcon = imageView2;
                                                                    newBinding.singleIcon = imageView3;
                                                                    newBinding.multipleText = textView;
                                                                    newBinding.quantityText = textView2;
                                                                    newBinding.singleText = textView3;
                                                                    this.binding = newBinding;
                                                                    // The screen is shown only after every lookup
                                                                    // succeeded and the binding is complete.
                                                                    setContentView(layout);
                                                                    // MODE_PRIVATE keeps the file readable only by this
                                                                    // app; the same file name and the scan_method key
                                                                    // must be used wherever else the choice is read or
                                                                    // written.
                                                                    SharedPreferences sharedPreferences = getSharedPreferences("parcelgun_pro_prefs", Context.MODE_PRIVATE);
                                                                    // Treats the returned preferences as non-null and
                                                                    // throws at this point, instead of later, if they
                                                                    // are not.
                                                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                                                                    this.prefs = sharedPreferences;
                                                                    // Created before the group field is filled below,
                                                                    // which reads the active group from it.
                                                                    this.vault = new ScanVault(this, 28);
                                                                    SharedPreferences sharedPreferences2 = this.prefs;
                                                                    if (sharedPreferences2 != null) {
                                                                        // The stored method, or SINGLE when scan_method was
                                                                        // never written; updateOptionStyles then shows
                                                                        // whatever string this is.
                                                                        String string = sharedPreferences2.getString("scan_method", "SINGLE");
                                                                        // A second fallback, so that scanMethod is SINGLE
                                                                        // even if getString hands back null.
                                                                        if (string == null) {
                                                                            string = "SINGLE";
                                                                        }
                                                                        // Set before updateOptionStyles runs, so the first
                                                                        // styling already reflects the saved choice.
                                                                        this.scanMethod = string;
                                                                        ScanOptionsBinding scanOptionsBinding = this.binding;
                                                                        if (scanOptionsBinding != null) {
                                                                            ScanVault vaultRef = this.vault;
                                                                            // The field starts with the vault's active group
                                                                            // name as its text.
                                                                            if (vaultRef != null) {
                                                                                ((TextInputEditText) scanOptionsBinding.prefixInput).setText(vaultRef.getActiveGroup());
                                                                                // Styles the cards from the stored method before any
                                                                                // listener is registered, so the saved choice is
                                                                                // highlighted from the first frame.
                                                                                updateOptionStyles();
                                                                                ScanOptionsBinding scanOptionsBinding2 = this.binding;
                                                                                // Five listeners of one class follow, each holding
                                                                                // this activity and a number: 0 for the back button,
                                                                                // 1 to 3 for the single, multiple and quantity cards
                                                                                // in that order, and 4 for the save button.
                                                                                if (scanOptionsBinding2 != null) {
                                                                                    ((ImageButton) scanOptionsBinding2.backButton).setOnClickListener(new ScanOptionsClickListener(this, 0));
                                                                                    ScanOptionsBinding scanOptionsBinding3 = this.binding;
                                                                                    if (scanOptionsBinding3 != null) {
                                                                                        ((MaterialCardView) scanOptionsBinding3.singleCard).setOnClickListener(new ScanOptionsClickListener(this, 1));
                                                                                        ScanOptionsBinding scanOptionsBinding4 = this.binding;
                                                                                        if (scanOptionsBinding4 != null) {
                                                                                            ((MaterialCardView) scanOptionsBinding4.multipleCard).setOnClickListener(new ScanOptionsClickListener(this, 2));
                                                                                            ScanOptionsBinding scanOptionsBinding5 = this.binding;
                                                                                            if (scanOptionsBinding5 != null) {
                                                                                                ((MaterialCardView) scanOptionsBinding5.quantityCard).setOnClickListener(new ScanOptionsClickListener(this, 3));
                                                                                                ScanOptionsBinding scanOptionsBinding6 = this.binding;
                                                                                                if (scanOptionsBinding6 != null) {
                                                                                                    ((MaterialButton) scanOptionsBinding6.saveButton).setOnClickListener(new ScanOptionsClickListener(this, 4));
                                                                                                    // Normal exit; each else branch below handles a
                                                                                                    // field found null and throws naming that field.
                                                                                                    return;
                                                                                                } else {
                                                                                                    // Each of these else branches pairs with one of the
                                                                                                    // null checks above, innermost first, and throws
                                                                                                    // UninitializedPropertyAccessException naming the
                                                                                                    // field that was null.
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                // Pairs with the vault check made before the group
                                                                                // field is filled.
                                                                                Intrinsics.throwUninitializedPropertyAccessException("vault");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        // Pairs with the prefs check made before scan_method
                                                                        // is read, and is reached only if the prefs field is
                                                                        // null.
                                                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                                        throw null;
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
        // Reached only after a lookup returned null; getResourceName turns i, the ID being looked
        // for at that moment, into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
