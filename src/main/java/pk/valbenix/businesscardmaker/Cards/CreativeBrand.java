/*
 * Shows a business card for the selected profile as two WebViews, one for the front and one for
 * the back, and saves each side to the gallery as a PNG image. onCreate copies the profile row
 * into the string fields and configures both WebViews. It then builds each side's HTML from a
 * fixed stylesheet and markup with the non-empty profile values spliced in, and loads it. When the
 * download button is clicked, each WebView is drawn into a bitmap, cropped to its non-transparent
 * area and written out through MediaStore or a public DCIM folder, depending on the Android
 * version. Saving depends on the pages having been drawn first, because a view with nothing
 * painted crops to nothing and the save fails.
 */
package pk.valbenix.businesscardmaker.Cards;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import pk.valbenix.businesscardmaker.AddProfileActivity;
import pk.valbenix.businesscardmaker.R;

/**
 * Activity for one card screen. The fields below are filled in onCreate and read by the HTML
 * builders and the download click handler.
 */
public class CreativeBrand extends Activity {
    String name, designation, businessName, businessTagline, businessDesc, phone, address,
            email, whatsapp, facebook, skype, website, youtube, logo, barcode, profilePic;
    /**
     * The button that starts capture and saving. resetFab moves it back to its resting position.
     */
    FloatingActionButton downloadFab;
    /**
     * Read by onBackPressed: while it is true, a back press collapses the button instead of
     * leaving the screen.
     */
    boolean fabExpanded = false;
    /**
     * The two card faces. Each gets its own HTML page, and each is captured and saved separately
     * on download.
     */
    WebView frontSide, backSide;

    /**
     * Collapses the button by clearing the flag and animating its vertical offset back to zero, so
     * the next back press leaves the activity.
     */
    private void resetFab() {
        fabExpanded = false;
        downloadFab.animate().translationY(0);
    }

