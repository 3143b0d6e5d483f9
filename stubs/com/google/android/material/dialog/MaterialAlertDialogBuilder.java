// Stand-in for Material's MaterialAlertDialogBuilder: the dialog builder.
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Adds no Material background or theme.
 */
public final class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
