/*
 * Closes the rename dialog when its cancel view is tapped, leaving the image file, the row label
 * and the adapter's card list as they were.
 */
package pk.valbenix.businesscardmaker.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final ShowRenameDialogListener listener;

    DismissDialogListener(ShowRenameDialogListener showRenameDialogListener, Dialog dialog) {
        this.listener = showRenameDialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
