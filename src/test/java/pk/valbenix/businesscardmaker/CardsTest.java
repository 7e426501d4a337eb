/*
 * Drives every card template end to end: a profile is made through AppFlow, then each template
 * activity is built directly and its pages or its save button are checked. Templates read the
 * profile through AddProfileActivity's static database and selectedProfile. Each test therefore
 * creates a profile and finishes its editor before building cards. Native graphics mode makes
 * bitmaps really drawn and PNG-encoded, so the saving tests can decode them. The shadow content
 * resolver records every gallery insert and serves registered output streams, which is how the
 * written bytes are caught.
 */
package pk.valbenix.businesscardmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import pk.valbenix.businesscardmaker.Cards.BlueEdgeBusiness;
import pk.valbenix.businesscardmaker.Cards.BrandedCard;
import pk.valbenix.businesscardmaker.Cards.Cardone;
import pk.valbenix.businesscardmaker.Cards.ClassyCard;
import pk.valbenix.businesscardmaker.Cards.CreativeBrand;
import pk.valbenix.businesscardmaker.Cards.ElegantCard;
import pk.valbenix.businesscardmaker.Cards.MagnaticRound;
import pk.valbenix.businesscardmaker.Cards.ProfessionalCard;
import pk.valbenix.businesscardmaker.Cards.SoftEyeBusiness;
import pk.valbenix.businesscardmaker.Cards.SoftEyePersonal;

