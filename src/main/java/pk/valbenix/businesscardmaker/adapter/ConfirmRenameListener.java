package pk.valbenix.businesscardmaker.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import pk.valbenix.businesscardmaker.model.CardData;

/**
 * Renames the row's file and its label to the typed name plus ".png". Example: label "card.png"
 * and input "work" turns saveDir/card.png into saveDir/work.png.
 */
class ConfirmRenameListener implements View.OnClickListener {
    final EditText text;
    final Dialog dialog;
    final ShowRenameDialogListener listener;

    ConfirmRenameListener(ShowRenameDialogListener showRenameDialogListener, EditText editText, Dialog dialog) {
        this.listener = showRenameDialogListener;
        this.text = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty entry still passes this check and produces the name ".png".
        if (this.text.getText() != null) {
            this.listener.adapter.newName = this.text.getText().toString();
            this.dialog.dismiss();
            // The old path comes from the label, so this must run before the label is changed
            // below. A file that could not be renamed keeps its label.
            if (new File(this.listener.adapter.saveDir + "/" + this.listener.holder.nameView.getText().toString()).renameTo(new File(this.listener.adapter.saveDir + "/" + this.listener.adapter.newName + ".png"))) {
                // Shown name is used as the file name, so it keeps the extension; the list keeps
                // it too, so the row shows it again when it is bound anew.
                this.listener.holder.nameView.setText(this.listener.adapter.newName + ".png");
                this.listener.adapter.cards.set(this.listener.holder.getBindingAdapterPosition(), new CardData(this.listener.adapter.newName + ".png"));
            }
            this.listener.adapter.newName = "";
        }
    }
}
