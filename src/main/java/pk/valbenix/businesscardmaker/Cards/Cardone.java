/*
 * Shows a two-sided business card built from one stored profile and saves both sides to the
 * gallery as images. onCreate copies the profile's columns into string fields and fills two HTML
 * pages from shared stylesheet and markup fragments. It then loads those pages into a front and a
 * back WebView that configureWebView has set up. Tapping the download button checks storage
 * permission first. Then, for each side, captureWebView renders the WebView into a bitmap,
 * cropTransparent trims the empty border, and BlueEdgeBusiness.saveBitmapToGallery stores the
 * result, after which an interstitial ad is loaded and shown. A back press first lowers the
 * download button when fabRaised is set, and only otherwise leaves the activity.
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
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.IOException;

import pk.valbenix.businesscardmaker.AddProfileActivity;
import pk.valbenix.businesscardmaker.R;

/**
 * Activity that renders one card layout, reading its data from AddProfileActivity's static
 * database and selectedProfile, which must be set before this activity starts.
 */
public class Cardone extends Activity {

    WebView frontWebView;
    WebView backWebView;
    FloatingActionButton downloadFab;
    /**
     * True while the download button is shifted off its resting position; resetFab clears it and
     * onBackPressed reads it.
     */
    boolean fabRaised = false;
    /**
     * Resolved once, when the activity object is constructed, to a Businesscardmaker folder under
     * the public DCIM directory.
     */
    File saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Businesscardmaker/");
    /**
     * Filled from the profile cursor in onCreate; if the cursor is null they stay null, and
     * String.format then writes the text "null" into the card.
     */
    String personName,designation,businessName,businessTagline,businessDesc,phone,address,email,whatsapp,facebook,skype,website,youtube,logoPath,barcodePath;

    /**
     * Animates the button back to a vertical offset of 0 and clears the flag, so the next back
     * press closes the activity.
     */
    private void resetFab() {
        fabRaised = false;
        downloadFab.animate().translationY(0);
    }