/** Choose a template, see the profile on each card, save a card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {

    /**
     * The order matters: the expectations in the loading test run parallel to it, and the saving
     * tests number gallery rows by position here.
     */
    static final Class<?>[] TEMPLATES = {Cardone.class, BlueEdgeBusiness.class, BrandedCard.class, ClassyCard.class,
            CreativeBrand.class, ElegantCard.class, MagnaticRound.class, ProfessionalCard.class, SoftEyeBusiness.class,
            SoftEyePersonal.class};

    /** The profile "Ada", its text typed into the editor, which is returned. */
    static ProfileUpdated adaProfile() {
        // Only the editor's text boxes are filled; callers that need the values on a card finish
        // the returned editor before building it.
        ProfileUpdated editor = AppFlow.newProfile("Ada");
        // fields and values pair by index. None of the values hold markup characters, so they
        // appear unchanged after the cards encode them.
        int[] fields = {R.id.name, R.id.designation, R.id.brandname, R.id.brandtagline, R.id.businessdesc, R.id.phone,
                R.id.address, R.id.emailaddress, R.id.whatsapp, R.id.facebook, R.id.skype, R.id.website, R.id.youtube};
        String[] values = {"Ada Lovelace", "Analyst", "Engines Ltd", "Numbers first", "We compute", "0300 1234567",
                "12 Mall Road", "ada@example.com", "wa 0300", "fb ada", "ada.skype", "engines.example.com", "yt ada"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) editor.findViewById(fields[i])).setText(values[i]);
        }
        return editor;
    }

    static String html(WebView webView) {
        // Only the last page loaded into the view is returned.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Paints the page as the renderer would: a card of one colour with a transparent 10 px border.
     * Robolectric leaves a WebView's frame empty, so it gets its measured size first.
     */
    static void paint(WebView webView, int colour) {
        webView.setRight(webView.getMeasuredWidth());
        webView.setBottom(webView.getMeasuredHeight());
        // The 10 px inset on every side leaves an outer ring transparent, so a correct crop is 20
        // px smaller on each axis, e.g. 480 by 300 becomes 460 by 280.
        webView.setBackground(new InsetDrawable(new ColorDrawable(colour), 10));
    }

    @Test
    public void previewShowsEightBusinessAndThreePersonalTemplates() {
        ProfileUpdated editor = adaProfile();
        editor.findViewById(R.id.preview).performClick();
        // The static ad field stays null in this run, and the preview must still start from the
        // editor's button.
        assertNull(SplashScreen.interstitialAd);
        PreviewCards preview = AppFlow.follow(editor, PreviewCards.class);
        ViewGroup business = preview.findViewById(R.id.businesscards);
        ViewGroup personal = preview.findViewById(R.id.personalcards);
        // Each container's first child holds one view per template: eight business ones and three
        // personal ones.
        assertEquals(8, ((ViewGroup) business.getChildAt(0)).getChildCount());
        assertEquals(3, ((ViewGroup) personal.getChildAt(0)).getChildCount());
        assertNotNull(business.findViewById(R.id.professionalcardviewcardbtn));
        // Each button is looked up inside its own container, which checks that the template landed
        // in the right list.
        assertNotNull(personal.findViewById(R.id.elegantcardviewcardbtn));
    }

    @Test
    public void eachRowAndButtonOpensItsPopupWhichFlipsUsesAndCancels() {
        // Each row holds the template's row id, its view button id, the popup title, the front and
        // back pictures, and the activity its use button opens. The elegant template appears in
        // both lists with different pictures but the same activity.
        Object[][] templates = {
                {R.id.creativebrandcardbusinesslinear, R.id.creativebrandcardbusinesssviewcardbtn, "CREATIVE BRAND", R.drawable.creativebrandfront, R.drawable.creativebrandback, CreativeBrand.class},
                {R.id.softeyecardbusinesslinear, R.id.softeyecardbusinesssviewcardbtn, "SOFTEYE CARD", R.drawable.softeyefront, R.drawable.softeyeback, SoftEyeBusiness.class},
                {R.id.classycardbusinesslinear, R.id.classycardbusinesssviewcardbtn, "Classy Card", R.drawable.classyfront, R.drawable.classyback, ClassyCard.class},
                {R.id.brandedcardbusinesslinear, R.id.brandedcardbusinesssviewcardbtn, "Branded Card", R.drawable.brandedcardfront, R.drawable.brandedcardback, BrandedCard.class},
                {R.id.blueedgebusinesslinear, R.id.blueedgebusinesssviewcardbtn, "BLUE EDGE", R.drawable.blueedgefront, R.drawable.blueedgeback, BlueEdgeBusiness.class},
                {R.id.elegantcardbusinesslinear, R.id.elegantcardbusinesssviewcardbtn, "ELEGANT CARD", R.drawable.elegantbusinessfront, R.drawable.elegantbusinessback, ElegantCard.class},
                {R.id.basiccardonelinear, R.id.basiccardoneviewcardbtn, "BASIC CARD ONE", R.drawable.basiconefront, R.drawable.basiconeback, Cardone.class},
                {R.id.professionalcardlinear, R.id.professionalcardviewcardbtn, "PROFESSIONAL CARD", R.drawable.professionalcardfront, R.drawable.professionalcardback, ProfessionalCard.class},
                {R.id.softeyecardlinear, R.id.softeyecardviewcardbtn, "SOFTEYE", R.drawable.softeyefront, R.drawable.softeyeback, SoftEyePersonal.class},
                {R.id.magnaticcardlinear, R.id.magnaticcardviewcardbtn, "Magnetic Round", R.drawable.magnaticfront, R.drawable.magnaticback, MagnaticRound.class},
                {R.id.elegantcardlinear, R.id.elegantcardviewcardbtn, "ELEGANT CARD", R.drawable.elegantcardfront, R.drawable.elegantcardback, ElegantCard.class}};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileUpdated editor = adaProfile();
        editor.findViewById(R.id.preview).performClick();
        PreviewCards preview = AppFlow.follow(editor, PreviewCards.class);
        for (Object[] template : templates) {
            // Each template is opened twice, first from its row, then from its button; the row
            // pass cancels and the button pass uses the card.
            for (int opener : new int[]{(int) template[0], (int) template[1]}) {
                preview.findViewById(opener).performClick();
                Dialog popup = ShadowDialog.getLatestDialog();
                assertTrue(popup.isShowing());
                assertEquals(template[2], ((TextView) popup.findViewById(R.id.cardname)).getText().toString());
                ImageView card = popup.findViewById(R.id.popupcardimage);
                TextView side = popup.findViewById(R.id.sideofcard);
                // The popup starts on the front picture; two taps flip to the back and return, and
                // the label follows each flip.
                assertEquals(template[3], shadowOf(card.getDrawable()).getCreatedFromResId());
                card.performClick();
                assertEquals(template[4], shadowOf(card.getDrawable()).getCreatedFromResId());
                assertEquals("BACK SIDE (TAP TO VIEW FRONT SIDE)", side.getText().toString());
                card.performClick();
                assertEquals(template[3], shadowOf(card.getDrawable()).getCreatedFromResId());
                assertEquals("FRONT SIDE (TAP TO VIEW BACK SIDE)", side.getText().toString());

                if (opener == (int) template[0]) {
                    popup.findViewById(R.id.cancel).performClick();
                    assertFalse(popup.isShowing());
                    // Cancelling must close the popup without starting anything.
                    assertNull(shadowOf(preview).getNextStartedActivity());
                } else {
                    popup.findViewById(R.id.usecard).performClick();
                    assertFalse(popup.isShowing());
                    // Using the card closes the popup and starts exactly the template's activity.
                    assertEquals(((Class<?>) template[5]).getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
                }
            }
        }
    }

    @Test
    public void eachTemplateLoadsTheSelectedProfileIntoFrontAndBack() {
        // The editor is finished before any card is built, and the checks below expect its typed
        // values on the cards.
        adaProfile().finish();
        // Picture paths are set straight in the database, since the editor fields filled in
        // adaProfile carry only text.
        AddProfileActivity.database.updateLogo("Ada", "/pictures/logo.png");
        AddProfileActivity.database.updateBarcode("Ada", "/pictures/barcode.png");
        AddProfileActivity.database.updateProfilePic("Ada", "/pictures/face.png");
        // what each template shows: front, then back
        String[][][] shown = {
                {{"Ada Lovelace", "Analyst", "/pictures/barcode.png", "ada@example.com", "0300 1234567", "engines.example.com"}, {"/pictures/logo.png", "Engines Ltd", "Numbers first"}},
                {{"/pictures/barcode.png", "/pictures/logo.png", "Engines Ltd", "Numbers first", "Ada Lovelace", "Analyst", "0300 1234567", "ada@example.com", "12 Mall Road"}, {"/pictures/logo.png"}},
                {{"Engines Ltd", "Numbers first", "Ada Lovelace", "Analyst", "0300 1234567", "ada@example.com", "engines.example.com", "12 Mall Road"}, {"/pictures/logo.png"}},
                {{"0300 1234567", "ada@example.com", "engines.example.com", "12 Mall Road", "Ada Lovelace", "Analyst"}, {"/pictures/logo.png", "Engines Ltd", "Numbers first"}},
                {{"/pictures/face.png", "Ada Lovelace", "Analyst", "12 Mall Road", "0300 1234567", "engines.example.com", "ada@example.com"}, {"/pictures/logo.png", "Engines Ltd", "Numbers first"}},
                {{"Ada Lovelace", "Analyst", "0300 1234567", "ada@example.com", "engines.example.com", "12 Mall Road"}, {"/pictures/logo.png", "Engines Ltd", "Numbers first"}},
                {{"Ada Lovelace", "Analyst", "engines.example.com", "12 Mall Road", "0300 1234567", "ada@example.com"}, {"Engines Ltd", "Numbers first"}},
                {{"/pictures/logo.png", "/pictures/barcode.png", "Ada Lovelace", "Analyst", "0300 1234567", "ada@example.com", "engines.example.com", "12 Mall Road"}, {"Engines Ltd", "Numbers first", "wa 0300", "ada.skype", "fb ada"}},
                {{"Ada Lovelace", "Analyst", "0300 1234567", "12 Mall Road", "ada@example.com", "engines.example.com", "/pictures/logo.png", "Engines Ltd", "Numbers first"}, {"/pictures/logo.png", "Engines Ltd", "Numbers first"}},
                {{"Ada Lovelace", "Analyst", "0300 1234567", "12 Mall Road", "ada@example.com", "engines.example.com"}, {"/pictures/face.png", "Ada Lovelace", "Analyst"}}};
        // Each template is built fresh against the shared selected profile; contains checks
        // presence only, not order or markup.
        for (int t = 0; t < TEMPLATES.length; t++) {
            Activity card = Robolectric.buildActivity(TEMPLATES[t].asSubclass(Activity.class)).setup().get();
            String front = html(card.findViewById(R.id.frontside));
            String back = html(card.findViewById(R.id.backside));
            // Every listed value must appear on its side; values not listed, such as the social
            // fields on most cards, are not checked either way.
            for (String value : shown[t][0]) {
                assertTrue(TEMPLATES[t].getSimpleName() + " front lacks " + value, front.contains(value));
            }
            for (String value : shown[t][1]) {
                assertTrue(TEMPLATES[t].getSimpleName() + " back lacks " + value, back.contains(value));
            }
        }
    }

    @Test
    public void emptyFieldsAreLeftOffTheCardsThatTestThem() {
        // Only the name is changed and a logo set; every other field stays the empty string the
        // profile list inserted.
        AppFlow.newProfile("Bare").finish();
        AddProfileActivity.database.updateName("Bare", "Only A Name");
        AddProfileActivity.database.updateLogo("Bare", "/pictures/logo.png");
        for (Class<?> template : TEMPLATES) {
            if (template == Cardone.class || template == ProfessionalCard.class) {
                continue; // these two fill every slot of a fixed page
            }
            Activity card = Robolectric.buildActivity(template.asSubclass(Activity.class)).setup().get();
            String page = html(card.findViewById(R.id.frontside)) + html(card.findViewById(R.id.backside));
            // An empty path would give a picture source of just the file scheme, which this rules
            // out.
            assertFalse(template.getSimpleName() + " shows an empty picture", page.contains("src=\"file:///\""));
            // Any field read as null and formatted into the page would show the word null.
            assertFalse(template.getSimpleName(), page.contains("null"));
        }
    }

    @Test
    public void withoutThePermissionSavingAsksForIt() {
        // No storage permission is granted in this test, so every template must refuse to save.
        adaProfile().finish();
        for (Class<?> template : TEMPLATES) {
            Activity card = Robolectric.buildActivity(template.asSubclass(Activity.class)).setup().get();
            card.findViewById(R.id.downloadfab).performClick();
            assertEquals(template.getSimpleName(), "Please Allow Storage Permission", ShadowToast.getTextOfLatestToast());
            // The last requested permission must be the storage one, and no picture may reach the
            // gallery.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(card).getLastRequestedPermission().requestedPermissions[0]);
            assertTrue(shadowOf(card.getContentResolver()).getInsertStatements().isEmpty());
        }
    }

    @Test
    public void savingCropsBothSidesToWhatIsPaintedAndWritesThemToTheGallery() {
        adaProfile().finish();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int t = 0; t < TEMPLATES.length; t++) {
            Class<?> template = TEMPLATES[t];
            Activity card = Robolectric.buildActivity(template.asSubclass(Activity.class)).setup().get();
            WebView front = card.findViewById(R.id.frontside);
            // Front and back get different colours so the two saved pictures can be told apart.
            paint(front, Color.WHITE);
            paint(card.findViewById(R.id.backside), Color.BLUE);
            ContentResolver resolver = card.getContentResolver();
            ShadowContentResolver shadowResolver = shadowOf(resolver);
            ByteArrayOutputStream[] written = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
            // Card t writes side i to row 2t+i+1; for example, the fifth template (t=4) writes its
            // front to row 9 and its back to row 10.
            for (int i = 0; i < 2; i++) {
                // the host numbers the inserted rows 1, 2, ... across the cards
                shadowResolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (2 * t + i + 1)), written[i]);
            }

            card.findViewById(R.id.downloadfab).performClick();
            assertEquals(template.getSimpleName(), "Your Card Has Been Saved In Gallery", ShadowToast.getTextOfLatestToast());

            // every card so far inserted its front and back
            List<ShadowContentResolver.InsertStatement> inserts = shadowResolver.getInsertStatements();
            // The count is cumulative across activities; after the third template, for example,
            // six inserts are recorded, and the last two are its front and back.
            assertEquals(2 * t + 2, inserts.size());
            inserts = inserts.subList(2 * t, 2 * t + 2);
            int[] colours = {Color.WHITE, Color.BLUE};
            for (int i = 0; i < 2; i++) {
                ContentValues values = inserts.get(i).getContentValues();
                assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(i).getUri());
                // Both sides go into the same gallery folder as PNG.
                assertEquals("DCIM/BusinessCardMaker", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
                assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
                byte[] png = written[i].toByteArray();
                assertTrue(template.getSimpleName() + " wrote no PNG", png.length > 8);
                // A PNG file begins with the byte 0x89 and the letters P, N, G.
                assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
                Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
                // A picture 20 px smaller than the view on each axis, with the painted colour at
                // its corner, shows that exactly the transparent ring was cropped.
                assertEquals(front.getMeasuredWidth() - 20, saved.getWidth());
                assertEquals(front.getMeasuredHeight() - 20, saved.getHeight());
                assertEquals(colours[i], saved.getPixel(0, 0));
            }
            // each side has its own name, so neither replaces the other where names are paths
            String frontName = inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            assertNotNull(frontName);
            assertNotEquals(template.getSimpleName(), frontName, inserts.get(1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }
    }

    @Test
    public void aCardNotYetDrawnOrThatCannotBeWrittenIsReportedAsNotSaved() {
        adaProfile().finish();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every write to this stream throws, so compressing a picture into it fails at the first
        // byte.
        OutputStream full = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        };
        for (int t = 0; t < TEMPLATES.length; t++) {
            Class<?> template = TEMPLATES[t];
            Activity card = Robolectric.buildActivity(template.asSubclass(Activity.class)).setup().get();
            ShadowContentResolver resolver = shadowOf(card.getContentResolver());

            // the pages have not rendered yet: nothing is cropped and nothing goes to the gallery
            card.findViewById(R.id.downloadfab).performClick();
            // With nothing drawn yet, the failure toast shows and this card inserts no row.
            assertEquals(template.getSimpleName(), "Your Card Could Not Be Saved", ShadowToast.getTextOfLatestToast());
            // Only earlier cards' second taps have inserted rows; for the third template (t=2)
            // that is four.
            assertEquals(2 * t, resolver.getInsertStatements().size());

            // drawn, but the storage is full
            paint(card.findViewById(R.id.frontside), Color.WHITE);
            paint(card.findViewById(R.id.backside), Color.BLUE);
            for (int i = 0; i < 2; i++) {
                // Rows 2t+1 and 2t+2 are the ones this card's second tap inserts, and both get the
                // failing stream.
                resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + (2 * t + i + 1)), full);
            }
            card.findViewById(R.id.downloadfab).performClick();
            // The inserts succeed but writing throws, which must still end in the failure toast.
            assertEquals(template.getSimpleName(), "Your Card Could Not Be Saved", ShadowToast.getTextOfLatestToast());
        }
    }
}
