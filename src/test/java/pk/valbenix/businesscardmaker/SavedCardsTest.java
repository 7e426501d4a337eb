/*
 * Tests MainMenu's list of saved card images in the DCIM/BusinessCardMaker public folder. Files
 * are written straight to that folder, MainMenu is built, and its RecyclerView rows are laid out
 * and checked for label, thumbnail, view intent and renaming. The @Before step must run before any
 * card is saved or any MainMenu is created, because it moves external storage and clears
 * FileProvider's static cache, which would otherwise keep an earlier test's folder.
 */
package pk.valbenix.businesscardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** The saved cards on the main menu, opened and renamed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedCardsTest {

    /**
     * As on a device, the public folders such as DCIM lie in the external storage. Each test has
     * its own, so FileProvider's cached roots from an earlier test are dropped.
     */
    @Before
    public void publicFoldersInExternalStorage() throws Exception {
        // Puts external storage at the root of the public folders, so a DCIM file lies inside
        // external storage and a content uri can be built for it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // sCache is FileProvider's private static map of path strategies by authority, so only
        // reflection can clear it.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The folder the cards are saved in; each test has its own external storage. */
    static File saved(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory("DCIM/BusinessCardMaker"), fileName);
    }

    static void saveCard(String fileName) throws Exception {
        // Each test's storage starts without the folder, so it is made before the first write.
        saved(fileName).getParentFile().mkdirs();
        // A width of 35 is checked on the thumbnail later, to show that the row's bitmap keeps the
        // file's width.
        Bitmap card = Bitmap.createBitmap(35, 20, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(saved(fileName))) {
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static RecyclerView.ViewHolder row(MainMenu menu, int position) {
        RecyclerView list = menu.findViewById(R.id.downloads);
        // RecyclerView creates view holders only when laid out, so it is measured and laid out in
        // a 320 by 400 frame first; without this the lookup returns null.
        list.measure(320, 400);
        list.layout(0, 0, 320, 400);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String label(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.linktextview)).getText().toString();
    }

    @Test
    public void listsTheSavedCardsAndReadsThemAgainOnReturn() throws Exception {
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.downloads);
        // The folder is empty, so the list starts with no items.
        assertEquals(0, list.getAdapter().getItemCount());

        saveCard("CarDoneFront.png");
        saveCard("CarDoneBack.png");
        // The same activity goes through stop and resume, so the two files must be picked up on
        // return, and list is still its view.
        controller.pause().stop().restart().start().resume();
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = row(controller.get(), 0);
        // Back is listed first although it was saved after Front, so the order does not follow the
        // order of saving.
        assertEquals("CarDoneBack.png", label(first));
        Bitmap thumbnail = ((BitmapDrawable) ((ImageView) first.itemView.findViewById(R.id.businessoneeview)).getDrawable()).getBitmap();
        assertEquals(35, thumbnail.getWidth());
        assertEquals("CarDoneFront.png", label(row(controller.get(), 1)));
    }

    @Test
    public void aThumbnailOpensItsFileThroughTheFileProvider() throws Exception {
        saveCard("CarDoneFront.png");
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        row(menu, 0).itemView.findViewById(R.id.businessoneeview).performClick();
        Intent view = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The viewer app is granted read access to the content uri.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("pk.valbenix.businesscardmaker.provider", uri.getAuthority());
        // The uri's last segment is the file's name.
        assertEquals("CarDoneFront.png", uri.getLastPathSegment());
    }

    /** Taps the row's edit button and types "work" into the rename popup, which is returned. */
    static Dialog typeNewName(RecyclerView.ViewHolder row) {
        // The edit button opens a dialog, which ShadowDialog reports as the latest one shown.
        row.itemView.findViewById(R.id.editbutton).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.rename)).setText("work");
        return popup;
    }

    @Test
    public void renamingMovesTheFileToTheTypedNameAndRelabelsTheRow() throws Exception {
        saveCard("CarDoneFront.png");
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        RecyclerView.ViewHolder row = row(menu, 0);
        Dialog popup = typeNewName(row);
        popup.findViewById(R.id.confirmpopupconfirm).performClick();

        assertFalse(popup.isShowing());
        // The same holder's label changes at once, and ".png" is added to the typed "work".
        assertEquals("work.png", label(row));
        assertTrue(saved("work.png").exists());
        assertFalse(saved("CarDoneFront.png").exists());
        // The thumbnail now opens the renamed file, so the row's stored path changed along with
        // its label.
        row.itemView.findViewById(R.id.businessoneeview).performClick();
        assertEquals("work.png", shadowOf(menu).getNextStartedActivity().getData().getLastPathSegment());
        // the row bound anew, as after scrolling, keeps the new name
        ((RecyclerView) menu.findViewById(R.id.downloads)).getAdapter().notifyItemChanged(0);
        assertEquals("work.png", label(row(menu, 0)));
    }

    @Test
    public void cancellingTheRenameLeavesFileAndLabel() throws Exception {
        saveCard("CarDoneFront.png");
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        RecyclerView.ViewHolder row = row(menu, 0);
        Dialog popup = typeNewName(row);
        // Cancel must close the popup without using the typed name.
        popup.findViewById(R.id.cancel).performClick();

        assertFalse(popup.isShowing());
        assertEquals("CarDoneFront.png", label(row));
        assertTrue(saved("CarDoneFront.png").exists());
        assertFalse(saved("work.png").exists());
    }
}
