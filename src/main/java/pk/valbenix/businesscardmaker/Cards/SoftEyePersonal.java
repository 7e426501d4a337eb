/*
 * Shows one saved profile as the front and back of a business card and lets the user save both
 * sides as PNG images in the gallery. onCreate reads the selected profile from the shared database
 * into string fields, builds two HTML pages from them, and loads each into its own WebView. The
 * page with contact details goes to frontSide; the page with the photo, name and designation goes
 * to backSide. When the download button is tapped, each view is drawn into a bitmap, trimmed to
 * its non-transparent area and written out through saveBitmapToGallery. configureWebView must run
 * before the pages load, because the transparent background it sets is what makes the trimming
 * work.
 */
package pk.valbenix.businesscardmaker.Cards;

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
 * A screen with no persistent state of its own: everything it shows comes from the profile row
 * read in onCreate.
 */
public class SoftEyePersonal extends Activity {

    /**
     * The button that saves both card sides; resetFab slides it back to its resting offset.
     */
    FloatingActionButton downloadFab;

    /**
     * Each side renders in its own WebView and is captured on its own, so the front and back
     * become separate image files.
     */
    WebView frontSide;
    WebView backSide;

    /**
     * When true, a back press lowers the button through resetFab instead of leaving the screen;
     * resetFab is the one place here that changes it, setting it to false.
     */
    boolean fabRaised = false;
    /**
     * Profile values copied from the database cursor in onCreate; the HTML builders call isEmpty
     * on the ones they use to decide whether each block appears.
     */
    String personName , designation , businessName , businessTagline , businessDesc , logo , phone , email ,
            website , address , whatsapp , facebook , skype , barcode , youtube , profilepic;


    /**
     * Clears the flag along with the animation so the next back press leaves the screen again.
     */
    private void resetFab(){
        fabRaised = false;
        downloadFab.animate().translationY(0);

    }
    /**
     * Writes the bitmap as a PNG into a BusinessCardMaker folder under DCIM and reports any
     * failure as an IOException. Static, so it uses only its arguments; the caller passes its
     * Context to reach the ContentResolver.
     */
    public static void saveBitmapToGallery(Bitmap bitmap, String fileName, Context context) throws IOException {
        if (bitmap == null) {
            // The crop found no drawn pixel, e.g. before the page has rendered
            throw new IOException("The card has not been drawn yet");
        }
        // Set by whichever storage branch runs below; the shared try/finally after the branches
        // writes to it and closes it.
        OutputStream fos;

        // From Android 10 (API 29), the image is added through MediaStore and the provider places
        // the file; older releases write straight to a File in public storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // The provider creates the DCIM/BusinessCardMaker subfolder from this relative path,
            // so this branch needs no mkdir.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/BusinessCardMaker");
            // The Uri names the new media row, and the stream opened on it writes that row's file.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            fos = resolver.openOutputStream(imageUri);
        } else {
            // On older releases the folder path is built by hand from the public DCIM directory.
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "/BusinessCardMaker";
            File folder = new File(imagesDir);
            if (!folder.exists()) {
                // mkdir creates only the last path element; that works here because DCIM is the
                // parent.
                folder.mkdir();
            }
            // On this branch the extension is added by hand; on the MediaStore branch the MIME
            // type is set instead.
            File imageFile = new File(imagesDir, fileName + ".png");
            fos = new FileOutputStream(imageFile);
        }

