/*
 * Shows one profile as a two-sided business card and saves both sides as images. onCreate reads
 * the selected profile's fields from a database cursor into string fields, fills two HTML
 * templates with them through String.format, and loads each result into its own WebView after
 * configureWebView has set it up. The download button captures each WebView into a bitmap with
 * captureWebView, trims it with cropTransparentBorders and hands it to
 * BlueEdgeBusiness.saveBitmapToGallery, but only once hasStoragePermission reports the storage
 * permission as granted. The fabMoved flag is shared between resetFabPosition and onBackPressed.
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

public class ProfessionalCard extends Activity {
    /**
     * The two rendered card faces; they are also the only sources the download button captures, so
     * what gets saved is whatever these views have drawn at click time.
     */
    WebView frontSide,backSide;
    /**
     * Profile fields are filled once in onCreate from the profile cursor and stay null when no
     * cursor is returned; String.format then writes the text "null" into the card.
     */
    String userName;
    String designation;
    String businessName;
    String businessTagline;
    String businessDesc;
    String phone;
    String address;
    String email;
    String whatsapp;
    String facebook;
    String skype;
    String website;
    String youtube;
    String logo;
    String barcode;

    /**
     * Tapping this button runs the capture, crop and save sequence set up in onCreate.
     */
    FloatingActionButton downloadButton;

    /**
     * While true, the back key moves the button back into place instead of leaving the activity.
     */
    boolean fabMoved = false;

    /**
     * Clears the flag before animating, so the next back press leaves the activity even while the
     * animation is still running.
     */
    private void resetFabPosition() {
        fabMoved = false;

        // Animate the button back to its original position
        downloadButton.animate().translationY(0f);
    }

    /**
     * Draws the WebView's current content into a new ARGB_8888 bitmap of the view's measured size.
     * The view must already be laid out, because createBitmap rejects a width or height of zero.
     */
    private static Bitmap captureWebView(final WebView wv) {
        Bitmap bmp = Bitmap.createBitmap(wv.getMeasuredWidth(), wv.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bmp.setHasAlpha(true);
        Canvas cv = new Canvas(bmp);
        Paint paint = new Paint();
        cv.drawBitmap(bmp, 0, bmp.getHeight(), paint);
        cv.drawColor(Color.TRANSPARENT);
        // Renders the view onto the canvas, so areas the page leaves transparent keep alpha 0 and
        // can be trimmed by cropTransparentBorders.
        wv.draw(cv);
        return bmp;
    }
    /**
     * Returns the smallest sub-bitmap that contains every pixel with nonzero alpha. It does this
     * with a full scan through getPixel, which costs one call per pixel.
     */
    Bitmap cropTransparentBorders(Bitmap bmp) {
        int minX = bmp.getWidth();
        int minY = bmp.getHeight();
        int maxX = -1;
        int maxY = -1;
        // Grows a bounding box: min values start past the far edge and max values start at -1, so
        // the first visible pixel sets all four.
        for(int y = 0; y < bmp.getHeight(); y++)
        {
            for(int x = 0; x < bmp.getWidth(); x++)
            {
                // The top byte of the ARGB int is alpha; shifting by 24 and masking with 255
                // isolates it in the range 0 to 255.
                int alpha = (bmp.getPixel(x, y) >> 24) & 255;
                if(alpha > 0)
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
        // If no pixel was visible, maxX is still -1 and minX is still the width, so the method
        // returns null instead of a bitmap.
        if((maxX < minX) || (maxY < minY))
            return null;
        // The bounds are inclusive, hence the +1. For example, visible pixels at (1,1) and (2,1)
        // give minX=1, maxX=2 and minY=maxY=1, so the result is a 2 by 1 region starting at (1,1).
        return Bitmap.createBitmap(bmp, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }


    /**
     * Returns true only when writing to external storage is already allowed. Otherwise it starts
     * the system request with code 1 and returns false right away, because the grant arrives
     * asynchronously; the user has to tap the button again afterwards.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted","Permission is granted");
                return true;
            } else {
                Log.v("Revoked","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Granted","Permission is granted");
            return true;
        }
    }


    /**
     * Back either leaves the activity or, while fabMoved is set, only resets the button.
     */
    @Override
    public void onBackPressed() {

        if(!fabMoved)
            super.onBackPressed();
        else
            resetFabPosition();
    }

    /**
     * Sets up a WebView for a transparent card render. In desktop mode it also rewrites the user
     * agent and turns on the wide viewport and overview mode; otherwise it resets all three to
     * their defaults.
     */
    public void configureWebView(WebView mWebView, boolean mIsDesktop) {
        String userAgent = mWebView.getSettings().getUserAgentString();
        if (mIsDesktop) {
            try {
                String toReplace = mWebView.getSettings().getUserAgentString();
                // Takes the first parenthesized segment of the agent string, such as "(Linux;
                // Android 10; ...)" in "Mozilla/5.0 (Linux; Android 10; ...) AppleWebKit/...". It
                // is then swapped for "(X11; Linux x86_64)" to make the page see a desktop
                // browser.
                String mobile = mWebView.getSettings().getUserAgentString().substring(toReplace.indexOf("("), toReplace.indexOf(")") + 1);
                userAgent = mWebView.getSettings().getUserAgentString().replace(mobile, "(X11; Linux x86_64)");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Passing null to setUserAgentString makes the WebView use its default agent.
            userAgent = null;
        }
        //enable transparent background

        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Renders the view in software, so the transparent background set above is kept in what
        // draw captures.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.getSettings().setUserAgentString(userAgent);
        mWebView.getSettings().setUseWideViewPort(mIsDesktop);
        mWebView.getSettings().setLoadWithOverviewMode(mIsDesktop);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.reload();
    }

    /**
     * The WebViews are configured before any HTML is loaded into them, so the loaded pages render
     * with the desktop agent and wide viewport.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardone);

        downloadButton=findViewById(R.id.downloadfab);
        frontSide=findViewById(R.id.frontside);
        backSide=findViewById(R.id.backside);
        // The profile comes from static state on AddProfileActivity, which must have its database
        // and selected profile set before this activity starts.
        Cursor c=AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
        if(c!=null) {
            c.moveToFirst();
            userName=c.getString(c.getColumnIndex("name"));
            designation=c.getString(c.getColumnIndex("designation"));
            businessName=c.getString(c.getColumnIndex("businessname"));
            businessTagline=c.getString(c.getColumnIndex("businesstagline"));
            businessDesc=c.getString(c.getColumnIndex("businessdesc"));
            phone=c.getString(c.getColumnIndex("phone"));
            address=c.getString(c.getColumnIndex("address"));
            email=c.getString(c.getColumnIndex("email"));
            whatsapp=c.getString(c.getColumnIndex("whatsapp"));
            facebook=c.getString(c.getColumnIndex("facebook"));
            skype=c.getString(c.getColumnIndex("skype"));
            website=c.getString(c.getColumnIndex("website"));
            youtube=c.getString(c.getColumnIndex("youtube"));
            logo=c.getString(c.getColumnIndex("logo"));
            barcode=c.getString(c.getColumnIndex("barcode"));
            // The cursor is closed once all columns have been copied into fields; the templates
            // below use only the fields.
            c.close();
        }
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast text depends on the permission result, and on whether both saves
                // succeeded.
                boolean granted = hasStoragePermission();
                // The message starts as success or a permission prompt; each failed save
                // overwrites it with the failure text, and one toast is shown at the end.
                String msg = granted?"Your Card Has Been Saved In Gallery":"Please Allow Storage Permission";
                if(granted) {

                    Bitmap bit=captureWebView(frontSide);
                    // A fully transparent capture makes the crop return null, and that null is
                    // passed on to the save call.
                    Bitmap cb=cropTransparentBorders(bit);
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(cb,"ProfessionalCardFront",ProfessionalCard.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        msg = "Your Card Could Not Be Saved";
                    }
                    // The back side is still captured and saved even if saving the front side
                    // failed.
                    bit=captureWebView(backSide);
                    cb=cropTransparentBorders(bit);
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(cb,"ProfessionalCardBack",ProfessionalCard.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        msg = "Your Card Could Not Be Saved";
                    }
                }
                Toast.makeText(ProfessionalCard.this, msg, Toast.LENGTH_LONG).show();
            }
        });

        // Holds only the formatted back-side HTML before it is loaded.
        StringBuilder stringBuilder=new StringBuilder();
        configureWebView(frontSide,true);
        configureWebView(backSide,true);
      // Front-side template for String.format: every literal percent in the CSS is written as %%
      // so that only the eight %s slots take values. The slots are, in order, logo image, barcode
      // image, name, designation, phone, email, website and address.
      String fSide = "<!DOCTYPE html>\n" + "<html>\n" + "<head>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\"><style>\n" +
                "\tbody {\n" +
                "\t\t\n" +
                "\t\t\n" +
                "\t}\n" +
                "\th3 {\n" +
                "\t\tposition: relative;\n" +
                "\t\tleft: 45%%;\n" +
                "\t}\n" +
                "\ta{\n" +
                "\t\ttext-decoration: none;\n" +
                "\t}\n" +
                "\t/* THE BACK */\n" +
                "\t.back {\n" +
                "\n" +
                "\t}\n" +
                "\t.back h1, .back p, .back .font-a-icons ,body a{\n" +
                "\t\tcolor: #01579b;\n" +
                "\t\tfont-family: \"Lato\";\n" +
                "\t\tmargin-left: 15px;\n" +
                "\t\tline-height: 90%%;\n" +
                "\t}\n" +
                "\t.back h1 {\n" +
                "\t\tmargin-top: 5%%;\n" +
                "\t}\n" +
                "\t.back p {\n" +
                "\t\tfont-size: 16px;\n" +
                "\t\tpadding-bottom: 15px;\n" +
                "\t\tborder-bottom: 2px solid #01579b;\n" +
                "\t\t    margin-right: 15px;\n" +
                "\t}\n" +
                "\t.back .bold {\n" +
                "\t\tfont-weight: bold;\n" +
                "\t}\n" +
                "\t.back .font-a-icons {\n" +
                "\t\tmargin-top: 25px;\n" +
                "\t}\n" +
                "\t.back .font-a-icons .icon-group {\n" +
                "\t\tmargin-top: 8px;\n" +
                "\t}\n" +
                "\t.back .font-a-icons span, .back .font-a-icons .link, .back .font-a-icons .fa, .back .font-a-icons a {\n" +
                "\t\tcolor: #ccc;\n" +
                "\t}\n" +
                "\t.back .font-a-icons .fa {\n" +
                "\t\tfont-size: 18px;\n" +
                "\t}\n" +
                "\t.back .font-a-icons span, .back .font-a-icons a {\n" +
                "\t\tfont-size: 16px;\n" +
                "\t}\n" +
                "\t.back .font-a-icons a, .back .font-a-icons .website {\n" +
                "\t\ttext-decoration: none;\n" +
                "\t}\n" +
                "\t.back .font-a-icons a:hover, .back .font-a-icons .website:hover {\n" +
                "\t\tcolor: #3f3f3f;\n" +
                "\t}\n" +
                ".back .icon-box {\n  "+
                "  position: relative;\n  "+
                "  color: #000;\n  "+
                "  font-size: 15px;\n  "+
                "  top: 39%%;\n  "+
                "  display: block;\n  "+
                "  margin: 9px;\n"+
                "}\n"+
                "\t.back .icon-box i {\n" +
                "\t\ttext-align: center;\n" +
                "\t\twidth: 40px;\n" +
                "\t\tpadding-right: 10px;\n" +
                "\t\tfont-size: 24px;\n" +
                "\t\tcolor: #01579b;\n" +
                "\t}\n" +
                "\t/* /end */\n" +
                "\t/* THE FLIP EFFECT */\n" +
                "\t/* entire container, keeps perspective */\n" +
                "\t/* flip the pane when hovered */\n" +
                "\t.back {\n" +
                "    height: 500px;\n" +
                "    width: 98%%;\n" +
                "}\n" +
                "\t.back {\n" +
                "\t\tbackface-visibility: visible;\n" +
                "\t\tposition: absolute;\n" +
                "\t}\n"+
                "\t.back {\n" +
                "\t\tbackground-image: url(file:///android_asset/professionalcardassets/back.jpg);\n" +
                "\t\tbackground-size: cover;\n" +
                "\t\tbackface-visibility: visible;\n" +
                "\n" +
                "\t}\n" +
                "\n" +
                "\t.logo {\n" +
                "    display: inline-block;\n" +
                "    position: relative;\n" +
                "    top: 0px;\n" +
                "    left: 0px;\n" +
                "    width: 29%%;\n" +
                "    height: 101%%;\n" +
                "    background: #01579bf2;\n" +
                "}\t\n" +
                "\n" +
                "\timg.logoimg {\n" +
                "    box-shadow: 0px 1px 13px 0px #232323;\n" +
                "    border: 4px solid #fff;\n" +
                "    border-radius: 70px;\n" +
                "    width: 120px;\n" +
                "    height: 120px;\n" +
                "    margin-left: 29%%;\n" +
                "    margin-top: 16%%;\n" +
                "}\n" +
                "\n" +
                "img.barcodeimg {\n" +
                "    box-shadow: 0px 1px 13px 0px #232323;\n" +
                "    border: 4px solid #fff;\n" +
                "    width: 120px;\n" +
                "    height: 120px;\n" +
                "    margin-left: 28%%;\n" +
                "    margin-top: 51%%;\n" +
                "}\n" +
                "\n" +
                ".content {\n" +
                "    background: #ffffffed;\n" +
                "    position: absolute;\n" +
                "    top: 0px;\n" +
                "    width: 71%%;\n" +
                "    left: 279px;" +
                "    display: inline-block;\n" +
                "    height: 101%%;\n" +
                "}\n" +
                "</style>" +
                "</head>\n" +
                "<body>\n" +
                "\t<div class=\"centered\">\n" +
                "\t\t<div class=\"back\">\n" +
                "\t\t\t<div class=\"logo\">\n" +
                "\t\t\t\t<img class=\"logoimg\" width=\"65\" height=\"65\" src=\"%s\">\n"+
                "<img class=\"barcodeimg\" width=\"65\" height=\"65\" src=\"%s\">"+"\t\t\t</div>\n" +
                "\t\t\t<div class=\"content\">\n" +
                "\t\t\t\t<h1>%s</h1>\n" +
                "\t\t\t<p>%s</p>\n" +
                "\t\t\t<div class=\"font-a-icons\">\n" +
                "\t\t\t\t<div class=\"icon-group\">\n" +
                "\n" +
                "\t\t\t\t</div>\n" +
                "\t\t\t</div>   \n" +
                "\t\t\t<a class=\"icon-box\"><i class=\"fa fa-phone\"></i>%s</a>\n" +
                "\t\t\t<a class=\"icon-box\"><i class=\"fa fa-envelope\"></i>%s</a>\n" +
                "\t\t\t<a class=\"icon-box\"><i class=\"fa fa-globe\"></i>%s</a>\n" +
                "\t\t\t<a class=\"icon-box\"><i class=\"fa fa-map-marker\"></i>%s</a>\n" +
                "\n" +
                "\t\t\t</div>\n" +
                "\t\t</div>\n" +
                "\t</div>\n" +
                "</body>\n" +
                "</html>";
        String logoPath="file:///"+logo;
      String barcodePath="file:///"+barcode;
        // The order of the arguments must match the %s order in the template. A single % without
        // its pair added to the template would make format throw.
        String formatter=String.format(fSide,logoPath,barcodePath,userName,designation,phone,email,website,address);
        String data = ""+formatter;

        frontSide.loadDataWithBaseURL(null, data, "text/html", "utf-8",null);
        // Back-side template with five %s slots: business name, tagline (shown inside
        // parentheses), WhatsApp, Skype and Facebook. Percentages in the CSS are again escaped as
        // %%.
        String sSide = "<!DOCTYPE html>\n" + "<html>\n" + "<head>\n" +
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\"><style>\n" +
            ".wrapper {\n" +
            "    background: #01579bf0;\n" +
            "    height: -webkit-fill-available;\n" +
            "    width: auto;\n"+
                "\t\t}\n"+
            "h1.businessname {\n" +
            "    color: #ffffff;\n" +
            "    font-family: auto;\n" +
            "    text-align: center;\n" +
            "    padding-top: 22%%;\n" +
            "}\n" +
            "\n" +
            ".backcard {\n" +
            "    height: 500px;\n" +
            "    width: 100%%;\n" +
            "}\t\n" +
            "\t.backcard{\n"+
            "\t\tbackground-image: url(file:///android_asset/professionalcardassets/back.jpg);\n" +
            "\t\tbackground-size: cover;\n" +
            "\t\tbackface-visibility: visible;\n"+
            "\n" +
            "\t}\n"+
            "\n" +
            "\th3.tagline {\n" +
            "    text-align: center;\n" +
            "    font-family: monospace;\n" +
            "    color: #ffffff;\n" +
            "}.socialcontact {\n" +
            "    background: #ffffff;\n" +
            "    position: relative;\n" +
            "    padding: 3%%;\n" +
            "    margin: 2px;\n" +
            "    margin-top: 69px;\n" +
            "    box-shadow: 0px 1px 13px 0px #232323;\n" +
            "    display: inline-flex;\n" +
            "    width: 93.5%%;\n" +
            "    text-align: center;\n" +
            "}\n" +
            "i.fa.fa-whatsapp {\n" +
            "    margin-right: 5px;\n" +
            "}\n" +
            "i.fa.fa-skype {\n" +
            "    margin-right: 5px;\n" +
            "}\n" +
            "\n" +
            "i.fa.fa-facebook {\n" +
            "    margin-right: 5px;\n" +
            "}\n" +
            "\n" +
            "\n" +
            ".social {\n" +
            "    width: 33.33%%;\n" +
            "}" +
            "</style>\n" +
            "</head>\n" +
            "<body>\n" +
            "\t<div class=\"centered\">\n" +
            "\t\t<div class=\"backcard\">\n" +
            "\n" +
            "\t\t\t<div class=\"wrapper\">\n" +
            "\t\t\t<h1 class=\"businessname\">%s</h1>\n" +
            "\t\t\t<h3 class=\"tagline\">(%s)</h3>\n" +
            "<div class=\"socialcontact\">\n"+
            "\t\t\t\t\n"+
            "\t\t\t<div class=\"social\"><a class=\"icon-box\"><i class=\"fa fa-whatsapp\"></i>%s</a></div>\n" +
            "\t\t\t\t<div class=\"social\"><a class=\"icon-box\"><i class=\"fa fa-skype\"></i>%s</a></div>\n" +
            "\t\t\t\t\t<div class=\"social\"><a class=\"icon-box\"><i class=\"fa fa-facebook\"></i>%s</a></div>\n" +
            "\t\t\t</div>" +
            "\t\t\t</div>\n"+
            "\t\t\t\n" +
            "\t\t</div>\n" +
            "\t</div>\n" +
            "</body></html>";
        // The arguments follow the slot order of sSide; null fields appear as the text "null".
        String sformat=String.format(sSide,businessName,businessTagline,whatsapp,skype,facebook);
        stringBuilder.append(sformat);
        // Loads the back card the same way as the front, with no base URL and UTF-8 text/html.
        backSide.loadDataWithBaseURL(null,stringBuilder.toString(),"text/html","utf-8",null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
