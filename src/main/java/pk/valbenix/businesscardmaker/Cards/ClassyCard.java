/*
 * Renders the currently selected profile as a two-sided business card and lets the user save both
 * sides as images in the gallery. onCreate reads one row from the profile database into the string
 * fields, then builds one HTML page for the front and one for the back and loads each into its own
 * WebView. Values that are empty are left out of the markup rather than shown as blank lines. When
 * the download button is tapped, each WebView is drawn into a bitmap, cropped to its
 * non-transparent area and passed to BlueEdgeBusiness.saveBitmapToGallery, with one toast
 * reporting the outcome.
 */
package pk.valbenix.businesscardmaker.Cards;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;

import pk.valbenix.businesscardmaker.AddProfileActivity;
import pk.valbenix.businesscardmaker.R;

public class ClassyCard extends Activity {

    FloatingActionButton downloadButton;
    WebView frontWebView, backWebView;

    /**
     * Filled from the selected profile row in onCreate and read only while building the two HTML
     * pages; after the cursor is read, each is whatever getString returned for its column.
     */
    String name, designation, businessName, businessTagline, businessDesc, phone, address, email, whatsapp, facebook, skype, website, youtube, logo, barcode, profilePic;


    /**
     * When true, a back press moves the download button back into place instead of leaving the
     * activity.
     */
    boolean menuOpen = false;




    /**
     * Clears the menu flag and animates the download button back to its resting vertical offset of
     * zero.
     */
    private void resetFabPosition() {
        menuOpen = false;
        downloadButton.animate().translationY(0);
    }


