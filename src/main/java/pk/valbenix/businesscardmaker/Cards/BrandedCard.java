/*
 * Builds a two-sided business card from one saved profile, shows each side in its own WebView and
 * lets the user export both sides as images. onCreate reads the selected profile's columns from a
 * database cursor into string fields, then writes two HTML pages: a front with the business
 * heading and one strip per non-empty contact field, and a back with the logo. Both WebViews are
 * set up by configureWebView before their HTML is loaded, so the settings apply to that load.
 * Tapping the floating button checks storage permission, then draws each WebView into a bitmap,
 * trims its transparent border and saves it. The back key restores the button when it is marked
 * hidden instead of closing the screen.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;

import pk.valbenix.businesscardmaker.AddProfileActivity;
import pk.valbenix.businesscardmaker.R;

public class BrandedCard extends Activity{

    /**
     * Button that starts the export of both card sides.
     */
    FloatingActionButton downloadFab;
    /**
     * When true, the back key calls showFab to bring the button back instead of finishing the
     * activity.
     */
    boolean fabHidden = false;
    /**
     * The front side is drawn in frontWebView and the logo side in backWebView; both are captured
     * by the button's click handler.
     */
    WebView frontWebView,backWebView;

    /**
     * Profile values copied from the cursor in onCreate; each is checked with isEmpty() to decide
     * whether its HTML block is written.
     */
    String name,designation,businessName,businessTagline,businessDesc,phone,address,email,whatsapp,facebook,skype,website,youtube,logo,barcode,profilePic;

    /**
     * Clears the hidden flag and slides the button back to its resting position by animating its Y
     * translation to 0.
     */
    private void showFab()
    {
        fabHidden = false;
        downloadFab.animate().translationY(0);
    }

    /**
     * Renders the WebView at its measured size into a new ARGB_8888 bitmap, so the view must
     * already be laid out. Pixels the page does not paint keep alpha 0 because the WebView
     * background is transparent.
     */
    private static Bitmap captureView(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
        canvas.drawColor(Color.TRANSPARENT);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * Finds the smallest rectangle holding every pixel whose alpha is above zero and copies it
     * out. For a 4x3 bitmap whose only visible pixels are (1,1) and (2,2), left=1, right=2, top=1,
     * bottom=2, giving a 2x2 bitmap starting at (1,1).
     */
    Bitmap cropToContent(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Starting values are out of range (top=height, bottom=-1 and so on), so any visible pixel
        // replaces them; if none is found they stay crossed and the check below fails.
        int top = height, bottom = -1, left = width, right = -1;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                if (((bmp.getPixel(x, y) >> 24) & 0xff) > 0) {  // pixel is not 100% transparent
                    if (x < left)
                        left = x;
                    if (x > right)
                        right = x;
                    if (y < top)
                        top = y;
                    if (y > bottom)
                        bottom = y;
                }
            }
        }

        // The bounds only meet when at least one visible pixel was found; otherwise null is
        // returned.
        if (top <= bottom && left <= right)
            return Bitmap.createBitmap(bmp, left, top, right-left+1, bottom-top+1);
        return null; // bmp is fully transparent
    }

    /**
     * Returns true when writing to external storage is allowed. On API 23 and later, a missing
     * grant triggers the system prompt and returns false right away, so the current tap saves
     * nothing and the user must tap again after granting. Below API 23 the permission is treated
     * as granted.
     */
    public boolean hasStoragePermission(){
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted","Permission is granted");
                return true;
            } else {

                Log.v("Revoked","Permission is revoked");
                // Request code 1 identifies this request in the permission result callback.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else {
            Log.v("Granted","Permission is granted");
            return true;
        }
    }

    /**
     * Prepares a WebView to show a card page: a transparent background, software rendering, DOM
     * storage and file/content access. When isDesktop is true the user agent is also rewritten as
     * a desktop one and a wide viewport is used, with the page zoomed out to fit.
     */
    public void configureWebView(WebView webView, boolean isDesktop){

        String desktop = null;

        // Replace the platform part of the user agent with a desktop one
        if(isDesktop)
            try {
                desktop = webView.getSettings().getUserAgentString();
                String ua = webView.getSettings().getUserAgentString();
                // Takes the text from the first "(" through the first ")". For "Mozilla/5.0
                // (Linux; Android; Phone) AppleWebKit/..." that is "(Linux; Android; Phone)",
                // which the next line swaps for "(X11; Linux x86_64)". If a bracket is missing,
                // substring throws; the catch then leaves desktop as the unmodified user agent.
                String android = ua.substring(desktop.indexOf("("), desktop.indexOf(")") + 1);
                desktop = webView.getSettings().getUserAgentString().replace(android, "(X11; Linux x86_64)");
            }catch (Exception ex){
                ex.printStackTrace();
            }

        // A fully transparent background leaves unpainted areas at alpha 0, which lets
        // cropToContent trim them from the captured bitmap.
        webView.setBackgroundColor(0x00000000);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // When isDesktop is false, desktop is still null here; WebSettings then falls back to the
        // default user agent.
        webView.getSettings().setUserAgentString(desktop);
        // Wide viewport and overview mode follow the flag, so a desktop page is laid out wide and
        // scaled down to fit the view.
        webView.getSettings().setUseWideViewPort(isDesktop);
        webView.getSettings().setLoadWithOverviewMode(isDesktop);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reloads so the changed settings apply to whatever is already loaded; onCreate calls this
        // before loading the card HTML.
        webView.reload();
    }

    /**
     * While the button is marked hidden, the first back press only restores it; the next press
     * leaves the screen as usual.
     */
    @Override
    public void onBackPressed() {
        if(!fabHidden)
            super.onBackPressed();
        else
            showFab();
    }

    /**
     * Order matters: the views are looked up first, then the profile fields are filled, and only
     * then is the HTML built, because each block depends on whether its field is empty. The click
     * handler reads the WebViews later, so it can be attached before the pages load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardone);

        downloadFab = findViewById(R.id.downloadfab);
        frontWebView = findViewById(R.id.frontside);
        backWebView = findViewById(R.id.backside);

        // The profile to show is picked through the static selectedProfile value and read through
        // the static database helper on AddProfileActivity.
        Cursor cursor = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
        if(cursor != null)
        {
            // Moves to the first row; only that row is read, column by column by name, and the
            // cursor is closed once every field is copied.
            cursor.moveToFirst();
            name = (cursor.getString(cursor.getColumnIndex("name")));
            designation = (cursor.getString(cursor.getColumnIndex("designation")));
            businessName = (cursor.getString(cursor.getColumnIndex("businessname")));
            businessTagline = (cursor.getString(cursor.getColumnIndex("businesstagline")));
            businessDesc = (cursor.getString(cursor.getColumnIndex("businessdesc")));
            phone = (cursor.getString(cursor.getColumnIndex("phone")));
            address = (cursor.getString(cursor.getColumnIndex("address")));
            email = (cursor.getString(cursor.getColumnIndex("email")));
            whatsapp = (cursor.getString(cursor.getColumnIndex("whatsapp")));
            facebook = (cursor.getString(cursor.getColumnIndex("facebook")));
            skype = (cursor.getString(cursor.getColumnIndex("skype")));
            website = (cursor.getString(cursor.getColumnIndex("website")));
            youtube = (cursor.getString(cursor.getColumnIndex("youtube")));
            logo = (cursor.getString(cursor.getColumnIndex("logo")));
            barcode = (cursor.getString(cursor.getColumnIndex("barcode")));
            profilePic = (cursor.getString(cursor.getColumnIndex("profilepic")));
            cursor.close();

        }

        // Each side is captured, cropped and saved on its own. An IOException on one side is
        // logged and the other side is still attempted; the message then says the card was not
        // saved.
        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts with the permission message and replaces it only when permission is
                // present; a failed save on either side then overwrites the success text, so the
                // last outcome decides the toast.
                String Toastmsg = "Please Allow Storage Permission";

                if (hasStoragePermission()) {
                    Toastmsg = "Your Card Has Been Saved In Gallery";

                    Bitmap frontBitmap = captureView(frontWebView);
                    // The bitmap is cropped before saving so only the painted card area, without
                    // its transparent margin, is written out.
                    frontBitmap = cropToContent(frontBitmap);
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(frontBitmap,"BrandedCardFront",BrandedCard.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toastmsg = "Your Card Could Not Be Saved";
                    }

                    Bitmap backBitmap = captureView(backWebView);
                    backBitmap = cropToContent(backBitmap);
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(backBitmap,"BrandedCardBack",BrandedCard.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toastmsg = "Your Card Could Not Be Saved";
                    }
                }
                Toast.makeText(BrandedCard.this, Toastmsg, Toast.LENGTH_LONG).show();
            }
        });

        // html collects the front page and html1 collects the back page; each is loaded into its
        // WebView once it is complete.
        StringBuilder html = new StringBuilder();
        StringBuilder html1 = new StringBuilder();

        // Both views are set up before any loadDataWithBaseURL call, so the new user agent and
        // viewport settings are in place for the first load.
        configureWebView(frontWebView, true);
        configureWebView(backWebView, true);

        // Every template goes through String.format, so literal CSS percentages are written as %%
        // to produce a single % in the output; a bare % would be read as a format specifier. The
        // .topleft block, which holds the heading, floats right, and .topright floats left.
        html.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Branded Card</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\">\t" +
                "<style type=\"text/css\">\n" +
                "\t\t\n" +
                "\t.container {\n" +
                "    width: 96%%;\n" +
                "    height: 500px;\n" +
                "    background-image: linear-gradient(#aac381, #add081, #8fc773,#6dbb6d,#5ea55f,#5ea55f);\n" +
                "    margin: 2%%;\n" +
                "}\n" +
                "\t\t\t\t\t.top {\n" +
                "    height: 150px;\n" +
                "}\n" +
                ".topleft {\n" +
                "    width: 50%%;\n" +
                "    float: right;\n" +
                "}\n" +
                ".topright {\n" +
                "    width: 50%%;\n" +
                "    float: left;\n" +
                "}\n" +
                ".topleft {\n" +
                "    text-align: center;\n" +
                "    margin-right: 1%%;\n" +
                "    margin-top: 2%%;\n" +
                "}\n" +
                "p.Businessname {\n" +
                "    color: black;\n" +
                "    font-size: 50px;\n" +
                "    font-weight: bold;\n" +
                "    font-family: fantasy;\n" +
                "    padding: 0px;\n" +
                "    margin: 0px;\n" +
                "    font-variant-caps: small-caps;\n" +
                "}\n" +
                "p.Businesstagline {\n" +
                "    margin: 0px;\n" +
                "    font-size: 20px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 600;\n" +
                "    color: #ffffff;\n" +
                "    font-variant-caps: unicase;\n" +
                " \n" +
                "}\n" +
                ".Headname {\n" +
                "    display: inline-flex;\n" +
                "}\n" +
                "img.arrow {\n" +
                "    width: 10%%;\n" +
                "    margin-right: 15px;\n" +
                "}\n" +
                "p.name {\n" +
                "    padding-left: 5%%;\n" +
                "    margin: 0px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 900;\n" +
                "    transform: skew(-33deg);\n" +
                "}\n" +
                ".nameblog {\n" +
                "    position: relative;\n" +
                "    margin: 0px;\n" +
                "    background: #000000;\n" +
                "    color: white;\n" +
                "    width: 101%%;\n" +
                "    margin-left: 22px;\n" +
                "    padding: 2px;\n" +
                "    font-size: 30px;\n" +
                "    transform: skew(33deg);\n" +
                "}\n" +
                ".backgroundname {\n" +
                "    position: relative;\n" +
                "    background: #000000;\n" +
                "    width: 39%%;\n" +
                "}\n" +
                "\n" +
                "p.designation {\n" +
                "    padding-left: 8%%;\n" +
                "    margin: 0px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 300;\n" +
                "    transform: skew(33deg);\n" +
                "}\n" +
                ".designationblog {\n" +
                "    margin: 0px;\n" +
                "    background: #ffffff;\n" +
                "    color: black;\n" +
                "    width: 98%%;\n" +
                "    margin-left: 13px;\n" +
                "    padding: 1px;\n" +
                "    font-size: 19px;\n" +
                "    transform: skew(-33deg);\n" +
                "}\n" +
                ".backgrounddesignation {\n" +
                "    position: relative;\n" +
                "    background: #ffffff;\n" +
                "    width: 39%%;\n" +
                "}\n" +
                "\n" +
                "p.phone {\n" +
                "    padding-left: 6%%;\n" +
                "    margin: 0px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 600;\n" +
                "    transform: skew(-33deg);\n" +
                "}\n" +
                ".phoneblog {\n" +
                "    position: relative;\n" +
                "    margin: 0px;\n" +
                "    background: #000000;\n" +
                "    color: white;\n" +
                "    width: 110%%;\n" +
                "    margin-left: 13px;\n" +
                "    padding: 6px;\n" +
                "    font-size: 20px;\n" +
                "    transform: skew(33deg);\n" +
                "}\n" +
                ".backgroundphone {\n" +
                "  position: relative;\n" +
                "    background: #000000;\n" +
                "    width: 39%%;\n" +
                "    margin-top: 4%%;\n" +
                "}\n" +
                "i.fa.fa-phone {\n" +
                "    color: white;\n" +
                "    margin-right: 3%%;\n" +
                "}\n" +
                "\n" +
                "p.email {\n" +
                "    padding-left: 4%%;\n" +
                "    margin: 0px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 600;\n" +
                "    transform: skew(-33deg);\n" +
                "}\n" +
                ".emailblog {\n" +
                "    position: relative;\n" +
                "    margin: 0px;\n" +
                "    background: #000000;\n" +
                "    color: white;\n" +
                "    width: 110%%;\n" +
                "    margin-left: 21px;\n" +
                "    padding: 6px;\n" +
                "    font-size: 20px;\n" +
                "    transform: skew(33deg);\n" +
                "}\n" +
                ".backgroundemail {\n" +
                "    position: relative;\n" +
                "    background: #000000;\n" +
                "    width: 39%%;\n" +
                "    margin-top: 5px;\n" +
                "}\n" +
                "i.fa.fa-envelope {\n" +
                "    color: white;\n" +
                "    margin-right: 3%%;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "p.website {\n" +
                "    padding-left: 4%%;\n" +
                "    margin: 0px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 600;\n" +
                "    transform: skew(-33deg);\n" +
                "}\n" +
                ".websiteblog {\n" +
                "    position: relative;\n" +
                "    margin: 0px;\n" +
                "    background: #000000;\n" +
                "    color: white;\n" +
                "    width: 110%%;\n" +
                "    margin-left: 21px;\n" +
                "    padding: 6px;\n" +
                "    font-size: 20px;\n" +
                "    transform: skew(33deg);\n" +
                "}\n" +
                ".backgroundwebsite {\n" +
                "    position: relative;\n" +
                "    background: #000000;\n" +
                "    width: 39%%;\n" +
                "    margin-top: 5px;\n" +
                "}\n" +
                "i.fa.fa-globe {\n" +
                "    color: white;\n" +
                "    margin-right: 3%%;\n" +
                "}\n" +
                "\n" +
                "p.address {\n" +
                "    padding-left: 5%%;\n" +
                "    margin: 0px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 600;\n" +
                "    transform: skew(-33deg);\n" +
                "}\n" +
                ".addressblog {\n" +
                "    position: relative;\n" +
                "    margin: 0px;\n" +
                "    background: #000000;\n" +
                "    color: white;\n" +
                "    width: 110%%;\n" +
                "    margin-left: 21px;\n" +
                "    padding: 6px;\n" +
                "    font-size: 20px;\n" +
                "    transform: skew(33deg);\n" +
                "}\n" +
                ".backgroundaddress {\n" +
                "    position: relative;\n" +
                "    background: #000000;\n" +
                "    width: 39%%;\n" +
                "    margin-top: 5px;\n" +
                "}\n" +
                "i.fa.fa-map-marker {\n" +
                "    color: white;\n" +
                "    margin-right: 3%%;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "\t<div class=\"container\">\n" +
                "\t\t\n" +
                "\t\t<div class=\"top\">\n" +
                "\t\t\t\n" +
                "\t\t\t<div class=\"topright\"></div>\n" +
                "\t\t\t<div class=\"topleft\">\n"));

        // Each optional block is written only when its field is non-empty, so a missing value
        // drops its whole strip rather than leaving an empty bar. Values pass through
        // TextUtils.htmlEncode so characters such as < and & show as text instead of markup.
        if(!businessName.isEmpty())
            html.append(String.format("\t\t\t\t<div class=\"Headname\">\n" +
                    "\t\t\t\t\t<img class=\"arrow\" src=\"file:///android_asset/brandedcard/three.png\">\n" +
                    "\t\t\t\t\t<p class=\"Businessname\">%s</p>\n" +
                    "\t\t\t\t</div>\n", TextUtils.htmlEncode(businessName)));

        if(!businessTagline.isEmpty())
            html.append(String.format("\t\t\t\t<p class=\"Businesstagline\">%s</p>\n",TextUtils.htmlEncode(businessTagline)));

        // Closes the heading column and the top section, then opens the bottom section that holds
        // the contact strips in a fixed order: name, designation, phone, email, website, address.
        html.append(String.format("\t\t\t</div>\n" +
                "\n" +
                "\t\t</div>\n" +
                "\n" +
                "\t\t<div class=\"bottom\">\n"));

        // The strip div is skewed one way and the paragraph inside it the opposite way by the same
        // angle; for example, nameblog uses skew(33deg) and p.name uses skew(-33deg), so the bar
        // is slanted while its text stays upright.
        if(!name.isEmpty())
            html.append(String.format("\t\t\t<div class=\"backgroundname\">\n" +
                    "\t\t\t\t<div class=\"nameblog\">\n" +
                    "\t\t\t\t\t<p class=\"name\">%s</p>\n" +
                    "\t\t\t\t</div>\n" +
                    "\t\t\t</div>\n",TextUtils.htmlEncode(name)));

        if(!designation.isEmpty())
            html.append(String.format("\t\t\t\t<div class=\"backgrounddesignation\">\n" +
                    "\t\t\t\t\t<div class=\"designationblog\">\n" +
                    "\t\t\t\t\t\t<p class=\"designation\">%s</p>\n" +
                    "\t\t\t\t\t</div>\n" +
                    "\t\t\t\t</div>\n", TextUtils.htmlEncode(designation)));

        // The phone, email, website and address strips each put a Font Awesome icon before the
        // text, using the stylesheet linked in the page head.
        if(!phone.isEmpty())
            html.append(String.format("\n" +
                    "\t\t\t\t<div class=\"backgroundphone\">\n" +
                    "\t\t\t\t<div class=\"phoneblog\">\n" +
                    "\t\t\t\t\t<p class=\"phone\"><i class=\"fa fa-phone\"></i>%s</p>\n" +
                    "\t\t\t\t</div>\n" +
                    "\t\t\t</div>\n",TextUtils.htmlEncode(phone)));

        if(!email.isEmpty())
            html.append(String.format("\n" +
                    "\t\t\t<!-- email -->\n" +
                    "\t\t\t<div class=\"backgroundemail\">\n" +
                    "\t\t\t\t<div class=\"emailblog\">\n" +
                    "\t\t\t\t\t<p class=\"email\"><i class=\"fa fa-envelope\"></i>%s</p>\n" +
                    "\t\t\t\t</div>\n" +
                    "\t\t\t</div>\n", TextUtils.htmlEncode(email)));

        if(!website.isEmpty())
            html.append(String.format("\n" +
                    "\t\t\t<!-- website -->\n" +
                    "\t\t\t<div class=\"backgroundwebsite\">\n" +
                    "\t\t\t\t<div class=\"websiteblog\">\n" +
                    "\t\t\t\t\t<p class=\"website\"><i class=\"fa fa-globe\"></i>%s</p>\n" +
                    "\t\t\t\t</div>\n" +
                    "\t\t\t</div>\n", TextUtils.htmlEncode(website)));

        if(!address.isEmpty())
            html.append(String.format("\n" +
                    "\t\t\t<!-- address -->\n" +
                    "\t\t\t<div class=\"backgroundaddress\">\n" +
                    "\t\t\t\t<div class=\"addressblog\">\n" +
                    "\t\t\t\t<p class=\"address\"><i class=\"fa fa-map-marker\"></i>%s</p>\n" +
                    "\t\t\t\t</div>\n" +
                    "\t\t\t</div>\n", TextUtils.htmlEncode(address)));

        html.append(String.format("\n" +
                "\t\t</div>\n" +
                "\n" +
                "\t\t\n" +
                "\n" +
                "\t</div>\n" +
                "\n" +
                "</body>\n" +
                "</html>"));

        frontWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);

        // The back page reuses the front's container size and gradient and centers its content. It
        // links no stylesheet because it shows only the logo.
        html1.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Branded Card</title>\n" +
                "\t\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\t\n" +
                "\t.container {\n" +
                "    width: 96%%;\n" +
                "    height: 500px;\n" +
                "    background-image: linear-gradient(#aac381, #add081, #8fc773,#6dbb6d,#5ea55f,#5ea55f);\n" +
                "    margin: 2%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "\timg.logo {\n" +
                "    position: relative;\n" +
                "    width: 25%%;\n" +
                "    top: 24%%;\n" +
                "\t\t\t\t\n" +
                "\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "\t<div class=\"container\">\n" +
                "\t\t\n"));

        // The stored logo path is turned into a file URL and then HTML-encoded, because it is
        // placed inside a quoted src attribute. With an empty path, the back side is just the
        // gradient.
        if(!logo.isEmpty())
            html1.append(String.format("\t\t<img src=\"%s\" class=\"logo\">\n",TextUtils.htmlEncode("file:///"+logo)));

        html1.append(String.format("\n" +
                "\t</div>\n" +
                "\n" +
                "</body>\n" +
                "</html>"));

        // Loaded the same way as the front side, with a null base URL and UTF-8 text.
        backWebView.loadDataWithBaseURL(null, html1.toString(), "text/html", "utf-8", null);

    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the platform's own teardown; the WebViews and cursor need no extra
        // release here.
        super.onDestroy();
    }
}