    /**
     * Writes the bitmap as a PNG into a BusinessCardMaker folder under DCIM, and throws
     * IOException when there is nothing to write, the stream cannot be opened or encoding fails.
     * The destination depends on the SDK level. Both branches produce one OutputStream, which the
     * shared try block below fills and closes. The Context is needed only for its ContentResolver
     * on newer versions.
     */
    public static void saveBitmapToGallery(Bitmap bitmap, String fileDisplayName, Context context)
            throws IOException {
        if (bitmap == null) {
            // The crop found no drawn pixel, e.g. before the page has rendered
            throw new IOException("The card has not been drawn yet");
        }
        OutputStream fos;
        // From Android 10 (Q) the image is registered through MediaStore. The display name, MIME
        // type and relative path of the new row decide where the entry lands. insert returns the
        // entry's content URI, and openOutputStream on that URI gives the stream that receives the
        // bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileDisplayName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // RELATIVE_PATH places the entry in DCIM/BusinessCardMaker, so this branch creates no
            // folder itself.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/BusinessCardMaker");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
        } else {
            // Before Q the file is written directly under the public DCIM directory. This relies
            // on the storage permission that the click handler checks before calling.
            String imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString() +
                    File.separator + "/BusinessCardMaker";

            File file = new File(imagesDir);

            // mkdir creates one folder level under DCIM. If it fails, the FileOutputStream below
            // throws FileNotFoundException, which is an IOException the caller reports.
            if (!file.exists()) {
                file.mkdir();
            }
            // On this path the name gets a .png extension. Opening a FileOutputStream on an
            // existing file truncates it, so saving the same side twice replaces the earlier
            // image.
            File destFile = new File(imagesDir, fileDisplayName + ".png");
            fos = new FileOutputStream(destFile);
        }
        try {
            // PNG is lossless, so the quality value 100 is ignored. compress returns false instead
            // of throwing when encoding fails, which is why the result is checked here.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("The card could not be written");
            }
            // Pushes any buffered bytes out before the finally block closes the stream.
            fos.flush();
        } finally {
            // The stream is closed whether or not the whole PNG has been written.
            fos.close();
        }
    }

    /**
     * Renders the WebView's current drawing into a new bitmap the size of its measured bounds.
     * Bitmap.createBitmap rejects a zero width or height, so the view must have been laid out
     * before this runs. What ends up in the bitmap is whatever the page had rendered when the
     * button was clicked.
     */
    private static Bitmap captureWebView(WebView webview) {
        // ARGB_8888 keeps eight bits of alpha per pixel. The alpha test in trimTransparentBorders
        // reads those bits to find where the card is.
        Bitmap snapshot = Bitmap.createBitmap(webview.getMeasuredWidth(), webview.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Marks the bitmap as carrying alpha, so pixels the page leaves unpainted stay
        // distinguishable from painted ones.
        snapshot.setHasAlpha(true);
        Canvas canvas = new Canvas(snapshot);
        Paint alpha = new Paint();
        canvas.drawBitmap(snapshot, 0F, snapshot.getHeight(), alpha);
        canvas.drawColor(Color.TRANSPARENT);
        // Paints the view into the bitmap-backed canvas. Areas the page does not cover keep alpha
        // 0, because configureWebView gave the view a transparent background.
        webview.draw(canvas);
        return snapshot;
    }

    /**
     * Returns a new bitmap cropped to the bounding box of every pixel whose alpha is above zero,
     * or null when there is no such pixel. Every pixel is read with getPixel, so the cost grows
     * with width times height. For a 4x3 bitmap whose only visible pixels are (1,1) and (2,1), the
     * loop ends with minx 1, maxx 2, miny 1, maxy 1, and the crop is 2 wide and 1 high starting at
     * (1,1).
     */
    Bitmap trimTransparentBorders(Bitmap bm) {
        // The bounds start inverted, with the minimums at the bitmap size and the maximums at -1,
        // so the first visible pixel found sets all four.
        int minx = bm.getWidth();
        int miny = bm.getHeight();
        int maxx = -1;
        int maxy = -1;
        for (int y = 0; y < bm.getHeight(); y++) {
            for (int x = 0; x < bm.getWidth(); x++) {
                // getPixel returns a packed ARGB int. Because >> is an arithmetic shift, a pixel
                // with alpha 255 shifts to -1, and the mask with 255 turns that back into 255. Any
                // value above zero counts as part of the card, so faint shadow pixels widen the
                // box too.
                int alpha = (bm.getPixel(x, y) >> 24) & 255;
                if (alpha > 0) {   // pixel is not 100% transparent
                    if (x < minx) minx = x;
                    if (x > maxx) maxx = x;
                    if (y < miny) miny = y;
                    if (y > maxy) maxy = y;
                }
            }
        }
        // The inverted start values survive only when no pixel matched, so maxx below minx means
        // nothing visible. saveBitmapToGallery turns the returned null into an IOException. The
        // crop adds one to each span because the min and max values are inclusive pixel indexes.
        if ((maxx < minx) || (maxy < miny)) return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(bm, minx, miny, (maxx - minx) + 1, (maxy - miny) + 1);
    }

    /**
     * Reports whether external storage may be written right now. From API 23 the permission is
     * checked at runtime. When it is missing, the system request dialog is started with request
     * code 1 and false is returned at once, so the click that triggered the check saves nothing.
     * Below API 23 the permission is granted at install time, and true is returned.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Prepares a WebView for rendering a card. It makes the background transparent so the capture
     * can be cropped, switches to a software layer, enables DOM storage plus file and content
     * access, and picks a desktop or default user agent. In desktop mode, the part of the user
     * agent from the first '(' to the first ')' is swapped for a desktop Linux one. For example,
     * '... (Linux; Android 13; wv) AppleWebKit...' becomes '... (X11; Linux x86_64)
     * AppleWebKit...'.
     */
    public void configureWebView(WebView webView, boolean isDesktopSite) {
        String myUserAgent = webView.getSettings().getUserAgentString();
        if (isDesktopSite) {
            // If the user agent has no parentheses, indexOf returns -1 and substring throws. The
            // catch then leaves the unchanged string that was read above.
            try {
                String newUserAgent = webView.getSettings().getUserAgentString();
                String mod = webView.getSettings().getUserAgentString().substring(newUserAgent.indexOf("("), newUserAgent.indexOf(")") + 1);
                myUserAgent = webView.getSettings().getUserAgentString().replace(mod, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null user agent makes the WebView fall back to its default string.
            myUserAgent = null;
        }
        // The transparent background leaves unpainted page areas at alpha 0 in the captured
        // bitmap. trimTransparentBorders relies on this to find the card's edges.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Draws this view through the software rendering pipeline instead of a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setUserAgentString(myUserAgent);
        // Wide viewport and overview mode follow isDesktopSite. With both on, the page is laid out
        // on a wide viewport and zoomed out to the view width. Both card sides here pass true.
        webView.getSettings().setUseWideViewPort(isDesktopSite);
        webView.getSettings().setLoadWithOverviewMode(isDesktopSite);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads whatever the view currently holds. onCreate calls this before loading the card
        // pages, so those pages load with these settings already in place.
        webView.reload();
    }

    /**
     * A back press first collapses an expanded download button. The normal behaviour, which closes
     * the activity, runs only when the button is already collapsed.
     */
    @Override
    public void onBackPressed() {
        if (!fabExpanded)
            super.onBackPressed();

        else
            resetFab();
    }

    /**
     * Reads the selected profile, wires the download button, configures both WebViews, and then
     * builds and loads the front and back pages. configureWebView has to run before the pages are
     * loaded, so that they load with the desktop user agent, wide viewport and file access already
     * set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardone);

        // The view ids come from the activity_cardone layout and must exist there. Otherwise
        // findViewById returns null and the first use of the view fails.
        downloadFab = findViewById(R.id.downloadfab);
        frontSide = findViewById(R.id.frontside);
        backSide = findViewById(R.id.backside);

        // Both the database and the selected profile id are static fields on AddProfileActivity,
        // so they must be set before this activity is created.
        Cursor contact = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);

        if (contact != null) {
            // Only the first row is read. Each column is looked up by name, and the cursor is
            // closed once every value has been copied into the fields.
            contact.moveToFirst();
            name = contact.getString(contact.getColumnIndex("name"));
            designation = contact.getString(contact.getColumnIndex("designation"));
            businessName = contact.getString(contact.getColumnIndex("businessname"));
            businessTagline = contact.getString(contact.getColumnIndex("businesstagline"));
            businessDesc = contact.getString(contact.getColumnIndex("businessdesc"));
            phone = contact.getString(contact.getColumnIndex("phone"));
            address = contact.getString(contact.getColumnIndex("address"));
            email = contact.getString(contact.getColumnIndex("email"));
            whatsapp = contact.getString(contact.getColumnIndex("whatsapp"));
            facebook = contact.getString(contact.getColumnIndex("facebook"));
            skype = contact.getString(contact.getColumnIndex("skype"));
            website = contact.getString(contact.getColumnIndex("website"));
            youtube = contact.getString(contact.getColumnIndex("youtube"));
            logo = contact.getString(contact.getColumnIndex("logo"));
            barcode = contact.getString(contact.getColumnIndex("barcode"));
            profilePic = contact.getString(contact.getColumnIndex("profilepic"));
            contact.close();

        }

        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final text depends on which branch runs and whether either write fails.
                String msg = "";
                // The front and back sides are captured, trimmed and saved one after the other. An
                // IOException on the front is logged, and the back is still attempted.
                if (checkStoragePermission()) {
                    // The success text is set first, and any failure below overwrites it. The
                    // toast therefore reports success only when both sides were written. For
                    // example, a failed front followed by a saved back still ends with the failure
                    // text.
                    msg = "Your Card Has Been Saved In Gallery";

                    // Capture happens at click time from whatever the WebView has drawn, and then
                    // the crop removes the transparent margin around the card. A null crop makes
                    // saveBitmapToGallery throw, which lands in the catch below.
                    Bitmap fs = captureWebView(frontSide);
                    fs = trimTransparentBorders(fs);
                    try {
                        // Each side has its own display name, so the back cannot replace the front.
                        saveBitmapToGallery(fs, "CreativeBrandFront", CreativeBrand.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        msg = "Your Card Could Not Be Saved";
                    }
                    // Same capture and crop for the back. Its IOException also switches the
                    // message to the failure text, even when the front was saved.
                    Bitmap bs = captureWebView(backSide);
                    bs = trimTransparentBorders(bs);
                    try {
                        saveBitmapToGallery(bs, "CreativeBrandBack", CreativeBrand.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        msg = "Your Card Could Not Be Saved";
                    }
                } else {
                    // Without the permission, nothing is captured or saved. checkStoragePermission
                    // has already started the system request.
                    msg = "Please Allow Storage Permission";

                }
                // The toast text tells whether the permission was missing or a write failed.
                Toast.makeText(CreativeBrand.this, msg, Toast.LENGTH_LONG).show();
            }
        });
        // Each side's page is assembled as one string. It holds the fixed head with the
        // stylesheet, the markup up to the content panel, only the profile values that are not
        // empty, and then the closing markup.
        StringBuilder frontSideBuilder = new StringBuilder();
        StringBuilder backSideBuilder = new StringBuilder();
        // Both sides are configured in desktop mode before any HTML is loaded into them.
        configureWebView(frontSide, true);
        configureWebView(backSide, true);
        // The front stylesheet builds the card from clipped, absolutely positioned panels, each
        // 600px high. There is a #F46E2F left panel for the photo, name and title, a #444444
        // slanted strip holding four icons, a gradient panel of contact lines, and a #F46E2F
        // corner shape. A 1000px max-width media query and a print block swap in other widths and
        // offsets. The icons use Font Awesome classes from a stylesheet under android_asset.
        frontSideBuilder.append("<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\">\n" +
                "    <style>\n" +
                "        *{\n" +
                "            box-sizing: border-box;\n" +
                "        }\n" +
                "        .card{\n" +
                "       width: 145%;\n" +
                "    margin: 1%;" +
                "            height: 600px;\n" +
                "            background-image: linear-gradient(#686868,#383838);\n" +
                "            border-radius: 15px;\n" +
                "            -webkit-box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                "            -moz-box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                "            box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                "        }\n" +
                "        header{\n" +
                "            width: 100;\n" +
                "            height: 600px;\n" +
                "            border-top-right-radius: 15px;\n" +
                "            border-top-left-radius: 15px;\n" +
                "            font-family: sans-serif;\n" +
                "        }\n" +
                "        \n" +
                "        .first{\n" +
                "            width: 30%;\n" +
                "            height: 600px;\n" +
                "            background: #F46E2F;\n" +
                "            float: left;\n" +
                "            clip-path: polygon(0 0, 67% 0, 100% 100%, 0 100%);\n" +
                "\n" +
                "        }\n" +
                "        .first img{\n" +
                "            position: relative;\n" +
                "            top: 200px;\n" +
                "            width: 120px;\n" +
                "left: 95px;" +
                "        }\n" +
                "        .first h2{\n" +
                "            position: relative;\n" +
                "    top: 180px;" +
                "width: 84%;" +
                "               left: 0px;\n" +
                "                text-align: center;" +
                "            color: white;\n" +
                "            \n" +
                "        }\n" +
                "        \n" +
                "        .first p{\n" +
                "       position: relative;\n" +
                "         top: 160px;\n" +
                "            width: 85%;\n" +
                "            text-align: center;\n" +
                "         left: 0px;\n" +
                "            color: white;" +
                "        } \n" +
                "        \n" +
                "        .dropshadow{\n" +
                "            width: 94.6%;\n" +
                "            height: 600px;\n" +
                "            z-index: 9999;\n" +
                "            background: #ffffff00;\n" +
                "            position: absolute;\n" +
                "            filter: drop-shadow(6px 2px 7px rgba(39, 37, 37, 0.94));\n" +
                "        }\n" +
                "         .dropshadow1{\n" +
                "            width: 94.6%;\n" +
                "            height: 600px;\n" +
                "            z-index: 9999;\n" +
                "            background: #ffffff00;\n" +
                "            position: absolute;\n" +
                "            filter: drop-shadow(2px 25px 17px rgba(39, 37, 37, 0.94));\n" +
                "        }\n" +
                "        .second{\n" +
                "            width: 20%;\n" +
                "            height: 600px;\n" +
                "            float: left;\n" +
                "            background: #444444;\n" +
                "            clip-path: polygon(0 0, 35% 0, 77% 100%, 43% 100%);\n" +
                "            z-index: 9999;\n" +
                "            position: absolute;\n" +
                "            left: 260px;\n" +
                "\n" +
                "        }\n" +
                "        .third{\n" +
                "            width: 60%;\n" +
                "            height: 600px;\n" +
                "            float: left;\n" +
                "            background-image: linear-gradient(#686868,#383838);\n" +
                "            position: absolute;\n" +
                "            left: 500px;\n" +
                "            z-index: 9999;\n" +
                "            color: white;\n" +
                "            \n" +
                "        }\n" +
                "        .fourth{\n" +
                "            width: 8;\n" +
                "            height: 600px;\n" +
                "            float: left;\n" +
                "            position: absolute;\n" +
                "            background: #F46E2F;\n" +
                "            left: 1223px;\n" +
                "            clip-path: polygon(0 0, 100% 0, 100% 67%);\n" +
                "            z-index: 9999;\n" +
                "\n" +
                "\n" +
                "\n" +
                "        }\n" +
                "        .left{\n" +
                "            margin-top: 120px;\n" +
                "           \n" +
                "            \n" +
                "        }\n" +
                "        .left li{\n" +
                "            list-style: none;\n" +
                "            color: white;\n" +
                "            padding: 10px;\n" +
                "            margin-top: 20px;\n" +
                "            \n" +
                "        }\n" +
                "        .left li:nth-child(1){\n" +
                "            margin-left: 20px;\n" +
                "            font-size: 30px;\n" +
                "        }\n" +
                "         .left li:nth-child(2){\n" +
                "            margin-left: 35px;\n" +
                "            font-size: 30px;\n" +
                "        }\n" +
                "         .left li:nth-child(3){\n" +
                "            margin-left: 45px;\n" +
                "            font-size: 30px;\n" +
                "        }\n" +
                "         .left li:nth-child(4){\n" +
                "            margin-left: 65px;\n" +
                "            font-size: 30px;\n" +
                "        }\n" +
                "        .right{\n" +
                "            margin-top: 120px;\n" +
                "        }\n" +
                "        .right li{\n" +
                "            list-style: none;\n" +
                "            color: white;\n" +
                "            padding: 10px;\n" +
                "            \n" +
                "        }\n" +
                "        .right li:nth-child(1){\n" +
                "            margin-top: 30px;\n" +
                "            margin-left: -43px;\n" +
                "        }\n" +
                "         .right li:nth-child(2){\n" +
                "            margin-top:50px;\n" +
                "            margin-left: -15px;\n" +
                "        }\n" +
                "         .right li:nth-child(3){\n" +
                "            margin-top: 30px;\n" +
                "            margin-left:10px;\n" +
                "        }\n" +
                "         .right li:nth-child(4){\n" +
                "            margin-top: 40px;\n" +
                "            margin-left: 25px;\n" +
                "        }\n" +
                "        /*MEDIA QUERY */\n" +
                "        @media (max-width: 1000px){\n" +
                "            header{\n" +
                "                background-image: linear-gradient(#686868,#383838);\n" +
                "            }\n" +
                "             .first{\n" +
                "                width: 40%;\n" +
                "                height: 600px;\n" +
                "                background: #F46E2F;\n" +
                "                float: left;\n" +
                "                clip-path: polygon(0 0, 67% 0, 100% 100%, 0 100%);\n" +
                "\n" +
                "            }\n" +
                "            .first p{\n" +
                "\n" +
                "            }\n" +
                "            .second{\n" +
                "                width: 30%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "                background: #444444;\n" +
                "                clip-path: polygon(0 0, 35% 0, 77% 100%, 43% 100%);\n" +
                "                z-index: 9999;\n" +
                "                position: absolute;\n" +
                "                left: 250px;\n" +
                "\n" +
                "            }\n" +
                "            .third{\n" +
                "                width: 105%;" +
                "                height: 600px;\n" +
                "                background-image: none;\n" +
                "                position: absolute;\n" +
                "                left: 400px;" +
                "                z-index: 9999;\n" +
                "                color: white;\n" +
                "\n" +
                "            }\n" +
                "            .fourth{\n" +
                "                width: 22%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "                position: absolute;\n" +
                "                background: #F46E2F;\n" +
                "                left: 1195px;\n" +
                "                clip-path: polygon(0 0, 100% 0, 100% 67%);\n" +
                "                z-index: 9999;\n" +
                "            }\n" +
                "        }\n" +
                "         \n" +
                "        @media print{\n" +
                "            .first p{\n" +
                "                position: relative;\n" +
                "                left: -100px;\n" +
                "            }\n" +
                "          .fourth{\n" +
                "                width: 40%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "                position: absolute;\n" +
                "                background: #F46E2F;\n" +
                "                /*left: 1010px;*/\n" +
                "                left: 95%;\n" +
                "                clip-path: polygon(0 0, 100% 0, 100% 67%);\n" +
                "                z-index: 9999;\n" +
                "\n" +
                "\n" +
                "\n" +
                "            }\n" +
                "                 .left{\n" +
                "                margin-top: 130px;\n" +
                "\n" +
                "\n" +
                "                }\n" +
                "                .left li{\n" +
                "                    list-style: none;\n" +
                "                    color: white;\n" +
                "                    padding: 10px;\n" +
                "                    margin-top: 20px;\n" +
                "\n" +
                "                }\n" +
                "                .left li:nth-child(1){\n" +
                "                    margin-left: 40px;\n" +
                "                    font-size: 30px;\n" +
                "                }\n" +
                "                 .left li:nth-child(2){\n" +
                "                    margin-left: 55px;\n" +
                "                    font-size: 30px;\n" +
                "                }\n" +
                "                 .left li:nth-child(3){\n" +
                "                    margin-left: 75px;\n" +
                "                    font-size: 30px;\n" +
                "                }\n" +
                "                 .left li:nth-child(4){\n" +
                "                    margin-left: 95px;\n" +
                "                    font-size: 30px;\n" +
                "                }\n" +
                "            \n" +
                "        }\n" +
                "        \n" +
                "    </style>\n" +
                "    \n" +
                "</head>\n" +
                "<body>" +
                "<div class=\"card\">\n" +
                "       <header>\n" +
                "          \n" +
                "         <div class=\"dropshadow\">\n" +
                "         <div class=\"first\">");
        if (!profilePic.isEmpty()) {
            frontSideBuilder.append(String.format("<img src=\"%s\" alt=\"\">", "file:///" + profilePic));
        }
        if (!name.isEmpty()) {
            frontSideBuilder.append(String.format("<h2>%s</h2>", name));
        }
        if (!designation.isEmpty()) {
            frontSideBuilder.append(String.format("<p>%s</p>", designation));
        }
        // Closes the photo panel and adds the icon strip. The strip always lists the same four
        // icons in the same order, whichever contact values follow.
        frontSideBuilder.append(String.format("</div>\n" +
                "         </div>\n" +
                "         <div class=\"dropshadow\">\n" +
                "         <div class=\"second\">\n" +
                "            \n" +
                "            <ul>\n" +
                "                 <div class=\"left\">" +
                "                          <li><i class=\"fa fa-map-marker\"></i></li>\n" +
                "                          <li><i class=\"fa fa-phone\"></i></li>\n" +
                "                          <li><i class=\"fa fa-envelope\"></i></li>\n" +
                "                          <li><i class=\"fa fa-globe\"></i></li>\n" +
                "                </div>\n" +
                "            </ul>" +
                "</div>\n" +
                "         </div>\n" +
                "       \n" +
                "         <div class=\"third\">\n" +
                "             \n" +
                "                    <ul>\n" +
                "                    <div class=\"right\">"));
        // Contact lines fill the right-hand list in the order address, phone, website, email. The
        // .right li:nth-child rules style lines by position, so a skipped value shifts the rest up
        // one slot. With no address, for example, the phone line takes the first slot's margin-top
        // of 30px and margin-left of -43px.
        if (!address.isEmpty()) {
            frontSideBuilder.append(String.format("<li>\n" +
                    "                             <span>%s</span>\n" +
                    "                             \n" +
                    "                         </li>", address));
        }
        if (!phone.isEmpty()) {
            frontSideBuilder.append(String.format("<li>\n" +
                    "                             <span>%s</span>\n" +
                    "                             \n" +
                    "                          </li>", phone));
        }
        if (!website.isEmpty()) {
            frontSideBuilder.append(String.format("<li>  <span>%s</span></li>", website));
        }
        if (!email.isEmpty()) {
            frontSideBuilder.append(String.format("<li>\n" +
                    "                             <span>%s</span>\n" +
                    "                            \n" +
                    "                          </li>", email));
        }
        // Closes the contact panel, adds the empty corner panel that the CSS shapes with
        // clip-path, and ends the document. The finished string is then loaded into frontSide with
        // a null base URL, as text/html in UTF-8.
        frontSideBuilder.append(String.format("</div>\n" +
                "                     </ul>\n" +
                "         </div>\n" +
                "        <div class=\"dropshadow1\">\n" +
                "         <div class=\"fourth\">\n" +
                "         </div>" +
                "        </div></header>\n" +
                "   " +
                "\n" +
                "  </div>\n" +
                "   " +
                "\n" +
                "    \n" +
                "</body>\n" +
                "</html>"));
        //////Front Side....................................................................................
        frontSide.loadDataWithBaseURL(null, frontSideBuilder.toString(), "text/html", "utf-8", null);
        /////Back Side.....................................................................................
        backSideBuilder.append("<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <style>\n" +
                "        *{\n" +
                "            box-sizing: border-box;\n" +
                "        }\n" +
                "        .card{\n" +
                "            width: 100%;\n" +
                "            height: 600px;\n" +
                "            background-image: linear-gradient(#686868,#383838);\n" +
                "            border-radius: 15px;\n" +
                "/*            border: 10px solid red;*/\n" +
                "             -webkit-box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                "            -moz-box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                "            box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                "        }\n" +
                "        header{\n" +
                "            width: 100;\n" +
                "            height: 600px;\n" +
                "            background: #F46E2F;\n" +
                "            border-top-right-radius: 15px;\n" +
                "            border-top-left-radius: 15px;\n" +
                "            font-family: sans-serif;\n" +
                "            \n" +
                "            \n" +
                "        }\n" +
                "        \n" +
                "        .first{\n" +
                "            width: 30%;\n" +
                "            height: 600px;\n" +
                "            \n" +
                "            float: left;\n" +
                "            clip-path: polygon(0 0, 0 0, 53% 100%, 0 100%);\n" +
                "            background-image: linear-gradient(#686868,#383838);\n" +
                "\n" +
                "        }\n" +
                "        .third img{\n" +
                "            position: relative;\n" +
                "            top: 150px;\n" +
                "            width: 120px;\n" +
                "            left: 25px;\n" +
                "        }\n" +
                "        .third h2{\n" +
                "                position: relative;\n" +
                "    width: 108%;\n" +
                "    left: -343px;\n" +
                "    text-align: center;\n" +
                "    top: 140px;\n" +
                "    color: white;" +
                "            \n" +
                "        }\n" +
                "        \n" +
                "        .third p{\n" +
                "            position: relative;\n" +
                "            top: 125px;\n" +
                "            text-align: center;\n" +
                "            left: -330px;\n" +
                "            color: white;\n" +
                "        } \n" +
                "        \n" +
                "        .dropshadow{\n" +
                "            width: 94.6%;\n" +
                "            height: 600px;\n" +
                "            z-index: 9999;\n" +
                "            background: #ffffff00;\n" +
                "            position: absolute;\n" +
                "            filter: drop-shadow(6px 2px 7px rgba(39, 37, 37, 0.94));\n" +
                "        }\n" +
                "         .dropshadow1{\n" +
                "            width: 94.6%;\n" +
                "            height: 600px;\n" +
                "            z-index: 9999;\n" +
                "            background: #ffffff00;\n" +
                "            position: absolute;\n" +
                "            filter: drop-shadow(2px 0px 10px rgba(39, 37, 37, 0.94));\n" +
                "        }\n" +
                "        .second{\n" +
                "            width: 20%;\n" +
                "            height: 600px;\n" +
                "            float: left;\n" +
                "/*            background: #444444;*/\n" +
                "            background: #F46E2F;\n" +
                "            clip-path: polygon(0 0, 26% 0, 100% 100%, 73% 100%);\n" +
                "            z-index: 9999;\n" +
                "            position: absolute;\n" +
                "            left: 0px;\n" +
                "\n" +
                "        }\n" +
                "        .third{\n" +
                "            width: 60%;\n" +
                "            height: 600px;\n" +
                "            float: left;\n" +
                "           background: #F46E2F;\n" +
                "            position: absolute;\n" +
                "            left: 500px;\n" +
                "            z-index: 9999;\n" +
                "            color: white;\n" +
                "            \n" +
                "        }\n" +
                "         .fourth{\n" +
                "            width: 20%;\n" +
                "            height: 600px;\n" +
                "            float: left;\n" +
                "           \n" +
                "            clip-path: polygon(0 0, 38% 0, 100% 100%, 77% 100%);\n" +
                "            z-index: 9999;\n" +
                "            position: absolute;\n" +
                "            left: 1090px;\n" +
                "            background: #F46E2F;\n" +
                "\n" +
                "        }\n" +
                "        .fifth{\n" +
                "            width: 25%;\n" +
                "            height: 600px;\n" +
                "            float: left;\n" +
                "            position: absolute;\n" +
                "            background: #444444;\n" +
                "            left: 1030px;\n" +
                "            clip-path: polygon(39% 0, 100% 0, 100% 79%, 100% 100%);\n" +
                "            z-index: 9999;\n" +
                "\n" +
                "\n" +
                "\n" +
                "        }\n" +
                "     \n" +
                "        /*MEDIA QUERY */\n" +
                "        @media (max-width: 1000px){\n" +
                "                 .first{\n" +
                "                    width: 33%;\n" +
                "                    height: 600px;\n" +
                "\n" +
                "                    float: left;\n" +
                "                    clip-path: polygon(0 0, 0 0, 53% 100%, 0 100%);\n" +
                "                    background-image: linear-gradient(#686868,#383838);\n" +
                "\n" +
                "                }\n" +
                "               .second{\n" +
                "                width: 20%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "    /*            background: #444444;*/\n" +
                "                background: #F46E2F;\n" +
                "                clip-path: polygon(0 0, 26% 0, 100% 100%, 73% 100%);\n" +
                "                z-index: 9999;\n" +
                "                position: absolute;\n" +
                "                left: 0px;\n" +
                "\n" +
                "            }\n" +
                "            .third{\n" +
                "                width: 80%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "               background: #F46E2F;\n" +
                "                position: absolute;\n" +
                "                left: 500px;\n" +
                "                z-index: 9999;\n" +
                "                color: white;\n" +
                "\n" +
                "            }\n" +
                "            .third img{\n" +
                "                margin-left: 8px;\n" +
                "            }\n" +
                "            .third h2{\n" +
                "                margin-left: 10px;\n" +
                "            }\n" +
                "            .third p{\n" +
                "                margin-left: 50px;\n" +
                "            }\n" +
                "             .fourth{\n" +
                "                width: 20%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "\n" +
                "                clip-path: polygon(0 0, 38% 0, 100% 100%, 77% 100%);\n" +
                "                z-index: 9999;\n" +
                "                position: absolute;\n" +
                "                left: 1080px;\n" +
                "                background: #F46E2F;\n" +
                "\n" +
                "            }\n" +
                "            .fifth{\n" +
                "                width: 26%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "                position: absolute;\n" +
                "                background: #444444;\n" +
                "                left: 1040px;\n" +
                "                clip-path: polygon(39% 0, 100% 0, 100% 79%, 96% 100%);\n" +
                "                z-index: 9999;\n" +
                "\n" +
                "\n" +
                "\n" +
                "            }\n" +
                "        }\n" +
                "         \n" +
                "        @media print{\n" +
                "          .fourth{\n" +
                "                width: 20%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "\n" +
                "                clip-path: polygon(0 0, 38% 0, 100% 100%, 77% 100%);\n" +
                "                z-index: 9999;\n" +
                "                position: absolute;\n" +
                "                left: 900px;\n" +
                "                background: #F46E2F;\n" +
                "\n" +
                "            }\n" +
                "            .third p{\n" +
                "                margin-left: -80px;\n" +
                "            }\n" +
                "            .fifth{\n" +
                "                width: 25%;\n" +
                "                height: 600px;\n" +
                "                float: left;\n" +
                "                position: absolute;\n" +
                "                background: #444444;\n" +
                "                left: 860px;\n" +
                "                clip-path: polygon(39% 0, 100% 0, 100% 79%, 50% 100%);\n" +
                "                z-index: 9999;\n" +
                "\n" +
                "\n" +
                "\n" +
                "            }\n" +
                "              \n" +
                "            \n" +
                "        }\n" +
                "        \n" +
                "    </style>\n" +
                "    \n" +
                "</head>\n" +
                "<body>\n" +
                "   \n" +
                "   \n" +
                "   <div class=\"card\">\n" +
                "       <header>\n" +
                "          \n" +
                "         <div class=\"dropshadow\">\n" +
                "         <div class=\"first\">\n" +
                "            \n" +
                "            \n" +
                "           \n" +
                "            \n" +
                "         </div>\n" +
                "         </div>\n" +
                "         <div class=\"dropshadow\">\n" +
                "         <div class=\"second\">\n" +
                "          \n" +
                "             \n" +
                "         </div>\n" +
                "         </div>\n" +
                "       \n" +
                "         <div class=\"third\">");
        if (!logo.isEmpty()) {
            backSideBuilder.append(String.format("<img src=\"%s\" alt=\"\">", "file:///" + logo));
        }
        if (!businessName.isEmpty()) {
            backSideBuilder.append(String.format("<h2>%s</h2>", businessName));
        }
        if (!businessTagline.isEmpty()) {
            backSideBuilder.append(String.format("<p>%s</p>", businessTagline));
        }
        // Closes the .third panel, adds two empty shaped panels and closes the page. The result is
        // loaded into backSide the same way as the front. WebView loads content asynchronously, so
        // a capture only shows a side once its page has finished drawing.
        backSideBuilder.append(String.format("</div>\n" +
                "        <div class=\"dropshadow1\">\n" +
                "         <div class=\"fourth\">\n" +
                "         </div>\n" +
                "        </div>\n" +
                "         <div class=\"dropshadow1\">\n" +
                "         <div class=\"fifth\">\n" +
                "         </div>\n" +
                "        </div>\n" +
                "         \n" +
                "        \n" +
                "           \n" +
                "           \n" +
                "       </header>\n" +
                "   \n" +
                "  </div>\n" +
                "   " +
                "\n" +
                "    \n" +
                "</body>\n" +
                "</html>"));

        ///////Load Back Side....................................................................
        backSide.loadDataWithBaseURL(null, backSideBuilder.toString(), "text/html", "utf-8", null);

    }


    /**
     * Only delegates to Activity. Nothing of this screen is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