    /**
     * Draws the view at its measured size into a new ARGB_8888 bitmap, so it must run after
     * layout: Bitmap.createBitmap rejects a width or height of zero. The bitmap starts fully
     * transparent, so any area the page does not paint keeps alpha 0, which trimTransparentEdges
     * relies on.
     */
    private static Bitmap captureWebView(final WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0f, bitmap.getHeight(), paint);
        canvas.drawColor(Color.TRANSPARENT);
        webView.draw(canvas);
        return bitmap;
    }


    /**
     * Finds the smallest rectangle holding every pixel with nonzero alpha and returns a new bitmap
     * cut to it, or null when every pixel is fully transparent. The min values start past the far
     * edge and the max values start at -1, so the first visible pixel sets all four bounds.
     */
    Bitmap trimTransparentEdges(Bitmap testBitmap){

        int minX = testBitmap.getWidth();
        int maxX = -1;
        int minY = testBitmap.getHeight();
        int maxY = -1;
        for(int y = 0; y < testBitmap.getHeight(); y++)
        {
            for(int x = 0; x < testBitmap.getWidth(); x++)
            {
                // getPixel returns a packed ARGB int, so the top byte is alpha; the mask is needed
                // because the shift keeps the sign, so 0xFF000000 >> 24 gives -1 and masking makes
                // it 255.
                int alpha = (testBitmap.getPixel(x, y) >> 24) & 255;
                if(alpha > 0)   // pixel is not 100% transparent
                {
                    if(x < minX)
                        minX = x;
                    if(x > maxX)
                        maxX = x;
                    if(y < minY)
                        minY = y;
                    if(y > maxY)
                        maxY = y;
                }
            }
        }

        // No visible pixel leaves maxX at -1, below minX, which is how the all-transparent case is
        // detected.
        if((maxX < minX) || (maxY < minY))
            return null;


        // Bounds are inclusive, hence the +1: visible pixels from (2,3) to (5,7) give a crop of
        // width 4 and height 5 starting at (2,3).
        return Bitmap.createBitmap(testBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }





    /**
     * Returns true only when write access is already granted. Otherwise it asks the system and
     * returns false at once without waiting for the answer, so the tap that triggers the request
     * reports missing permission and saving happens on a later tap.
     */
    public  boolean checkStoragePermission() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                // Request code 1 identifies this request in the permission result callback.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }


    /**
     * With desktop true, swaps the first parenthesised part of the user-agent string for a Linux
     * desktop token. For example, "Mozilla/5.0 (Linux; Android 10) AppleWebKit" becomes
     * "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit". With desktop false it passes null, which
     * restores the WebView's default agent.
     */
    public void configureWebView(WebView webView, boolean desktop) {
        String ua = webView.getSettings().getUserAgentString();
        if (desktop) {

            try
            {
                ua = webView.getSettings().getUserAgentString();
                // If the string has no "(" or ")", indexOf returns -1 and substring throws; the
                // catch then keeps the unchanged agent string.
                String androidOSString = webView.getSettings().getUserAgentString().substring(ua.indexOf("("), ua.indexOf(")") + 1);

                ua = webView.getSettings().getUserAgentString().replace(androidOSString, "(X11; Linux x86_64)");

            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } else
        {
            //this method present in the WebView can be used to set it back to default settings
            ua = null;
        }
        // transparent background
        webView.setBackgroundColor(0);
        // Color 0 makes the view fully transparent, so only the card itself ends up with visible
        // pixels when the view is drawn into a bitmap; the software layer keeps rendering on the
        // CPU, the same way the capture draws it.
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setUserAgentString(ua);
        // Wide viewport and overview mode follow the desktop flag, so a desktop layout is laid out
        // wide and then scaled to fit the view.
        webView.getSettings().setUseWideViewPort(desktop);
        webView.getSettings().setLoadWithOverviewMode(desktop);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.reload();
    }


    @Override
    public void onBackPressed() {
        // Back only leaves the activity when the menu is closed; otherwise the first press just
        // closes it.
        if (!menuOpen) {
            super.onBackPressed();
        } else {
            resetFabPosition();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardone);

        downloadButton = findViewById(R.id.downloadfab);
        frontWebView = findViewById(R.id.frontside);
        backWebView = findViewById(R.id.backside);

        // Reads the profile picked in AddProfileActivity through its static database; moveToFirst
        // assumes the query returned that profile as its first row, and columns are looked up by
        // name.
        Cursor c = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
        if (c != null) {
            c.moveToFirst();
            name = c.getString(c.getColumnIndex("name"));
            designation = c.getString(c.getColumnIndex("designation"));
            businessName = c.getString(c.getColumnIndex("businessname"));
            businessTagline = c.getString(c.getColumnIndex("businesstagline"));
            businessDesc = c.getString(c.getColumnIndex("businessdesc"));
            phone = c.getString(c.getColumnIndex("phone"));
            address = c.getString(c.getColumnIndex("address"));
            email = c.getString(c.getColumnIndex("email"));
            whatsapp = c.getString(c.getColumnIndex("whatsapp"));
            facebook = c.getString(c.getColumnIndex("facebook"));
            skype = c.getString(c.getColumnIndex("skype"));
            website = c.getString(c.getColumnIndex("website"));
            youtube = c.getString(c.getColumnIndex("youtube"));
            logo = c.getString(c.getColumnIndex("logo"));
            barcode = c.getString(c.getColumnIndex("barcode"));
            profilePic = c.getString(c.getColumnIndex("profilepic"));
            // The cursor is closed as soon as all sixteen values are copied into fields.
            c.close();
        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A later failure overwrites the success text, so one toast covers both sides: if
                // either save throws, the failure message is shown.
                String msg = "";
                if (checkStoragePermission()) {
                    msg = "Your Card Has Been Saved In Gallery";

                    // The front and back are saved in separate try blocks, so a failure on the
                    // front still lets the back be captured and saved.
                    Bitmap fronBitmap = captureWebView(frontWebView);
                    Bitmap trimmedFrontBitmap = trimTransparentEdges(fronBitmap);
                    try
                    {

                        BlueEdgeBusiness.saveBitmapToGallery(trimmedFrontBitmap, "ClassyCardFront", ClassyCard.this);

                    } catch (IOException e)
                    {
                        e.printStackTrace();
                        msg = "Your Card Could Not Be Saved";
                    }

                    Bitmap backBitmap = captureWebView(backWebView);
                    Bitmap trimmedBackBitmap = trimTransparentEdges(backBitmap);

                    try
                    {

                        BlueEdgeBusiness.saveBitmapToGallery(trimmedBackBitmap, "ClassyCardBack", ClassyCard.this);

                    } catch (IOException e)
                    {
                        e.printStackTrace();
                        msg = "Your Card Could Not Be Saved";
                    }


                } else {
                    msg = "Please Allow Storage Permission";
                }
                Toast.makeText(ClassyCard.this, msg, Toast.LENGTH_LONG).show();
            }
        });


        StringBuilder frontData = new StringBuilder();
        StringBuilder backData = new StringBuilder();

        // Settings are applied before the pages are loaded so the desktop agent and wide viewport
        // are in force for the loaded content.
        configureWebView(frontWebView, true);
        configureWebView(backWebView, true);


        // The whole page is a format string, so every literal percent sign in the CSS is written
        // as %% and comes out as a single %. The Font Awesome stylesheet is loaded from the app's
        // assets by an absolute file URL because the page is loaded with a null base URL.
        frontData.append(String.format("<!DOCTYPE html>\n" + "<html>\n" + "<head>\n"+"<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\">" + "\t<title>Classy Card</title>\n" + "\t<style type=\"text/css\">\n" + ".container {\n" + "    width: 96%%;\n" + "    height: 500px;\n" + "    margin: 2%%;\n" + "    background-image: linear-gradient(#8d1414, #8e1912, #9e1e16,#8c1716,#9c0101,#881414);\n" + "}\n" + ".namediv {\n" + "    width: 100%%;\n" + "    height: 500px;\n" + "    background-image: linear-gradient(#0f2730, #142831, #132730,#1b2f3a,#2d404f,#11262f);\n" + "    clip-path: polygon(0 0, 0 100%%, 100%% 0);\n" + "    z-index: 9999;\n" + "    position: absolute;\n" + "}\n" + ".lowercut {\n" + "    width: 94.6%%;\n" + "    clip-path: polygon(0 0, 0 100%%, 61%% 100%%);\n" + "    position: absolute;\n" + "    height: 500px;\n" + "    background-image: linear-gradient(#0f2730, #142831, #132730,#1b2f3a,#2d404f,#11262f);\n" + "}\n" + ".dropshadowcss {\n" + "    width: 94.6%%;\n" + "    height: 500px;\n" + "    z-index: 9999;\n" + "    background: #ffffff00;\n" + "    position: absolute;\n" + "    filter: drop-shadow(6px 2px 7px rgba(39, 37, 37, 0.94));\n" + "}\n" + ".datadiv {\n" + "    width: 94.4%%;\n" + "    background-image: linear-gradient(#e49417, #ef9e21, #c58219,#a76b0d,#b3730e,#ab6a04);\n" + "    position: absolute;\n" + "    top: 26%%;\n" + "}\n" + ".data {\n" + "    text-align: left;\n" + "    display: grid;\n" + "    font-size: 24px;\n" + "    color: white;\n" + "    margin: 2%%;\n" + "    margin-left: 55%%;\n" + "    margin-top: 4%%;\n" + "}\n" + ".fa-phone:before {\n" + "    content: \"\\f095\";\n" + "    margin-right: 10px;\n" + "}\n" + "i.fa.fa-phone {\n" + "    margin-bottom: 2%%;\n" + "}\n" + "\n" + ".fa-envelope:before {\n" + "    \n" + "    margin-right: 10px;\n" + "}\n" + "i.fa.fa-envelope {\n" + "    margin-bottom: 2%%;\n" + "}\n" + "\n" + ".fa-globe:before {\n" + "    \n" + "    margin-right: 10px;\n" + "}\n" + "i.fa.fa-globe {\n" + "    margin-bottom: 2%%;\n" + "}\n" + "\n" + ".fa-map-marker:before {\n" + "    margin-right: 15px;\n" + "    margin-left: 4px;\n" + "}\n" + "i.fa.fa-map-marker {\n" + "    margin-bottom: 2%%;\n" + "}\n" + "h1.name {\n" + "    width: 50%%;\n" + "    color: white;\n" + "    font-family: sans-serif;\n" + "    font-weight: 900;\n" + "    text-transform: uppercase;\n" + "    position: relative;\n" + "    top: 19%%;\n" + "    font-size: 35px;\n" + "    margin: 0px;\n" + "    left: 7%%;\n" + "}\n" + "p.designation {\n" + "    width: 50%%;\n" + "    color: white;\n" + "    font-family: sans-serif;\n" + "    font-weight: 900;\n" + "    text-transform: uppercase;\n" + "    position: relative;\n" + "    top: 19%%;\n" + "    left: 7%%;\n" + "    margin: 0px;\n" + "}\n" + "\n" + "\n" + "\t</style>\n" + "</head>\n" + "<body>\n" + "\t<div class=\"container\">\n" + "\n" + "\t\t<div class=\"datadiv\">\n" + "\t\t\t<div class=\"data\">\n"));



        // Each contact line is added only when its value is non-empty, so an empty field leaves no
        // blank line or lone icon on the card.
        if (!phone.isEmpty()) {
            frontData.append(String.format("\t\t\t<i class=\"fa fa-phone\">%s</i>\n", phone));
        }
        if (!email.isEmpty()) {
            frontData.append(String.format("\t\t\t<i class=\"fa fa-envelope\">%s</i>\n", email));
        }
        if (!website.isEmpty()) {
            frontData.append(String.format("\t\t\t<i class=\"fa fa-globe\">%s</i>\n", website));
        }
        if (!address.isEmpty()) {
            frontData.append(String.format("\t\t\t<i class=\"fa fa-map-marker\">%s</i>\n", address));
        }

        // Name and designation are always written, even when empty, into the dark triangular panel
        // that sits on top of the orange contact strip.
        frontData.append(String.format("\t\t\t</div>\n" + "\t\t</div>\n" + "\t\t\n"))
        .append(String.format("\t\t<div class=\"dropshadowcss\"><div class=\"namediv\"><h1 class=\"name\">%s</h1><p class=\"designation\">%s</p></div></div>\n",
                name, designation))
        .append(String.format("\t\t<div class=\"lowercut\"></div>\n" + "\n" + "\t</div>\n" + "\n" + "</body>\n" + "</html>"));

        // The front page is loaded as an in-memory string in UTF-8; with a null base URL, relative
        // links would not resolve, so the asset stylesheet and logo use file URLs.
        frontWebView.loadDataWithBaseURL(null, frontData.toString(), "text/html", "utf-8", null);




        // The back is a three-column flex row: dark triangles on the left and right with the logo,
        // business name and tagline centred between them, and an orange bar along the bottom.
        backData.append(String.format("<!DOCTYPE html>\n" + "<html>\n" + "<head>\n" + "\t<title>classy card</title>\n" + "\t<style type=\"text/css\">\n" + "\t.container {\n" + "    width: 96%%;\n" + "    height: 500px;\n" + "    margin: 2%%;\n" + "    background-image: linear-gradient(#8d1414, #8e1912, #9e1e16,#8c1716,#9c0101,#881414);\n" + "    display: inline-flex;\n" + "}\n" + ".first {\n" + "    width: 33.33%%;\n" + "    height: 500px;\n" + "   z-index: 9;\n" + "     filter: drop-shadow(6px 2px 7px rgba(39, 37, 37, 0.94));\n" + "}\n" + "\n" + ".firstinner {\n" + "    \n" + "   width: 100%%;\n" + "    height: 500px;\n" + "   background-image: linear-gradient(#0f2730, #142831, #132730,#1b2f3a,#2d404f,#11262f);\n" + "    clip-path: polygon(100%% 0, 0 0, 0 100%%);\n" + "}\n" + "\n" + ".last {\n" + "    width: 33.33%%;\n" + "    height: 500px;\n" + "    filter: drop-shadow(-9px 1px 7px rgba(39, 37, 37, 0.94));\n" + "    z-index: 9;\n" + "}\n" + ".lastinner {\n" + "   \n" + "    width: 100%%;\n" + "    height: 500px;\n" + "    background-image: linear-gradient(#0f2730, #142831, #132730,#1b2f3a,#2d404f,#11262f);\n" + "    clip-path: polygon(100%% 0, 0 100%%, 100%% 100%%);\n" + "}\n" + ".middle {\n" + "    width: 33.33%%;\n" + "    text-align: center;\n" + "    height: 500px;\n" + "}\n" + "\n" + "img.logo {\n" + "    width: 50%%;\n" + "    }\n" + "\n" + "h1.companyname {\n" + "    width: 100%%;\n" + "    margin: 0px;\n" + "    font-family: sans-serif;\n" + "    color: white;\n" + "    font-weight: 900;\n" + "    font-size: 35px;\n" + "  \n" + "}\n" + "p.tagline {\n" + "    width: 100%%;\n" + "    margin: 0px;\n" + "    font-family: sans-serif;\n" + "    color: white;\n" + " \n" + "}\n" + "\n" + ".data {\n" + "    position: relative;\n" + "    top: 15%%;\n" + "}\n" + "\n" + ".bar {\n" + "    position: absolute;\n" + "    width: 94%%;\n" + "    height: 34px;\n" + "    background-image: linear-gradient(#e49417, #ef9e21, #c58219,#a76b0d,#b3730e,#ab6a04);\n" + "    top: 473px;\n" + "}\n" + "\n" + "\t</style>\n" + "</head>\n" + "<body>\n" + "\n" + "\t\t<div class=\"container\">\n" + "\n" + "\t\t\t\t<div class=\"first\"> <div class=\"firstinner\"></div></div>\n" + "\t\t\t\t<div class=\"middle\">\n" + "\t\t\t\t\t<div class=\"data\">\n"));

        if (!logo.isEmpty()) {
            backData.append(String.format("\t\t\t\t\t<img src=\"%s\" class=\"logo\">\n", "file:///" + logo));
        }
        if (!businessName.isEmpty()) {
            backData.append(String.format("\t\t\t\t\t<h1 class=\"companyname\">%s</h1>\n", businessName));
        }
        if (!businessTagline.isEmpty()) {
            backData.append(String.format("\t\t\t\t\t<p class=\"tagline\">%s</p>\n", businessTagline));
        }
        backData.append(String.format("\t\t\t\t\t</div>\n" + "\n" + "\n" + "\n" + "\t\t\t\t</div>\n" + "\t\t\t\t<div class=\"last\"><div class=\"lastinner\"></div></div>\n" + "\n" + "\t\t\t\t<div class=\"bar\"></div>\n" + "\t\t\t</div>\n" + "\n" + "</body>\n" + "</html>"));

        // Both pages load independently, so either side may still be rendering when the download
        // button is tapped.
        backWebView.loadDataWithBaseURL(null, backData.toString(), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // Only defers to the superclass; the activity releases nothing of its own here.
        super.onDestroy();
    }
}
