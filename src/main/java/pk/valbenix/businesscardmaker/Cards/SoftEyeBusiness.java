/*
 * Shows one saved business profile as a two-sided card and saves both sides as PNG images.
 * onCreate copies the profile selected in AddProfileActivity from its database into string fields,
 * builds a front and a back HTML page from them and loads each into its own WebView.
 * configureWebView is applied to both views before their pages load; its transparent background is
 * what later lets the trimming step find the card's edges. Once storage permission is granted, the
 * download button draws each WebView into a transparent bitmap, trims the fully transparent
 * margins and hands the result to saveBitmap. saveBitmap writes the image into a DCIM folder,
 * through MediaStore or a plain file depending on the Android version.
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
 * Screen for one card design; all of its state lives in the fields below, and they are filled once
 * in onCreate.
 */
public class SoftEyeBusiness extends Activity {
      /**
       * Front and back renderings; each holds one generated HTML page and is later drawn into a
       * bitmap for saving.
       */
      WebView frontWebView ,backWebView;
    String name,address,designation,phone,email, whatsapp, facebook, skype, website, youtube, logo, barcode, profilePic,
            businessName,businessTagline,businessDesc;

    /**
     * Button that starts capturing and saving both sides of the card.
     */
    FloatingActionButton downloadFab;
    /**
     * While true, a back press slides the button back through hideFab instead of leaving the
     * screen; it starts false, so back closes the screen by default.
     */
    boolean fabShown=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardone);
        // The layout must provide these three ids; findViewById returns null for an id it does not
        // find.
        downloadFab =findViewById(R.id.downloadfab);
        frontWebView = findViewById(R.id.frontside);
        backWebView =findViewById(R.id.backside);
         // The row is looked up through static members of AddProfileActivity, so that screen must
         // have set the database and the selected profile before this one starts.
         final Cursor cursor = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
         if(cursor!=null){
             // Only the first row is read, and the cursor is closed right after the copy so it is
             // not held for the life of the activity.
             cursor.moveToFirst();
             name =  cursor.getString(cursor.getColumnIndex("name"));
             designation =  cursor.getString(cursor.getColumnIndex("designation"));

             // The business fields feed both sides: name and tagline appear on the front and
             // again, centred, on the back.
             businessName =  cursor.getString(cursor.getColumnIndex("businessname"));
             businessTagline =  cursor.getString(cursor.getColumnIndex("businesstagline"));
             businessDesc =  cursor.getString(cursor.getColumnIndex("businessdesc"));

             phone =  cursor.getString(cursor.getColumnIndex("phone"));
             address =  cursor.getString(cursor.getColumnIndex("address"));
             email =  cursor.getString(cursor.getColumnIndex("email"));
             whatsapp =  cursor.getString(cursor.getColumnIndex("whatsapp"));
             facebook =  cursor.getString(cursor.getColumnIndex("facebook"));
             skype =  cursor.getString(cursor.getColumnIndex("skype"));
             website =  cursor.getString(cursor.getColumnIndex("website"));
             youtube = cursor.getString(cursor.getColumnIndex("youtube"));
             logo =  cursor.getString(cursor.getColumnIndex("logo"));
             barcode =  cursor.getString(cursor.getColumnIndex("barcode"));
             profilePic =  cursor.getString(cursor.getColumnIndex("profilepic"));
             cursor.close();
         }

        // Each tap captures whatever the two WebViews show at that moment, so it gives a useful
        // image only after both pages have rendered.
        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, hasStoragePermission has already asked for it; the
                // user has to tap again after granting.
                if (!hasStoragePermission()) {
                    Toast.makeText(SoftEyeBusiness.this, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();

                } else {
                    // Front and back are captured, cropped and saved one after the other. A
                    // failure saving the front is logged, and the back is still attempted.
                    String saved = "Your Card Has Been Saved In Gallery";
                    // The bitmap has the WebView's measured size; cropping then trims the
                    // transparent area around the drawn card.
                    Bitmap bm = captureWebView(frontWebView);
                    Bitmap cropbm=cropTransparentBorders(bm);
                    try {
                        // Fixed names, so every save of this design targets the same two image
                        // names.
                        saveBitmap(cropbm,"SoftEyeFront",SoftEyeBusiness.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        saved = "Your Card Could Not Be Saved";
                    }
                    Bitmap bm2 = captureWebView(backWebView);
                    Bitmap cropbm2 =cropTransparentBorders(bm2);
                    try {
                        saveBitmap(cropbm2,"SoftEyeBack",SoftEyeBusiness.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        saved = "Your Card Could Not Be Saved";
                    }
                    // One toast reports the combined result; it only says saved if neither side
                    // threw.
                    Toast.makeText(SoftEyeBusiness.this, saved, Toast.LENGTH_LONG).show();


                }
            }
        });

        // Both pages are assembled piece by piece, and fragments for empty profile values are
        // skipped, so their rows and headings do not appear at all.
        StringBuilder front = new StringBuilder();
        StringBuilder back=new StringBuilder();
        // Passing true gives each view a desktop user agent and wide viewport before any content
        // is loaded.
        configureWebView(frontWebView,true);
        configureWebView(backWebView,true);
        // Every template goes through String.format, so literal percent signs in the CSS are
        // written as %% and come out as one %; a lone % followed by an unknown conversion makes
        // format throw. User values enter only as %s arguments, so a % inside them is printed as
        // is.
        front.append(String.format(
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
                        "}" +
                        "        }\n" +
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
                        "            }" +
                        "            .left i{\n" +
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
                        "            }" +
                        "            .left i{\n" +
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
                        "\t\t\t\t\n"));


        // Opens the card body: a thin black strip, then a column with icons on the left and the
        // matching contact values on the right.
        front.append(String.format("<div class=\"card\">\n" +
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
                "                         <li>"));




        // Name and designation share the first list item beside the user icon; the name is
        // coloured and followed by a line break.
        if (!name.isEmpty()) {
            front.append(String.format(
                    "<span><span style=\"color: #077AB0;\">%s</span></span><br>",
                    name));
        }
        if (!designation.isEmpty()) {
            front.append(String.format(
                    "<span>%s</span>",
                    designation));
        }

        // This closing tag and divider are written even when both name and designation are empty,
        // so the first row always exists.
        front.append(String.format("</li><hr style=\"border: 1px solid black;\">\n"));

        // Phone row; an empty phone leaves out the list item, while the icon column still shows
        // its phone icon.
        if (!phone.isEmpty()) {
            front.append(String.format(
                    "<li><span>%s</span><br><span></span></li>",
                    phone));
        }
        // The address row carries its own divider, so an empty address removes that divider too.
        if (!address.isEmpty()) {
            front.append(String.format(
                    "<hr style=\"border: 1px solid #077AB0;\">\n" +
                    "                            <li>\n" +
                            "                             <span>%s</span><br>" +
                            "                              <span></span>"
                            + "\n" +
                            "                          </li>",
                    address));

        }
        // The last row is always opened here; email and website, when present, share it, with
        // email first on its own line.
        front.append(String.format("<hr style=\"border:1px solid #077AB0;\">\n" +
                "                            <li>\n"));
            if (!email.isEmpty()) {
              front.append(String.format(
                "<span>%s</span><br>\n",
                email));
        }
            if (!website.isEmpty()) {
            front.append(String.format("<span>%s</span>\n",
                    website));
        }
        // Closes the right column, the list and the contact section.
        front.append(String.format("</li></div>\n" +
                "                     \n" +
                "                   </ul>\n" +
                "               </div>\n" +
                "          </div>"));

        // Right-hand column holding the business logo, name and tagline.
        front.append(String.format("<div class=\"three\">\n"));


        if (!logo.isEmpty()) {
        front.append(String.format(
                "<img src=\"%s\" id=\"b_logo\">\n",
            ("file:///" + logo)));
        }

        // Business name as a heading, then the tagline as a paragraph, each written only when
        // present.
        if (!businessName.isEmpty()){
            front.append(String.format(
                    "<h1>%s</h1>\n",
                    businessName));

        }
        if (!businessTagline.isEmpty()){
            front.append(String.format(
                    "<p>%s</p>",
                    businessTagline));

        }


        // Ends the card with a thin coloured strip on the right and closes the document.
        front.append(String.format("</div>\n" +
                "          <div class=\"four\">\n" +
                "              \n" +
                "          </div>\n" +
                "           \n" +
                "           \n" +
                "       </header>\n" +
                "     \n" +
                "   </div>\n" +
                "    \n" +
                "</body>\n" + "</html>"));
        // Loaded from a string with no base URL; the stylesheet and logo are referenced by
        // absolute file URLs, so they do not depend on a base.
        frontWebView.loadDataWithBaseURL(null, front.toString(), "text/html", "utf-8", null);

        /** Creating Back Side */

        back.append(String.format("" +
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
                "<body>    <div class=\"card\">\n" +
                "       <header>\n" +
                "          <div class=\"one\">\n" +
                "          </div>"
                ));
        // Back side: one wide white column between a black strip on the left and a coloured strip
        // on the right.
        back.append(String.format("<div class=\"two\">"));


        // Same optional pieces in the same order as the front's right column, placed by the back's
        // own CSS.
        if (!logo.isEmpty()) {
        back.append(String.format(
                "<img src=\"%s\" id=\"b_logo\">\n",
            ("file:///" + logo)));
        }

        if (!businessName.isEmpty()){
            back.append(String.format(
                    "<h1>%s</h1>\n",
                    businessName));

        }
        if (!businessTagline.isEmpty()){
            back.append(String.format(
                    "<p>%s</p>",
                    businessTagline));

        }




        // Closes the centre column and adds the coloured right-hand strip.
        back.append(String.format("</div><div class=\"three\">\n" +
                "              \n" +
                "          </div>\n"));

        back.append(String.format(
                "</header>\n" +
                "   </div>\n" +
                "</body>\n" +
                "</html>"));
        // Loaded the same way as the front page.
        backWebView.loadDataWithBaseURL(null, back.toString(), "text/html", "utf-8", null);
    }

    /**
     * Returns true when writing to shared storage is allowed. From API 23 the permission is
     * checked at run time; when it is missing, a request with code 1 is started and false is
     * returned at once, without waiting for the answer. Below API 23 the permission is granted at
     * install, so true is returned.
     */
    public boolean hasStoragePermission(){
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted","Permission is granted");
                return true;
            } else {
                Log.v("Revoked","Permission is revoked");
                ActivityCompat.requestPermissions(SoftEyeBusiness.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else {
            Log.v("Granted","Permission is granted");
            return true;
        }
    }
    /**
     * Prepares a WebView to show the card and later be captured. With isDesktop true, the user
     * agent's first parenthesised part is replaced by a Linux desktop one, and wide viewport plus
     * overview mode lay the page out at a wide width scaled to fit. With false, the user agent is
     * set to null, which restores the default.
     */
    public void configureWebView(final WebView webView, final boolean isDesktop) {
        String mDesktopUserAgent = webView.getSettings().getUserAgentString();
        if (isDesktop) {
            try {
                String frontuaString = webView.getSettings().getUserAgentString();
                // Takes the text from the first ( through the first ) inclusive. Example:
                // Mozilla/5.0 (Linux; Android 10; X) AppleWebKit/537.36 becomes Mozilla/5.0 (X11;
                // Linux x86_64) AppleWebKit/537.36. With no ( at all the start index is -1,
                // substring throws, the catch logs it and the unchanged agent is kept.
                String frontfragment = webView.getSettings().getUserAgentString().substring(frontuaString.indexOf("("), frontuaString.indexOf(")") + 1);
                // replace swaps every occurrence of that fragment, not only the first.
                mDesktopUserAgent = webView.getSettings().getUserAgentString().replace(frontfragment, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mDesktopUserAgent = null;
        }
        // Fully transparent background: whatever the page does not paint keeps alpha 0 in the
        // captured bitmap, and that is what cropTransparentBorders trims away.
        webView.setBackgroundColor(0x00000000);
        // The view is rendered in software; captureWebView then draws it into a bitmap-backed
        // Canvas.
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setUserAgentString(mDesktopUserAgent);
        webView.getSettings().setUseWideViewPort(isDesktop);
        webView.getSettings().setLoadWithOverviewMode(isDesktop);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reload applies the new settings to whatever is loaded; here it runs before the card HTML
        // is loaded.
        webView.reload();
    }
    /**
     * Renders the WebView's current content into a new ARGB_8888 bitmap of its measured size. The
     * view must already be measured, because a zero width or height makes createBitmap throw. The
     * new bitmap starts fully transparent, so only pixels the page paints end up with alpha above
     * 0.
     */
    private static Bitmap captureWebView(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
        canvas.drawColor(Color.TRANSPARENT);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the smallest rectangle holding every pixel with nonzero alpha, or null when there is
     * none. The scan visits each pixel once and keeps the extreme x and y seen. Example: in a 4 by
     * 3 bitmap where only (1,0) and (2,2) are visible, minX is 1, maxX 2, minY 0 and maxY 2,
     * giving a 2 by 3 crop that starts at (1,0).
     */
    Bitmap cropTransparentBorders(Bitmap source) {
        // Bounds start outside the image, so the first visible pixel sets all four of them.
        int minX = source.getWidth();
        int minY = source.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                // getPixel returns a packed ARGB int; shifting right by 24 moves alpha into the
                // low byte, and the mask drops the sign bits the shift copies in when alpha is 128
                // or more.
                int alpha = (source.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // Bounds that never moved mean no visible pixel was found, which includes a zero-sized
        // source.
        if ((maxX < minX) || (maxY < minY))
            return null;
        // Bounds are inclusive, hence the +1: minX 1 and maxX 2 make a crop 2 pixels wide.
        return Bitmap.createBitmap(source, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }
    /**
     * Writes the bitmap as a PNG into a BusinessCardMaker folder under DCIM, named from filename.
     * The click handler passes the crop result, which may be null, and a null turns into the
     * IOException below so the handler reports failure.
     */
    public static void saveBitmap(Bitmap bitmap, String filename, Context context) throws IOException {
        if (bitmap == null) {
            // The crop found no drawn pixel, e.g. before the page has rendered
            throw new IOException("The card has not been drawn yet");
        }
        OutputStream outputStream;
        // From Android Q onward the image is inserted as a MediaStore row with a display name,
        // MIME type and relative path, and written through the returned URI; no file path is
        // built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/BusinessCardMaker");
            Uri image = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = resolver.openOutputStream(image);
        }
        else{
            // Before Q the folder path is built under the public DCIM directory and written to
            // directly.
            String imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM).toString() + File.separator + "/BusinessCardMaker";
            File file = new File(imagesDir);
            // mkdir creates only the last folder, so DCIM itself must already exist.
            if (!file.exists()) {
                file .mkdir();
            }
            // Here the name gets a .png extension, and FileOutputStream replaces an existing file
            // of that name.
            File image = new File(imagesDir,filename+".png");
            outputStream=   new FileOutputStream(image);
        }

        try {
            // PNG is lossless, so the quality argument 100 has no effect. A false return from
            // compress becomes an IOException, so the caller shows its failure message.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("The card could not be written");
            }
            outputStream.flush();
        } finally {
            // Closed in every case, including when compress returns false or throws.
            outputStream.close();
        }
    }
    /**
     * Clears the flag and animates the button back to its resting position at translation 0.
     */
    private void hideFab() {
        fabShown = false;
        downloadFab.animate().translationY(0f);
    }

    /**
     * Back either closes the screen as usual or, while fabShown is true, only hides the button and
     * keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        if (!fabShown ) {
            super.onBackPressed();

        }
        else {
            hideFab();
        }

    }

    /**
     * Only forwards to the platform; the profile cursor was already closed in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