    @Override
    public void onBackPressed() {
        // The first back press only undoes the raised button; the default back handling runs only
        // when it is already down.
        if (fabRaised) {
            resetFab();
        } else
            super.onBackPressed();

    }
    /**
     * A new InterstitialAd is created on each call, with the ad unit id taken from resources.
     */
    private void showInterstitialAd()
    {
        final InterstitialAd interstitialAd = new InterstitialAd(this,getString(R.string.ins_main_menu));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            // The ad is shown as soon as loading finishes; load errors and the other callbacks are
            // ignored, so a failed load shows nothing.
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
    /**
     * Captures the view at its current measured size, so it gives a full image only after layout;
     * Bitmap.createBitmap throws if either measured dimension is zero.
     */
    private static Bitmap captureWebView(WebView webView) {
        Bitmap returnedBitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        returnedBitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(returnedBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(returnedBitmap, 0, returnedBitmap.getHeight(), paint);
        canvas.drawColor(Color.TRANSPARENT);
        // The WebView paints its current content onto the transparent ARGB_8888 bitmap; areas the
        // page leaves transparent keep alpha 0, which cropTransparent relies on.
        webView.draw(canvas);
        return returnedBitmap;
    }
    /**
     * Returns the smallest sub-bitmap that holds every pixel with nonzero alpha, or null when
     * there is none.
     */
    Bitmap cropTransparent(Bitmap source){

        // The minimums start past the last index and the maximums at -1, so the first visible
        // pixel sets all four bounds.
        int minX = source.getWidth();
        int minY = source.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < source.getHeight(); y++)
        {
            for (int x = 0; x < source.getWidth(); x++)
            {
                // Shifts the packed ARGB int right by 24 bits and masks it to 0..255 to get the
                // alpha channel.
                int alpha = (source .getPixel(x, y) >> 24) & 255;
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
        // With no visible pixel, maxX stays -1 while minX stays the width, so this test detects an
        // all-transparent source.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(source, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }



    /**
     * On API 23 and above, the runtime grant is checked. When it is missing, a request with
     * request code 1 is sent and false is returned at once, so saving happens only on a later tap
     * after the user grants it.
     */
    public  boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted","Permission is granted");
                return true;
            } else {

                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Granted","Permission is granted");
            return true;
        }
    }
    public void configureWebView(WebView webView, boolean desktopMode) {
        String customUserAgent = null;
        String newUA = webView.getSettings().getUserAgentString();
        if (desktopMode) {
            // swap the platform part of the user agent for a desktop Linux one
            try {

                String newUserAgent = webView.getSettings().getUserAgentString();
                customUserAgent = newUserAgent;

                // The text from the first "(" through the first ")" is replaced, so an agent of
                // the form "A (Linux; Android; X) B" becomes "A (X11; Linux x86_64) B". If either
                // bracket is missing, the exception is caught and newUA keeps the unmodified
                // agent.
                String substring = customUserAgent.substring(customUserAgent.indexOf("("), customUserAgent.indexOf(")") + 1);
                newUA = webView.getSettings().getUserAgentString().replace(substring, "(X11; Linux x86_64)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Outside desktop mode, null is passed to setUserAgentString, which WebSettings treats
            // as a request for its default agent.
            newUA = null;
        }

        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        webView.getSettings().setUserAgentString(newUA);


        webView.getSettings().setUseWideViewPort(desktopMode);
        webView.getSettings().setLoadWithOverviewMode(desktopMode);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);

        // Reload applies the new settings to whatever page is already loaded; onCreate calls this
        // before it loads the card HTML.
        webView.reload();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardone);

        downloadFab=findViewById(R.id.downloadfab);
        frontWebView = findViewById(R.id.frontside);
        backWebView = findViewById(R.id.backside);

        // Only the first row of the returned cursor is read, and it is closed after the fields are
        // copied.
        Cursor profileData=AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);

        if (profileData!=null)
        {
            profileData.moveToFirst();
            personName=profileData.getString(profileData.getColumnIndex("name"));
            designation=profileData.getString(profileData.getColumnIndex("designation"));
            businessName=profileData.getString(profileData.getColumnIndex("businessname"));
            businessTagline=profileData.getString(profileData.getColumnIndex("businesstagline"));
            businessDesc=profileData.getString(profileData.getColumnIndex("businessdesc"));
            phone=profileData.getString(profileData.getColumnIndex("phone"));
            address=profileData.getString(profileData.getColumnIndex("address"));
            email=profileData.getString(profileData.getColumnIndex("email"));
            whatsapp=profileData.getString(profileData.getColumnIndex("whatsapp"));
            facebook=profileData.getString(profileData.getColumnIndex("facebook"));
            skype=profileData.getString(profileData.getColumnIndex("skype"));
            website=profileData.getString(profileData.getColumnIndex("website"));
            youtube=profileData.getString(profileData.getColumnIndex("youtube"));
            logoPath=profileData.getString(profileData.getColumnIndex("logo"));
            barcodePath=profileData.getString(profileData.getColumnIndex("barcode"));
            profileData.close();
        }


        // The message starts as the success or permission text and is overwritten by the failure
        // text if either side fails to save. A single toast then reports the outcome.
        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toastMsg="";

                if (hasStoragePermission()) {
                    toastMsg = "Your Card Has Been Saved In Gallery";

                    // A fully transparent capture crops to null, and saveBitmapToGallery refuses
                    // that null with an IOException.
                    Bitmap frontBitmap=captureWebView(frontWebView);
                    Bitmap croppedFrontBitmap=cropTransparent(frontBitmap);

                    try {

                        // The front and back are saved as separate images under distinct names, so
                        // one side can be stored even when the other fails.
                        BlueEdgeBusiness.saveBitmapToGallery(croppedFrontBitmap, "CarDoneFront", Cardone.this);


                    } catch (IOException e) {
                        // A failed save is logged and the back side is still attempted; the toast
                        // then says the card was not saved.
                        e.printStackTrace();
                        toastMsg = "Your Card Could Not Be Saved";
                    }
                    Bitmap backBitmap=captureWebView(backWebView);
                    Bitmap croppedBackBitmap=cropTransparent(backBitmap);
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(croppedBackBitmap,"CarDoneBack",Cardone.this);

                    } catch (IOException e) {
                        e.printStackTrace();
                        toastMsg = "Your Card Could Not Be Saved";
                    }

                    // A new interstitial is loaded on every save.
                    showInterstitialAd();
                } else {
                    toastMsg = "Please Allow Storage Permission";

                }
                Toast.makeText(Cardone.this, toastMsg, Toast.LENGTH_LONG).show();
            }
        });
        // Holds the single formatted back-side page handed to the back WebView.
        StringBuilder backStringBuilder = new StringBuilder();

        // stylesheet shared by both sides, up to the open logo image rule
        final String commonHead = "<style>\n" +
                "   \n" +
                "\n" +
                "* { box-sizing: border-box; }\n" +
                "\n" +
                "body { background: transparent; overflow-x: hidden; }\n" +
                ".container {\n" +
                "    perspective: 777px;\n" +
                "    font-family: 'Open Sans', sans-serif;\n" +
                "    text-transform: uppercase;\n" +
                "    letter-spacing: 4px;\n" +
                "    position: absolute;\n" +
                "    left: 2%%;\n" +
                "    width: 96%%;}\n" +
                ".card {\n" +
                "    width: 100%%;\n" +
                "    height: 525px;\n" +
                "    background: #ffffff;\n" +
                "    box-shadow: 0 3px 6px rgba(0, 0, 0, 0.16), 0 3px 6px rgba(0, 0, 0, 0.23);\n" +
                "}\n" +
                ".side {\n" +
                "  position: absolute;\n" +
                "  width: 100%%;\n" +
                "  height: 100%%;\n" +
                " \n" +
                "}\n" +
                "\n" +
                "\n" +
                "/* Back styling */\n" +
                ".back {\n" +
                "  background: #ffffff;\n" +
                "  padding: 30px;\n" +
                " \n" +
                "}\n" +
                ".name {\n" +
                "  color: #006978;\n" +
                "  margin-bottom: 0;\n" +
                "}\n" +
                ".line{\n" +
                "  border:1px solid #006978;\n" +
                "  width:100%%;\n" +
                "}\n" +
                ".tagline{\n" +
                "  color:#0097a7;\n" +
                "}\n" +
                "p {\n" +
                "  margin: 0.8em 0;\n" +
                "}\n" +
                ".info {\n" +
                "  position: absolute;\n" +
                "  bottom: 30px;\n" +
                "  left: 30px;\n" +
                "  color: #3b3b3b;\n" +
                "}\n" +
                ".property {\n" +
                "  color: #006978;\n" +
                "  font-weight:bold;\n" +
                "}\n" +
                "\n" +
                "img.barcodeimage {\n" +
                "    width: 125px;\n" +
                "    height: auto;\n" +
                "}\n" +
                "\n" +
                ".barcoderight {\n" +
                "    position: absolute;\n" +
                "    bottom: 16px;\n" +
                "    right: 30px;\n" +
                "    color: #3b3b3b;\n" +
                "}\n" +
                "\n" +
                ".middle {\n" +
                "    width: 40%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "\n" +
                ".cardback {\n" +
                "    width: 100%%;\n" +
                "    display: flex;\n" +
                "}\n" +
                ".first {\n" +
                "    width: 30%%;\n" +
                "}\n" +
                ".last {\n" +
                "    width: 30%%;\n" +
                "}\n" +
                "h3.businessname {\n" +
                "    color: #006978;\n" +
                "    margin-bottom: 0;\n" +
                "}\n" +
                "h6.businesstagline {\n" +
                "    color: #006978;\n" +
                "    margin-bottom: 0;\n" +
                "    margin-top: 9px;\n" +
                "}\n" +
                "img.logoimage {\n" +
                "    width: 140px;\n";
        // Both heads end the open img.logoimage rule from commonHead. The front closes it
        // directly, while the back first adds a top margin. Every "%%" in these strings becomes
        // "%" after String.format, so "width: 96%%" renders as "width: 96%".
        final String frontHead = "}\n" +
                "  </style>\n";
        final String backHead = "    margin-top: 25%%};\n" +
                "  </style>\n";

        // The opening markup shared by both sides; both pages reuse the "back side" wrapper class.
        final String commonBody = "<div class=\"container\">\n" +
                "  <div class=\"card\">\n" +
                "    <div class=\"back side\">\n";

        final String commonTail = "    </div>\n" +
                "    \n" +
                "  </div>\n" +
                "</div>\n" +
                "\n" +
                "</body>\n" +
                "</html>";

        // Six %s slots in order: the name, the tagline line, the barcode image src, then email,
        // phone and website. These match the six arguments passed at the front String.format call.
        final String frontBody = "   <h3 class=\"name\">%s</h3>\n" +
                "      <hr class=\"line\">\n" +
                "      <div class=\"tagline\">%s</div>      \n" +
                "      \t\n" +
                "      \t\t\n" +
                "      \t\t<div class=\"barcoderight\">\n" +
                "      \t\t\t<img src=\"%s\" class=\"barcodeimage\">\n" +
                "      \t\t</div>\n" +
                "     \n" +
                "       \n" +
                "      <div class=\"info\">\n" +
                "        <p><span class=\"property\">Email: </span>%s</p>\n" +
                "        <p><span class=\"property\">Phone: </span>%s</p>\n" +
                "        <p><span class=\"property\">Website: </span>%s</p>\n" +
                "      </div>" ;

        // Three %s slots: the logo image src, the business name, and the tagline, which is wrapped
        // in literal parentheses.
        final String commonAlineBody = "            <div class=\"cardback\">\n" +
                        "      \t\t\t<div class=\"first\"></div>\n" +
                        "      \t\t\t<div class=\"middle\">\n" +
                        "      \t\t\t\t<div class=\"logo\">\n" +
                        "      \t\t\t<img src=\"%s\" class=\"logoimage\">\n" +
                        "      \t\t\t<h3 class=\"businessname\">%s</h3>\n" +
                        "      \t\t\t<h6 class=\"businesstagline\">(%s)</h6>\n" +
                        "      \t\t</div>\n" +
                        "\n" +
                        "      \t\t\t</div>\n" +
                        "      \t\t\t<div class=\"last\"></div>\n" +
                        "      \t\t</div>" ;

        // Both views use desktop mode, so the wide viewport lets the fixed 525px card lay out as
        // on a desktop page.
        configureWebView(frontWebView,true);
        configureWebView(backWebView,true);
        // The profile values are inserted as arguments rather than as part of the format, so a "%"
        // inside them is not treated as a format specifier. The designation field fills the
        // tagline line on the front.
        String frontHtml=String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <title></title>\n" +
                "  "+commonHead+frontHead +
                "</head>\n" +
                "<body>\n" +
                "" +commonBody + frontBody +
                "" +commonTail,
                personName, designation, "file:///" + barcodePath, email, phone, website);
        frontWebView.loadDataWithBaseURL(null,""+frontHtml,"text/html","utf-8",null);
        backStringBuilder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <title></title>\n" +
                "  "+ commonHead + backHead +
                "</head>\n" +
                "<body>\n" +
                "" +commonBody + commonAlineBody +
                "" + commonTail,
                "file:///" + logoPath, businessName, businessTagline));
        // The back page carries the logo, business name and business tagline, and fills its three
        // slots in the same way as the front.
        backWebView.loadDataWithBaseURL(null,backStringBuilder.toString(),"text/html","utf-8",null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
