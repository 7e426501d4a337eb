/*
 * Test helpers that drive the app through its real buttons and list, starting each next screen
 * from the intent the previous one recorded. The tests therefore exercise the same static state
 * the app shares between screens.
 */
package pk.valbenix.businesscardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Walks the app from the main menu the way a user does, following the intents it starts. */
final class AppFlow {

    /** Starts the activity that {@code from} started last, which must be of class {@code type}. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The shadow hands out each started intent only once, so calling follow twice for one
        // start fails the null check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume with the recorded intent, as
        // the system would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static AddProfileActivity openProfiles() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.findViewById(R.id.profiles).performClick();
        return follow(menu, AddProfileActivity.class);
    }

    static void addProfile(AddProfileActivity profiles, String name) {
        ((EditText) profiles.findViewById(R.id.profilename)).setText(name);
        profiles.findViewById(R.id.addprofile).performClick();
    }

    /** Taps the profile's name in the list and opens the editor it starts. */
    static ProfileUpdated openProfile(AddProfileActivity profiles, String name) {
        ListView list = profiles.findViewById(R.id.profileslist);
        int position = 0;
        // The search runs until a match; a name not in the list runs past the adapter's end and
        // throws.
        while (!name.equals(list.getAdapter().getItem(position))) {
            position++;
        }
        // No row view is passed, and the position doubles as the row id.
        list.performItemClick(null, position, position);
        return follow(profiles, ProfileUpdated.class);
    }

    /** Adds a profile with one name and opens it, from the main menu on. */
    static ProfileUpdated newProfile(String name) {
        AddProfileActivity profiles = openProfiles();
        addProfile(profiles, name);
        return openProfile(profiles, name);
    }

    private AppFlow() {
    }
}
