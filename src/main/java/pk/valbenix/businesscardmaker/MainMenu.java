/*
 * The main screen: a button opens the profile list, and a vertical list shows one row per saved
 * card file. The rows are built in onResume, not onCreate, so a card saved while another screen
 * was in front appears on return.
 */
package pk.valbenix.businesscardmaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pk.valbenix.businesscardmaker.adapter.DownloadsAdapter;
import pk.valbenix.businesscardmaker.model.CardData;

/**
 * Opens the profiles screen and lists the saved card images, one row per file in the folder
 * DownloadsAdapter reads. The list is read again each time this screen comes back to the front.
 */
public class MainMenu extends AppCompatActivity {

    RecyclerView downloadsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        Button profilesButton = findViewById(R.id.profiles);
        profilesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenu.this, AddProfileActivity.class));
            }
        });

        downloadsView = findViewById(R.id.downloads);
        downloadsView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // list() gives null when the folder does not exist yet, which leaves the list empty.
        String[] fileNames = Environment.getExternalStoragePublicDirectory("DCIM/BusinessCardMaker").list();
        List<CardData> cards = new ArrayList<>();
        if (fileNames != null) {
            // Sorting gives a steady alphabetical order, since the folder listing promises none.
            Arrays.sort(fileNames);
            for (String fileName : fileNames) {
                cards.add(new CardData(fileName));
            }
        }
        // A new adapter replaces the old one on every resume instead of updating it, so removed
        // files drop out as well.
        downloadsView.setAdapter(new DownloadsAdapter(cards, this));
    }
}
