/*
 * Opens a rename dialog for one row and hands its cancel and confirm views to the dismiss and
 * confirm listeners. It passes itself to them so they can reach the adapter's folder, list and
 * rename buffer and the row's label.
 */
package pk.valbenix.businesscardmaker.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import pk.valbenix.businesscardmaker.R;

class ShowRenameDialogListener implements View.OnClickListener {
    final DownloadsAdapter adapter;

    final DownloadsAdapter.DownloadViewHolder holder;

    ShowRenameDialogListener(DownloadsAdapter adapter, DownloadsAdapter.DownloadViewHolder downloadViewHolder) {
        this.adapter = adapter;
        this.holder = downloadViewHolder;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(this.adapter.context, R.style.CustomDialog);
        dialog.setContentView(R.layout.renamepopup);
        final EditText editText = dialog.findViewById(R.id.rename);
        final TextView textView = dialog.findViewById(R.id.confirmpopupconfirm);
        TextView cancelView = dialog.findViewById(R.id.cancel);
        dialog.create();
        dialog.show();
        // Listeners go on views looked up after setContentView; each tap builds a new dialog and a
        // new pair of listeners.
        cancelView.setOnClickListener(new DismissDialogListener(this, dialog));
        textView.setOnClickListener(new ConfirmRenameListener(this, editText, dialog));
    }
}
