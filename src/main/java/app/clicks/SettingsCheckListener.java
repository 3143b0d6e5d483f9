/*
 * Applies a checked-state change in one of two ways, chosen by the kind given at construction.
 * Kinds 0, 1 and 2 read the settings activity's binding and show its prefix input, suffix options
 * layout or regex input when checked, hiding it otherwise. Any other kind hands the change on to
 * the chip's internal checked-change listener and does nothing when none is set.
 */
package app.clicks;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.oblaria.pro.SettingsActivity;

import databinding.ActivitySettingsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checked-change handler; kinds 0 to 2 toggle settings panels, any other kind forwards to the chip's own listener.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so one field can hold either the activity or a Chip, since both
     * implement it. The kind must match what is stored, or the cast below throws
     * ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SettingsCheckListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0: {
                SettingsActivity activity = (SettingsActivity) callback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySettingsBinding binding = activity.binding;
                if (binding != null) {
                    // Checked shows the panel (VISIBLE), and unchecked uses GONE, so the
                    // hidden panel takes no layout space.
                    binding.prefixInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    // A binding that is not yet set ends in an exception, so this listener must
                    // only fire after the activity has created its binding.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                SettingsActivity activity = (SettingsActivity) callback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySettingsBinding binding = activity.binding;
                if (binding != null) {
                    // Same show-or-hide rule, applied to the suffix options layout.
                    binding.suffixOptionsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 2: {
                SettingsActivity activity = (SettingsActivity) callback;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivitySettingsBinding binding = activity.binding;
                if (binding != null) {
                    // Same rule again, for the regex input.
                    binding.regexInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Chip chip = (Chip) callback;
                // With no internal listener the change is dropped; otherwise that listener
                // receives the same button and checked state.
                CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListenerInternal;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
            }
        }
    }
}
