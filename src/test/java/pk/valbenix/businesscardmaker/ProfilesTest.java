/*
 * Drives the profile screens under Robolectric through the AppFlow helpers. Profiles are created
 * in AddProfileActivity and edited in ProfileUpdated or in the older Profile editor. Every check
 * on stored data reads the row back through the static AddProfileActivity.database, so text edits
 * and image paths are checked in the table itself and not only in the views. The image tests share
 * one path: a three-colour PNG is handed to the editor as the chooser's result, a real
 * CropImageActivity runs on it, and its result goes back to the editor, which saves the image and
 * stores the path. Storage permission must be granted before an image tap, or the editor only asks
 * for it.
 */
package pk.valbenix.businesscardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Profiles are added, listed, opened, edited field by field, and get images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilesTest {

    /**
     * Fails the test when the profile has no row, and otherwise leaves the cursor on that first
     * row so callers can read columns straight away.
     */
    static Cursor row(String profile) {
        Cursor c = AddProfileActivity.database.getProfile(profile);
        assertTrue(c.moveToFirst());
        return c;
    }

    /**
     * A name the table lacks makes getColumnIndex return -1 and the read fail, so the names used
     * in these tests must match the table's columns.
     */
    static String column(String profile, String column) {
        Cursor c = row(profile);
        return c.getString(c.getColumnIndex(column));
    }

    @Test
    public void addsProfilesThatStayAndRefusesAnEmptyName() {
        AddProfileActivity profiles = AppFlow.openProfiles();
        AppFlow.addProfile(profiles, "Work");
        ListView list = profiles.findViewById(R.id.profileslist);
        // Only the profile added here is counted, so the list starts empty in each test.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Work", list.getAdapter().getItem(0));
        // every other column holds "" so that isEmpty() and new File() work on it
        Cursor c = row("Work");
        // Columns 0 and 1 are skipped; every later column must read back as the empty string, and
        // its column name is the failure message.
        for (int i = 2; i < c.getColumnCount(); i++) {
            assertEquals(c.getColumnName(i), "", c.getString(i));
        }

        // A name of only spaces is refused like an empty one, so the check runs on the trimmed
        // name; the toast and the unchanged count of 1 both show this.
        AppFlow.addProfile(profiles, "   ");
        assertEquals("Please Enter A Profile Name", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        // A fresh AddProfileActivity still lists Work, which shows the profile was stored and not
        // only held in the first activity's adapter.
        profiles.finish();
        ListView again = AppFlow.openProfiles().findViewById(R.id.profileslist);
        assertEquals(1, again.getAdapter().getCount());
        assertEquals("Work", again.getAdapter().getItem(0));
    }

    @Test
    public void tappingAProfileSelectsItAndTheGridShowsOneSectionAtATime() {
        // newProfile leaves the static selectedProfile set to the new name and the editor on its
        // grid, with the buttons shown and the section area hidden.
        ProfileUpdated editor = AppFlow.newProfile("Work");
        assertEquals("Work", AddProfileActivity.selectedProfile);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_buttons).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.rl_profile).getVisibility());

        // Each pair is a grid button and the card view that tapping it should reveal.
        int[][] sections = {
                {R.id.personalinfo, R.id.personalinfocardview}, {R.id.businessinfo, R.id.businessinfocardview},
                {R.id.contactinfo, R.id.contactinfocardview}, {R.id.socialprofiles, R.id.socialinfocardview},
                {R.id.barcodebtn, R.id.barcodeinfocardview}};
        for (int[] section : sections) {
            editor.findViewById(section[0]).performClick();
            assertEquals(View.INVISIBLE, editor.findViewById(R.id.ll_buttons).getVisibility());
            assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_profile).getVisibility());
            // Only the tapped section's card may be VISIBLE, so a card left showing from an
            // earlier tap fails here.
            for (int[] other : sections) {
                assertEquals(other[1] == section[1] ? View.VISIBLE : View.INVISIBLE, editor.findViewById(other[1]).getVisibility());
            }
            // The back button must bring the grid back before the next section is tried, since
            // each pass assumes it starts from the grid.
            editor.findViewById(R.id.backbtn).performClick();
            assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_buttons).getVisibility());
            assertEquals(View.INVISIBLE, editor.findViewById(R.id.rl_profile).getVisibility());
        }

        // the back key also returns to the grid and stays on the editor
        editor.findViewById(R.id.contactinfo).performClick();
        // Called directly on the activity; isFinishing stays false, so back from a section returns
        // to the grid and does not close the editor.
        editor.onBackPressed();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_buttons).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.contactinfocardview).getVisibility());
        assertFalse(editor.isFinishing());

        // The home icon, unlike back, finishes the editor.
        editor.findViewById(R.id.iv_home).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void everyKeystrokeIsStoredInItsOwnColumnOfTheSelectedProfile() {
        // fields and columns are parallel arrays: index i pairs an EditText with the column it
        // writes, for example brandname with businessname and emailaddress with email.
        int[] fields = {R.id.name, R.id.designation, R.id.brandname, R.id.brandtagline, R.id.businessdesc, R.id.phone,
                R.id.address, R.id.emailaddress, R.id.whatsapp, R.id.facebook, R.id.skype, R.id.website, R.id.youtube};
        String[] columns = {"name", "designation", "businessname", "businesstagline", "businessdesc", "phone",
                "address", "email", "whatsapp", "facebook", "skype", "website", "youtube"};
        AddProfileActivity profiles = AppFlow.openProfiles();
        AppFlow.addProfile(profiles, "Home");
        AppFlow.addProfile(profiles, "Work");
        // Two profiles exist so that writes to Work can be checked not to reach Home.
        ProfileUpdated work = AppFlow.openProfile(profiles, "Work");
        for (int i = 0; i < fields.length; i++) {
            EditText field = work.findViewById(fields[i]);
            // setText and then append make two separate text changes, and after the second the
            // column must hold the whole text, for example "Work name" when i is 0.
            field.setText("Wor");
            field.append("k " + columns[i]);
            // Read from the database straight after typing, with no save step, so each change is
            // written as it happens.
            assertEquals("Work " + columns[i], column("Work", columns[i]));
        }
        work.finish();

        ProfileUpdated home = AppFlow.openProfile(profiles, "Home");
        assertEquals("", ((EditText) home.findViewById(R.id.name)).getText().toString());
        ((EditText) home.findViewById(R.id.name)).setText("Home name");
        // Home's edit went to Home's row and Work still holds "Work name", so writes follow the
        // profile that is currently open.
        assertEquals("Work name", column("Work", "name"));
        home.finish();

        // Reopening Work must fill every field from its stored columns.
        ProfileUpdated reopened = AppFlow.openProfile(profiles, "Work");
        for (int i = 0; i < fields.length; i++) {
            assertEquals("Work " + columns[i], ((EditText) reopened.findViewById(fields[i])).getText().toString());
        }
    }

    /** A 60x20 picture: red, green and blue thirds. */
    static Uri pickedPicture() throws Exception {
        // Pixels with x from 0 to 19 are red, 20 to 39 green and 40 to 59 blue, so a centred 20 by
        // 20 square covers exactly the green third.
        Bitmap picture = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 20; y++) {
                picture.setPixel(x, y, x < 20 ? Color.RED : x < 40 ? Color.GREEN : Color.BLUE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded colours can be compared exactly with Color.GREEN
            // later.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Hands the picked uri to the editor, runs the cropper it starts, and hands back its result;
     * returns the cropped file's path, or null when the cropper failed.
     */
    static String pickAndCrop(Activity editor, Uri picked) {
        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // The image tap must start a chooser for a result with request code 1; the result is sent
        // back under that code.
        assertEquals(1, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // Sends the picked uri back as the chooser's result, and the editor then starts the
        // cropper.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        // The cropper runs on the exact intent the editor built, and the test relies on it having
        // set a result by the end of setup().
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper's own result code and intent go back to the editor, so a failed crop reaches
        // the editor as it would on a device.
        shadow.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Uri cropped = CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getUri();
        return cropped == null ? null : cropped.getPath();
    }

    @Test
    public void logoBarcodeAndPictureAreCroppedSquareShownSavedAndStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileUpdated editor = AppFlow.newProfile("Work");
        int[][] images = {{R.id.businesslogo, R.id.logodeattach}, {R.id.barcode, R.id.barcodedeattach},
                {R.id.profilepic, R.id.profilepicdeattach}};
        String[] columns = {"logo", "barcode", "profilepic"};
        for (int i = 0; i < images.length; i++) {
            ImageView image = editor.findViewById(images[i][0]);
            image.performClick();
            String cropped = pickAndCrop(editor, pickedPicture());

            // the cropper gave the centred square of the 60x20 picture: its green middle
            Bitmap square = BitmapFactory.decodeFile(cropped);
            // The crop must be 20 by 20, the largest square that fits in the 60 by 20 picture.
            assertEquals(20, square.getWidth());
            assertEquals(20, square.getHeight());
            // x 0 and x 19 of the square are x 20 and x 39 of the picture, both green, so the
            // square was taken from the centre and not from the left edge.
            assertEquals(Color.GREEN, square.getPixel(0, 10));
            assertEquals(Color.GREEN, square.getPixel(19, 10));
            // shown in the tapped view, saved as PNG and its path stored in this profile's column
            File saved = new File(Environment.getExternalStorageDirectory() + "/businesscardmaker", column("Work", "id") + "_" + columns[i] + ".png");
            // The expected path is the profile's id, an underscore and the column name plus .png
            // in the businesscardmaker folder; with id 1 the logo would be 1_logo.png.
            assertEquals(saved.getPath(), column("Work", columns[i]));
            assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
            assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
            // The view's background is cleared once the bitmap is shown, and detaching must bring
            // one back.
            assertNull(image.getBackground());

            View detach = editor.findViewById(images[i][1]);
            assertEquals(View.VISIBLE, detach.getVisibility());
            // Detaching clears the bitmap, hides the detach button and empties the column, so the
            // next pass starts from the same state.
            detach.performClick();
            assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
            assertNotNull(image.getBackground());
            assertEquals(View.INVISIBLE, detach.getVisibility());
            assertEquals("", column("Work", columns[i]));
        }
        // Checked once after the loop, so this is the toast from the last image saved.
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());

        // a detached logo stays off when the profile is opened again
        editor.finish();
        ProfileUpdated reopened = AppFlow.openProfile(AppFlow.openProfiles(), "Work");
        assertNull(((BitmapDrawable) ((ImageView) reopened.findViewById(R.id.businesslogo)).getDrawable()).getBitmap());
    }

    @Test
    public void eachProfileKeepsItsOwnLogo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddProfileActivity profiles = AppFlow.openProfiles();
        AppFlow.addProfile(profiles, "Home");
        AppFlow.addProfile(profiles, "Work");
        // File names come from each profile's id, so Work's logo path and Home's logo path differ.
        for (String name : new String[]{"Work", "Home"}) {
            ProfileUpdated editor = AppFlow.openProfile(profiles, name);
            editor.findViewById(R.id.businesslogo).performClick();
            pickAndCrop(editor, pickedPicture());
            editor.finish();
        }
        // Home's logo went to a file of its own, so Work's file is left as it was
        assertNotEquals(column("Work", "logo"), column("Home", "logo"));
        // Both stored paths must still decode as images after both saves.
        assertNotNull(BitmapFactory.decodeFile(column("Work", "logo")));
        assertNotNull(BitmapFactory.decodeFile(column("Home", "logo")));
    }

    @Test
    public void aPictureThatCannotBeWrittenIsReportedAndNotStored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a file stands where the pictures' folder would be, so nothing can be written there
        assertTrue(new File(Environment.getExternalStorageDirectory(), "businesscardmaker").createNewFile());
        ProfileUpdated editor = AppFlow.newProfile("Work");
        editor.findViewById(R.id.businesslogo).performClick();
        // The crop succeeds but the save fails, so the editor must report it and store nothing.
        pickAndCrop(editor, pickedPicture());
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("", column("Work", "logo"));
        // The detach button stays hidden, since no picture was attached.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.logodeattach).getVisibility());
    }

    @Test
    public void withoutThePermissionAPictureTapAsksForIt() {
        // No permission is granted in this test.
        ProfileUpdated editor = AppFlow.newProfile("Work");
        editor.findViewById(R.id.businesslogo).performClick();
        assertEquals("Please Allow The Storage Premission!", ShadowToast.getTextOfLatestToast());
        // The shadow records the permission request made by the activity; its first permission
        // must be storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        // Drains every activity started for a result, and none may be the chooser, so the picker
        // never opens without the permission.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(editor).getNextStartedActivityForResult()) != null; ) {
            assertFalse(Intent.ACTION_CHOOSER.equals(started.intent.getAction()));
        }
    }

    @Test
    public void aPictureTheCropperCannotReadShowsErrorLoading() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileUpdated editor = AppFlow.newProfile("Work");
        editor.findViewById(R.id.barcode).performClick();
        // The uri names a file that was never written, so the cropper fails to load it and sends
        // its error back to the editor.
        pickAndCrop(editor, Uri.fromFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing.png")));
        assertEquals("Error Loading", ShadowToast.getTextOfLatestToast());
        // The failed load leaves the barcode column as it was.
        assertEquals("", column("Work", "barcode"));
    }

    @Test
    public void theOlderTabbedEditorStoresTaglineDescriptionAndLogoAndOpensThePreview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The Profile editor writes to the profile that newProfile left in
        // AddProfileActivity.selectedProfile, which is why Work's columns change below.
        AppFlow.newProfile("Work").finish();
        Profile editor = Robolectric.buildActivity(Profile.class).setup().get();
        editor.findViewById(R.id.businessinfo).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.businessinfocardview).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.personalinfocardview).getVisibility());
        ((EditText) editor.findViewById(R.id.brandtagline)).setText("Fast and fair");
        ((EditText) editor.findViewById(R.id.businessdesc)).setText("Cards for all");
        assertEquals("Fast and fair", column("Work", "businesstagline"));
        assertEquals("Cards for all", column("Work", "businessdesc"));

        editor.findViewById(R.id.businesslogo).performClick();
        pickAndCrop(editor, pickedPicture());
        // Same naming rule as in ProfileUpdated: the id, then _logo.png in the businesscardmaker
        // folder.
        assertEquals(Environment.getExternalStorageDirectory() + "/businesscardmaker/" + column("Work", "id") + "_logo.png", column("Work", "logo"));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.logodeattach).getVisibility());
        editor.findViewById(R.id.logodeattach).performClick();
        assertEquals("", column("Work", "logo"));

        editor.findViewById(R.id.preview).performClick();
        // The preview button must have started PreviewCards, which AppFlow.follow is given to
        // expect.
        AppFlow.follow(editor, PreviewCards.class);
    }
}