        // The quality argument has no effect for PNG, which is lossless. Failures in opening or
        // writing the stream propagate to the caller.
        try {
            // compress returns false rather than throwing when encoding fails, so that result is
            // turned into an IOException and the caller shows its failure message.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("The card could not be written");
            }
            fos.flush();
        } finally {
            // Runs even when compress fails, so the stream from either branch is always closed.
            fos.close();
        }
    }
    /**
     * Draws the WebView as currently laid out into a new ARGB bitmap of its measured size, so the
     * result covers only what the view itself shows.
     */
    private static Bitmap captureWebView(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint bgPaint = new Paint();
        canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), bgPaint);
        canvas.drawColor(Color.TRANSPARENT);
        // configureWebView gave the view a transparent background, so the area around the card
        // keeps zero alpha here; cropToContent relies on that to trim the image.
        webView.draw(canvas);
        return bitmap;
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels; null if there are none.
    Bitmap cropToContent(Bitmap bmp) {
        // The bounds start past the opposite edges (small at width and height, large at -1), so
        // the first visible pixel sets all four bounds and an image with no visible pixel fails
        // the check below.
        int smallX = bmp.getWidth();
        int smallY = bmp.getHeight();
        int largeX = -1;
        int largeY = -1;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                // Takes the alpha byte of the ARGB int, e.g. 0x80FF0000 gives 0x80 = 128; any
                // alpha above zero counts as content, including faint shadow pixels.
                if (((bmp.getPixel(x, y) >> 24) & 0xff) > 0) {
                    if (x < smallX) {
                        smallX = x;
                    }
                    if (x > largeX) {
                        largeX = x;
                    }
                    if (y < smallY) {
                        smallY = y;
                    }
                    if (y > largeY) {
                        largeY = y;
                    }
                }
            }
        }
        // Example: visible pixels span x 3..7 and y 2..4, giving a crop at (3,2) that is 5 wide
        // and 3 tall; the +1 makes both ends inclusive.
        if (largeX >= smallX && largeY >= smallY) {
            return Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
        }
        // saveBitmapToGallery turns this null into an IOException, so a blank capture shows the
        // failure toast instead of saving an empty file.
        return null;
    }
    /**
     * Returns true only when writing to external storage is already allowed; the caller saves only
     * in that case.
     */
    public boolean checkStoragePermission() {
        // Runtime permissions exist only from API 23; earlier releases grant them at install,
        // which the else branch assumes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                // The request runs asynchronously and false is returned at once, so this tap shows
                // the "allow" message and the user must tap again after granting.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }
    /**
     * Prepares a WebView for rendering and capturing a card. In print mode it uses a desktop user
     * agent, a wide viewport and overview zoom; otherwise it clears any custom user agent and
     * turns both wide-viewport settings off.
     */
    public void configureWebView(WebView webView, boolean isPrintMode) {
        // Starts from the current agent, so a failed swap below leaves the agent unchanged.
        String newUA = webView.getSettings().getUserAgentString();
        if (isPrintMode) {
            // Swap the platform part of the user agent for a desktop one
            try {
                String curUA = webView.getSettings().getUserAgentString();
                // Takes the first parenthesised group, e.g. "(Linux; Android 10; Pixel)" out of
                // "Mozilla/5.0 (Linux; Android 10; Pixel) AppleWebKit…", and swaps it for the
                // Linux desktop token. If there is no "(", indexOf gives -1, substring throws, and
                // the catch keeps the original agent.
                String search = webView.getSettings().getUserAgentString().substring(curUA.indexOf("("), curUA.indexOf(")") + 1);
                String replace = "(X11; Linux x86_64)";
                newUA = webView.getSettings().getUserAgentString().replace(search, replace);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // WebSettings treats a null user agent as a request for the system default.
            newUA = null;
        }
        // A transparent page background lets captured pixels outside the card keep zero alpha,
        // which cropToContent needs to find the card's edges.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Software rendering makes the content draw through the same path as the Canvas in
        // captureWebView, so the capture shows what is on screen.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setUserAgentString(newUA);
        // With the wide viewport and overview mode on, the page is laid out at its own width and
        // then zoomed out to fit the view.
        webView.getSettings().setUseWideViewPort(isPrintMode);
        webView.getSettings().setLoadWithOverviewMode(isPrintMode);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads so the new settings apply to anything already loaded; onCreate calls this before
        // loading its own HTML.
        webView.reload();
    }
    @Override
    public void onBackPressed()
    {
        // The first back press lowers a raised button; only a press while it is down leaves the
        // screen.
        if(!fabRaised)
        {
            super.onBackPressed();
        }
        else
        {
            resetFab();
        }

    }

    /**
     * Reads the selected profile, sets up the save button, then builds and loads both card pages.
     * The views must be found before they are configured or loaded, and the fields must be filled
     * before the HTML is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view IDs below come from this layout.
        setContentView(R.layout.activity_cardone);
        downloadFab = findViewById(R.id.downloadfab);
        frontSide = findViewById(R.id.frontside);
        backSide = findViewById(R.id.backside);
        // The profile comes from a static database handle and selection index held by
        // AddProfileActivity, so that screen must have set both before this one opens.
        Cursor cursor = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
        if (cursor != null){
            // A single profile row is expected, and the values are read from its first row.
            cursor.moveToFirst();

            // Columns are looked up by name, so these strings must match the table's column names
            // exactly.
            personName = cursor.getString(cursor.getColumnIndex("name"));
            designation = cursor.getString(cursor.getColumnIndex("designation"));
            businessName= cursor.getString(cursor.getColumnIndex("businessname"));
            businessTagline= cursor.getString(cursor.getColumnIndex("businesstagline"));
            businessDesc = cursor.getString(cursor.getColumnIndex("businessdesc"));
            phone= cursor.getString(cursor.getColumnIndex("phone"));
            address= cursor.getString(cursor.getColumnIndex("address"));
            email= cursor.getString(cursor.getColumnIndex("email"));
            whatsapp= cursor.getString(cursor.getColumnIndex("whatsapp"));
            facebook= cursor.getString(cursor.getColumnIndex("facebook"));
            skype= cursor.getString(cursor.getColumnIndex("skype"));
            website= cursor.getString(cursor.getColumnIndex("website"));
            youtube= cursor.getString(cursor.getColumnIndex("youtube"));
            logo= cursor.getString(cursor.getColumnIndex("logo"));
            barcode= cursor.getString(cursor.getColumnIndex("barcode"));
            profilepic= cursor.getString(cursor.getColumnIndex("profilepic"));
            // The values are copied into fields before the cursor is closed, so nothing below
            // reads from the cursor.
            cursor.close();
        }
        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message;
                // Saving runs only when permission is already granted; otherwise just the prompt
                // message is shown.
                if (checkStoragePermission()) {
                    message = "Your Card Has Been Saved In Gallery";
                    // Each side is captured as it is currently drawn, so tapping before a page has
                    // rendered can produce a blank capture.
                    Bitmap bitmapfront = captureWebView(frontSide);
                    Bitmap croppedfront = cropToContent(bitmapfront);
                    try {
                        // The two sides are saved separately; a failure on the front still lets
                        // the back be tried, and either failure changes the single toast shown at
                        // the end.
                        saveBitmapToGallery(croppedfront, "SoftEyeFront", SoftEyePersonal.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        message = "Your Card Could Not Be Saved";
                    }
                    Bitmap bitmapback = captureWebView(backSide);
                    Bitmap croppedback = cropToContent(bitmapback);
                    try {
                        saveBitmapToGallery(croppedback, "SoftEyeBack", SoftEyePersonal.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        message = "Your Card Could Not Be Saved";
                    }
                } else {
                    // A denied permission skips both captures entirely.
                    message = "Please Allow Storage Permission";
                }
                // One toast sums up the whole tap: a success message, a failure message if either
                // side failed, or the permission prompt.
                Toast.makeText(SoftEyePersonal.this, message, Toast.LENGTH_LONG).show();
            }
        });

        // Every part below goes through String.format, so any literal percent sign in these
        // templates must be written as %% (as in the CSS widths), or formatting throws.
        StringBuilder htmlCode = new StringBuilder();
        StringBuilder htmlCodeBack = new StringBuilder();
        // Configured before loading so the first render already has the transparent background and
        // the desktop layout settings.
        configureWebView(frontSide, true);
        configureWebView(backSide, true);

        // Opens the front page: a font-awesome stylesheet from the app's assets supplies the
        // icons. The styles lay out a 500px card in floated columns: a black strip, a white
        // contact column, a wide column and a thin blue strip. The @media blocks adjust the
        // margins for narrower widths and for print.
        htmlCode.append(String.format(
                "<!DOCTYPE html>\n" +
                        "<html lang=\"en\">\n" +
                        "<head>\n" +
                        "    <meta charset=\"UTF-8\">\n" +
                        "    <title>Document</title>\n" +
                        "    <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\">\n" +
                        "\n" +
                        "    <style>\n" +
                        "        *{\n" +
                        "            box-sizing: border-box;\n" +
                        "        }\n" +
                        "        .card{\n" +
                        "            width: 100%%;\n" +
                        "            height: 500px;\n" +
                        "/*            background: orange;*/\n" +
                        "            border-radius: 15px;\n" +
                        "/*            border: 10px solid red;*/\n" +
                        "             -webkit-box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                        "            -moz-box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                        "            box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                        "        }\n" +
                        "        header{\n" +
                        "            width: 100;\n" +
                        "            height: 500px;\n" +
                        "            background: white;\n" +
                        "            border-top-right-radius: 15px;\n" +
                        "            border-top-left-radius: 15px;\n" +
                        "            font-family: sans-serif;\n" +
                        "           \n" +
                        "        }\n" +
                        "        .one{\n" +
                        "            width: 5%%;\n" +
                        "            height: 500px;\n" +
                        "            float: left;\n" +
                        "            background: black;\n" +
                        "        }\n" +
                        "        .two{\n" +
                        "            width: 54%%;\n" +
                        "            float: left;\n" +
                        "            height: 500px;\n" +
                        "            background: white;\n" +
                        "        }\n" +
                        "        ul{\n" +
                        "            list-style: none;\n" +
                        "            margin-top: -35px;\n" +
                        "            \n" +
                        "    \n" +
                        "  \n" +
                        "            \n" +
                        "        }\n" +
                        "        ul li{\n" +
                        "            padding:10px;\n" +
                        "        }\n" +
                        "        .address{\n" +
                        "/*            background: red;*/\n" +
                        "            height: 180px;\n" +
                        "            position: relative;\n" +
                        "            top: 25%%;\n" +
                        "            margin-left: -70px;\n" +
                        "/*            background: red;*/\n" +
                        "        }\n" +
                        "       .address i.fa{\n" +
                        "            color: white;\n" +
                        "            font-size: 15px;\n" +
                        "            background: #077AB0;\n" +
                        "            width:40px;\n" +
                        "            text-align: center;\n" +
                        "            height: 40px;\n" +
                        "            border-radius: 50%%;\n" +
                        "            line-height: 40px;\n" +
                        "            font-size: 18px;\n" +
                        "        }\n" +
                        "        .left{\n" +
                        "            width: 10%%;\n" +
                        "            float: left;\n" +
                        "/*            background: orange;*/\n" +
                        "           \n" +
                        "        }\n" +
                        "        .left i.fa-user{\n" +
                        "          margin-top: -0px;\n" +
                        "        }\n" +
                        "        .left i.fa-phone{\n" +
                        "          margin-top: 15px;\n" +
                        "        }\n" +
                        "        .left i.fa-home{\n" +
                        "          margin-top: 0px;\n" +
                        "        }\n" +
                        "        .left i.fa-envelope{\n" +
                        "          margin-top: 0px;\n" +
                        "        }\n" +
                        "        .right{\n" +
                        "            width: 70%%;\n" +
                        "            float: left;\n" +
                        "/*            background: green;*/\n" +
                        "        }\n" +
                        "        .right li{\n" +
                        "            margin-top: 5px;\n" +
                        "        }\n" +
                        "        \n" +
                        "        .three{\n" +
                        "            width: 40%%;\n" +
                        "            float: left;\n" +
                        "            height: 500px;\n" +
                        "        }\n" +
                        "        .three h1,p{\n" +
                        "            color: black;\n" +
                        "        }\n" +
                        "        .three h1{\n" +
                        "           margin-top: 260px;\n" +
                        "            margin-left: 200px;\n" +
                        "            text-align: center;\n" +
                        "        }\n" +
                        "        .three p{\n" +
                        "            margin-left: 200px;\n" +
                        "            margin-top: -10px;\n" +
                        "            text-align: center;\n" +
                        "        }\n" +
                        "img#b_logo {\n" +
                        "    position: relative;\n" +
                        "    top: 250px;\n" +
                        "    left: 200px;\n" +
                        "    border-radius: 50px;\n" +
                        "    width: 90px;\n" +
                        "    height: 90px;\n" +
                        "}        }\n" +
                        "        \n" +
                        "        .right b{\n" +
                        "            \n" +
                        "            font-size: 20px;\n" +
                        "        }\n" +
                        "        .four{\n" +
                        "            width:1%%;\n" +
                        "            float: left;\n" +
                        "            height: 500px;\n" +
                        "            background: #077AB0;\n" +
                        "        }\n" +
                        "       \n" +
                        "        @media (max-width: 1000px){\n" +
                        "            .three h1{\n" +
                        "                margin-left: 100px;\n" +
                        "            }\n" +
                        "            .three p{\n" +
                        "                margin-left: 100px;\n" +
                        "            }\n" +
                        "img#b_logo{\n" +
                        "                position: relative;\n" +
                        "                left: 210px;\n" +
                        "            }            .left i{\n" +
                        "                margin-top: 18px;\n" +
                        "                \n" +
                        "            }\n" +
                        "        }\n" +
                        "    \n" +
                        "        @media print{\n" +
                        "            .left{\n" +
                        "                width: 20%%;\n" +
                        "            }\n" +
                        "            .right{\n" +
                        "                width: 80%%;\n" +
                        "            } \n" +
                        "            .three h1{\n" +
                        "                margin-left: 50px;\n" +
                        "            }\n" +
                        "            .three p{\n" +
                        "                margin-left: 50px;\n" +
                        "                font-size: 12px;\n" +
                        "            }\n" +
                        "img#b_logo{\n" +
                        "                position: relative;\n" +
                        "                left: 100px;\n" +
                        "            }            .left i{\n" +
                        "                margin-top: 15px;\n" +
                        "                \n" +
                        "            }\n" +
                        "        }\n" +
                        "    </style>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        "<div class=\"container\">\n" +
                        "\t<div class=\"upper\">\n" +
                        "\t\t\n" +
                        "\t\t\t<div class=\"upperleft\">\n" +
                        "\t\t\t\t\n"
        ));
        // Starts the card and its contact column: a left list holds the icons for person, phone,
        // home and envelope, and a right list holds the text items that follow.
        htmlCode.append(String.format(
                "<div class=\"card\">\n" +
                        "       <header>\n" +
                        "          \n" +
                        "          <div class=\"one\">\n" +
                        "              \n" +
                        "          </div>\n" +
                        "          <div class=\"two\">\n" +
                        "                <div class=\"address\">\n" +
                        "                  <ul>\n" +
                        "                      \n" +
                        "                      <div class=\"left\">                           <li><i class=\"fa fa-user\"></i></li>\n" +
                        "                          <li><i class=\"fa fa-phone\"></i></li>\n" +
                        "                          <li><i class=\"fa fa-home\"></i></li>\n" +
                        "                          <li><i class=\"fa fa-envelope\"></i></li>\n" +
                        "                      </div><div class=\"right\">\n" +
                        "                         <li>" ));
        // An empty value leaves out its span, so the first item may show only the name, only the
        // designation, or nothing; isEmpty also means each field must be non-null here.
        if (!personName.isEmpty()){
            htmlCode.append(String.format("<span><span style=\"color: #077AB0;\">%s</span></span><br>" , personName));
        }
        if (!designation.isEmpty()){
            htmlCode.append(String.format("<span>%s</span>" , designation));
        }
        // Always closes the first item and adds a black rule, even when both name and designation
        // were left out.
        htmlCode.append(String.format("</li><hr style=\"border: 1px solid black;\">\n"));
        // The phone item appears only when a number is set, and no rule comes before it.
        if (!phone.isEmpty()){
            htmlCode.append(String.format("<li><span>%s</span><br><span></span></li>" , phone));
        }
        // The address brings its own blue rule, so an empty address leaves out both the rule and
        // the item.
        if (!address.isEmpty()){
            htmlCode.append(String.format("<hr style=\"border: 1px solid #077AB0;\">\n" +
                    "                            <li>\n" +
                    "                             <span>%s</span><br>" +
                    "                              <span></span>\n" +
                    "                          </li>" ,  address));
        }
        // This rule and the opening li are always written, so the email/website item exists even
        // when both are empty.
        htmlCode.append(String.format("<hr style=\"border:1px solid #077AB0;\">\n" +
                "                            <li>\n"));
        // Email and website share one list item, separated by a line break after the email.
        if (!email.isEmpty()){
            htmlCode.append(String.format("<span>%s</span><br>\n" , email));
        }
        if (!website.isEmpty()){
            htmlCode.append(String.format("<span>%s</span>\n" , website));
        }

        // Closes the right list and the contact column opened in the second block above.
        htmlCode.append(String.format("</li></div>\n" +
                "                     \n" +
                "                   </ul>\n" +
                "               </div>\n" +
                "          </div>"));

        // The third column stays empty on the front; its styles for h1, p and the logo image have
        // no matching elements on this page.
        htmlCode.append(String.format("<div class=\"three\">\n"
        ));

        // Adds the blue fourth column and closes the header, card and document.
        htmlCode.append(String.format(
                "</div>\n" +
                        "          <div class=\"four\">\n" +
                        "              \n" +
                        "          </div>\n" +
                        "           \n" +
                        "           \n" +
                        "       </header>\n" +
                        "     \n" +
                        "   </div>\n" +
                        "    \n" +
                        "</body>\n" +
                        "</html>"));
        frontSide.loadDataWithBaseURL(null, htmlCode.toString(), "text/html", "utf-8", null);

        // Opens the back page, which has no icon stylesheet. Its styles lay out a narrow black
        // strip, a wide centred column for photo, name and designation, and a thin blue strip,
        // with a print rule for the photo position.
        htmlCodeBack.append(String.format(
                "<!DOCTYPE html>\n" +
                        "<html lang=\"en\">\n" +
                        "<head>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<style>\n" +
                        "        *{\n" +
                        "            box-sizing: border-box;\n" +
                        "        }\n" +
                        "        .card{\n" +
                        "            width: 100%%;\n" +
                        "            height: 500px;\n" +
                        "/*            background: orange;*/\n" +
                        "            border-radius: 15px;\n" +
                        "/*            border: 10px solid red;*/\n" +
                        "             -webkit-box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                        "            -moz-box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                        "            box-shadow: 10px 10px 49px -26px rgba(0,0,0,0.75);\n" +
                        "        }\n" +
                        "        header{\n" +
                        "            width: 100;\n" +
                        "            height: 500px;\n" +
                        "            background: white;\n" +
                        "            border-top-right-radius: 15px;\n" +
                        "            border-top-left-radius: 15px;\n" +
                        "            font-family: sans-serif;\n" +
                        "           \n" +
                        "        }\n" +
                        "        .one{\n" +
                        "            width: 3%%;\n" +
                        "            height: 500px;\n" +
                        "            float: left;\n" +
                        "            background: black;\n" +
                        "        }\n" +
                        "        .two{\n" +
                        "            width: 96%%;\n" +
                        "            float: left;\n" +
                        "            height: 500px;\n" +
                        "            background: white;\n" +
                        "        }\n" +
                        "       \n" +
                        "        .two h1,p{\n" +
                        "            \n" +
                        "            /*margin-left: 38%%;*/\n" +
                        "            \n" +
                        "        }\n" +
                        "        .two p{\n" +
                        "            margin-top: -20px;\n" +
                        "            text-align: center;\n" +
                        "        }\n" +
                        "        .two h1{\n" +
                        "            margin-top: 200px;\n" +
                        "            text-align: center;\n" +
                        "        }\n" +
                        "        img#b_logo{\n" +
                        "            position: relative;\n" +
                        "            margin-left: 45%%;\n" +
                        "            top: 195px;\n" +
                        "            border-radius: 50px;\n" +
                        "            width: 100px;\n" +
                        "            height: 100px;\n" +
                        "        \n" +
                        "        }\n" +
                        "    \n" +
                        "        .three{\n" +
                        "            width:1%%;\n" +
                        "            float: left;\n" +
                        "            height: 500px;\n" +
                        "            background: #077AB0;\n" +
                        "        }\n" +
                        "        \n" +
                        "        \n" +
                        "        @media (max-width: 1000px){\n" +
                        "          \n" +
                        "        }\n" +
                        "    \n" +
                        "        @media print{\n" +
                        "            img#b_logo{\n" +
                        "                margin-left: 45%%;\n" +
                        "                position: relative;\n" +
                        "                top: 200px;\n" +
                        "                border-radius: 50px;\n" +
                        "                width: 100px;\n" +
                        "                height: 100px;\n" +
                        "            }\n" +
                        "             .two h1,p{\n" +
                        "            \n" +
                        "                /*margin-left: 33%%;*/\n" +
                        "\n" +
                        "            }\n" +
                        "            .two h1{\n" +
                        "                margin-top: 200px;\n" +
                        "            }\n" +
                        "        }\n" +
                        "    </style></head>\n" +
                        "<body>" +
                        "    <div class=\"card\">\n" +
                        "       <header>\n" +
                        "          <div class=\"one\">\n" +
                        "          </div>"
        ));
        // The centred column; each part below is added only if its value is non-empty.
        htmlCodeBack.append(String.format(
                "<div class=\"two\">"));
        if (!profilepic.isEmpty()){
            htmlCodeBack.append(String.format("<img src=\"%s\" id=\"b_logo\">\n" , "file:///"+profilepic));
        }
        if (!personName.isEmpty()){
            // On the back the name is an h1 and the designation a p, styled and centred by the two
            // rules above.
            htmlCodeBack.append(String.format("<h1>%s</h1>\n" , personName));
        }
        if (!designation.isEmpty()){
            htmlCodeBack.append(String.format("<p>%s</p>" , designation));
        }

        // Closes the centred column and adds the blue right-hand strip.
        htmlCodeBack.append(String.format(
                "</div><div class=\"three\">\n" +
                        "              \n" +
                        "          </div>\n"));
        // Closes the header, card and document for the back page.
        htmlCodeBack.append(String.format(
                "</header>\n" +
                        "   </div>\n" +
                        "</body>\n" +
                        "</html>"));
        // Loaded after backSide has been configured, like the front page.
        backSide.loadDataWithBaseURL(null, htmlCodeBack.toString(), "text/html", "utf-8", null);


    }
    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
}
