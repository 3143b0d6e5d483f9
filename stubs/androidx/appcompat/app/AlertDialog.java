// Stand-in for AppCompat's AlertDialog: its Builder's show() builds and shows a platform AlertDialog from P.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        /**
         * Returns a platform android.app.AlertDialog, not the AppCompat AlertDialog that
         * AppCompat's builder returns.
         */
        public final android.app.AlertDialog show() {
            AlertController.AlertParams p = P;
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(p.mContext)
                    .setTitle(p.mTitle)
                    .setMessage(p.mMessage)
                    .setCancelable(p.mCancelable);
            if (p.mItems != null) builder.setItems(p.mItems, p.mOnClickListener);
            if (p.mView != null) builder.setView(p.mView);
            if (p.mPositiveButtonText != null) builder.setPositiveButton(p.mPositiveButtonText, p.mPositiveButtonListener);
            if (p.mNegativeButtonText != null) builder.setNegativeButton(p.mNegativeButtonText, p.mNegativeButtonListener);
            if (p.mNeutralButtonText != null) builder.setNeutralButton(p.mNeutralButtonText, p.mNeutralButtonListener);
            return builder.show();
        }
    }
}
