/*
 * Hosts the two template lists, business and personal, each in its own container of the layout.
 */
package pk.valbenix.businesscardmaker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import pk.valbenix.businesscardmaker.fragments.BusinessCardFragment;
import pk.valbenix.businesscardmaker.fragments.PersonalCardFragment;

/**
 * Shows the business and the personal card templates; choosing one opens its card activity.
 */
public class PreviewCards extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_cards);
        // After a re-creation the fragment manager restores both lists itself.
        if (savedInstanceState == null) {
            // Both fragments go in one transaction, so they are committed together.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.businesscards, new BusinessCardFragment())
                    .add(R.id.personalcards, new PersonalCardFragment())
                    .commit();
        }
    }
}
