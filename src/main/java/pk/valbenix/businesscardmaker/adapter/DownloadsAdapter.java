/*
 * Shows one row per saved card image: each row's label is the file name, and the picture is
 * decoded from the same name inside the card folder. Tapping the picture hands the file to an
 * outside viewer through a content URI. Tapping the edit button opens a rename dialog whose
 * listeners change the file, the label and the entry in the shared list together.
 */
package pk.valbenix.businesscardmaker.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import pk.valbenix.businesscardmaker.R;
import pk.valbenix.businesscardmaker.model.CardData;

public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadViewHolder> {

    // Folder holding the saved card images
    File saveDir = Environment.getExternalStoragePublicDirectory("DCIM/BusinessCardMaker");
    /**
     * Rename buffer shared with the confirm listener, which fills it from the dialog and resets it
     * to an empty string afterwards.
     */
    String newName;
    /**
     * Held by reference, so entries the confirm listener replaces are what later binds show.
     */
    List<CardData> cards;
    Context context;

    public DownloadsAdapter(List<CardData> cards, Context context) {
        this.cards = cards;
        this.context = context;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloads_row, parent, false);
        return new DownloadViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final DownloadViewHolder holder, int position) {
        CardData cardData = cards.get(position);
        holder.nameView.setText(cardData.getText());

        String filepath = saveDir + "/" + holder.nameView.getText().toString();
        // BitmapFactory returns null for a missing or undecodable file, which leaves the picture
        // empty instead of failing.
        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        holder.pictureView.setImageBitmap(bitmap);

        holder.pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the label at tap time, so a row renamed since it was bound opens the new
                // file.
                File file = new File(saveDir + "/" + holder.nameView.getText().toString());

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority must match a provider declared for this package, or the call
                // throws.
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                intent.setDataAndType(uri, "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
        });


        holder.editButton.setOnClickListener(new ShowRenameDialogListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        ImageView pictureView;
        ImageButton editButton;

        public DownloadViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.linktextview);
            editButton = itemView.findViewById(R.id.editbutton);
            pictureView = itemView.findViewById(R.id.businessoneeview);
        }

    }


}
