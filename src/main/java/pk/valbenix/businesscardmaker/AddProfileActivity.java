/*
 * Keeps the list of profile names and adds empty profiles by name, passing the chosen one to the
 * editor through two static fields. A tap on the add button trims the typed name and rejects a
 * blank one. Otherwise it inserts a profile, clears the box and rebuilds the list. A tap on a row
 * stores that name in selectedProfile before the editor starts, because the editor and the card
 * screens read it from here, not from the intent.
 */
package pk.valbenix.businesscardmaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import pk.valbenix.businesscardmaker.database.ProfileDatabase;

/**
 * Lists the stored profiles and adds new ones by name. A tap on a name selects that profile and
 * opens its editor. The editor and the card templates read database and selectedProfile from here.
 */
public class AddProfileActivity extends AppCompatActivity {

    /**
     * Replaced on every onCreate with a new instance bound to the application context; being
     * static, it stays reachable for the screens opened later.
     */
    public static ProfileDatabase database;
    public static String selectedProfile;

    EditText profileNameEdit;
    ListView profilesList;

    private void showProfiles() {
        // A new adapter is built from the stored names each time, so the list reflects the
        // database right after an insert.
        profilesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, database.getProfileNames()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_profile);
        database = new ProfileDatabase(getApplicationContext());

        profileNameEdit = findViewById(R.id.profilename);
        profilesList = findViewById(R.id.profileslist);
        Button addButton = findViewById(R.id.addprofile);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means "  Sales " is stored as "Sales", and a name of only spaces counts
                // as empty.
                String profileName = profileNameEdit.getText().toString().trim();
                if (profileName.isEmpty()) {
                    Toast.makeText(AddProfileActivity.this, "Please Enter A Profile Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every other field starts as "", never null: the cards call isEmpty() on each one
                // and the editors build files from the image paths.
                database.insertProfile(profileName, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                profileNameEdit.setText("");
                showProfiles();
            }
        });

        profilesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedProfile = (String) parent.getItemAtPosition(position);
                startActivity(new Intent(AddProfileActivity.this, ProfileUpdated.class));
            }
        });

        showProfiles();
    }
}
