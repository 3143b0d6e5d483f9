// Stand-in for Material's Chip: a platform CheckBox; onCheckedChangeListenerInternal is the listener its own check
// changes forward to.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    /**
     * Nothing here calls it, unlike Chip, which forwards its check changes to it.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
