/*
 * Shows the selected profile as a two-sided business card and saves both sides to the gallery as
 * images. onCreate copies the profile's columns into string fields, builds one HTML page per side
 * from them, and loads each page into its own WebView after configureWebView has prepared it.
 * Pressing the download button turns each WebView into a bitmap with captureWebView, trims the
 * transparent margin with cropTransparentBorders, and hands the result to
 * BlueEdgeBusiness.saveBitmapToGallery. The profile fields are filled once and then read by the
 * HTML builders, and the two WebView fields serve as both page holders and capture sources.
 */
package pk.valbenix.businesscardmaker.Cards;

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

public class MagnaticRound extends Activity {


    /**
     * Button that starts the save of both card sides; resetFabPosition also animates it back into
     * place.
     */
    FloatingActionButton downloadButton;

    /**
     * While true, the back key slides the download button back instead of closing the activity;
     * resetFabPosition clears it.
     */
    boolean fabMoved = false;

      /**
       * Profile columns copied from the cursor in onCreate; each non-empty value is written into
       * the card HTML, and empty ones are left out of the markup.
       */
      String userName,designation,businessName,businessTagline,businessDesc,phone,address,email,whatsapp,facebook,skype,website,youtube,logo,barcode,profilePic;

    private void resetFabPosition() {
        // Clearing the flag first means the next back press leaves the activity normally.
        fabMoved = false;
        downloadButton.animate().translationY(0);

    }
    /**
     * Each WebView holds one rendered side and is also the source that captureWebView draws from.
     */
    WebView frontSide,backSide;
    /**
     * Draws the WebView's current content into a new ARGB_8888 bitmap of its measured size, so it
     * only works once the view has been laid out: createBitmap rejects a zero width or height.
     */
    private static Bitmap captureWebView(final WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap); canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), new Paint());

        // Starting from fully transparent pixels lets areas the page does not paint keep alpha 0,
        // which is what cropTransparentBorders looks for.
        canvas.drawColor(Color.TRANSPARENT);
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * Scans every pixel to find the bounding box of pixels with nonzero alpha and returns that
     * sub-bitmap; e.g. visible pixels only in columns 3..7 and rows 2..4 give a crop at (3,2) of
     * size 5x3.
     */
    Bitmap cropTransparentBorders(Bitmap bmp) {
        int minx = bmp.getWidth(), miny = bmp.getHeight(), maxx = -1, maxy = -1;
        for(int y = 0; y < bmp.getHeight(); y++) {
            for(int x = 0; x < bmp.getWidth(); x++) {
                // The alpha channel is the top byte of the ARGB int, e.g. 0x80FF0000 >> 24 & 255 =
                // 128.
                int alpha = (bmp.getPixel(x, y) >> 24) & 255;
                if(alpha > 0) {   // pixel is not 100% transparent
                    if(x < minx) minx = x;
                    if(x > maxx) maxx = x; if(y < miny) miny = y; if(y > maxy) maxy = y; } } }
        // The minimums start at the width and height and the maximums at -1, so a single visible
        // pixel makes max >= min; with none, maxx stays -1 below minx and the method returns null.
        if((maxx < minx) || (maxy < miny)) return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(bmp, minx, miny, (maxx - minx) + 1, (maxy - miny) + 1); }
    /**
     * Returns true when write access to storage is held. On API 23+ without it, this starts a
     * runtime request with request code 1 and returns false at once without waiting for the
     * answer, so the current click counts as denied and the user must press again after granting.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {


                Log.v("Revoked", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * In desktop mode this swaps the OS section of the user agent, e.g. "Mozilla/5.0 (Linux;
     * Android 10) AppleWebKit…" becomes "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit…", and turns
     * on the wide viewport and overview mode; otherwise it passes null, which restores WebView's
     * default agent.
     */
    public void configureWebView(WebView wv,boolean desktop){
        String userAgent = wv.getSettings().getUserAgentString();

        if(desktop){

            try {
                String oUA = wv.getSettings().getUserAgentString();

                // If the agent has no "(", indexOf gives -1 and substring throws; the catch below
                // then keeps the unmodified agent.
                String osSubstring = oUA.substring(oUA.indexOf("("), oUA.indexOf(")") + 1);
                String oUAStr = wv.getSettings().getUserAgentString().replace(osSubstring, "(X11; Linux x86_64)");
                userAgent = oUAStr;

            }catch(Exception e){
                e.printStackTrace();
            }

        }else{

            userAgent = null;

        }

        // A transparent background and a software layer make draw() produce real transparency
        // around the card's rounded, inset container, which cropping later trims away.
        wv.setBackgroundColor(Color.TRANSPARENT);
        wv.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        wv.getSettings().setUserAgentString(userAgent);
        wv.getSettings().setUseWideViewPort(desktop);
        wv.getSettings().setLoadWithOverviewMode(desktop);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setAllowContentAccess(true);
        wv.getSettings().setAllowFileAccess(true);
        // Reload applies the new settings; in onCreate this runs before any page is loaded.
        wv.reload();
    }

    @Override
    public void onBackPressed() {

        // A moved button is restored first, so leaving the activity takes a second back press.
        if (!fabMoved)
            super.onBackPressed();
        else
            resetFabPosition();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardone);
        downloadButton = findViewById(R.id.downloadfab);
        frontSide=findViewById(R.id.frontside);
        backSide=findViewById(R.id.backside);


        // Reads the profile chosen in AddProfileActivity through its static database; only the
        // first row is used, and the cursor is closed once every column has been copied.
        Cursor cursor = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
    if(cursor!=null) {
        cursor.moveToFirst();
        userName = cursor.getString(cursor.getColumnIndex("name"));
        designation = cursor.getString(cursor.getColumnIndex("designation"));
        businessName = cursor.getString(cursor.getColumnIndex("businessname"));
        businessTagline = cursor.getString(cursor.getColumnIndex("businesstagline"));
        businessDesc = cursor.getString(cursor.getColumnIndex("businessdesc"));
        phone = cursor.getString(cursor.getColumnIndex("phone"));
        address = cursor.getString(cursor.getColumnIndex("address"));
        email = cursor.getString(cursor.getColumnIndex("email"));
        whatsapp = cursor.getString(cursor.getColumnIndex("whatsapp"));
        facebook = cursor.getString(cursor.getColumnIndex("facebook"));
        skype = cursor.getString(cursor.getColumnIndex("skype"));
        website = cursor.getString(cursor.getColumnIndex("website"));
        youtube = cursor.getString(cursor.getColumnIndex("youtube"));
        logo = cursor.getString(cursor.getColumnIndex("logo"));
        barcode = cursor.getString(cursor.getColumnIndex("barcode"));
        profilePic = cursor.getString(cursor.getColumnIndex("profilepic"));
        cursor.close();
    }





        // The front is saved before the back, and a failed front save does not stop the back
        // attempt; either failure replaces the message, so a single toast reports the outcome of
        // both.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasStoragePermission()) {
                    String saved = "Your Card Has Been Saved In Gallery";
                    Bitmap frontside = captureWebView(frontSide);
                    Bitmap front = cropTransparentBorders(frontside);
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(front, "MagnaticRoundfront", MagnaticRound.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        saved = "Your Card Could Not Be Saved";
                    }
                    Bitmap backside = captureWebView(backSide);
                    Bitmap back = cropTransparentBorders(backside);
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(back, "MagnaticRoundBack", MagnaticRound.this);
                    } catch (IOException e) {

                        e.printStackTrace();
                        saved = "Your Card Could Not Be Saved";
                    }
                    Toast.makeText(MagnaticRound.this, saved, Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(MagnaticRound.this, "Please Allow Storage Permission", Toast.LENGTH_LONG).show();

                }

            }
        });
      // builder collects the front page and builder2 the back page.
      StringBuilder builder=new StringBuilder();
        StringBuilder builder2=new StringBuilder();
        // Both views get desktop settings before loading, so the pixel-sized layouts below render
        // in a desktop-width viewport.
        configureWebView(frontSide,true);
        configureWebView(backSide,true);

        // String.format runs here with no arguments, so every literal percent sign in the CSS is
        // doubled as %% to come out as a single %; an undoubled % would be parsed as a format
        // specifier. The front has a white rounded container split into a left column and a right
        // column.
        builder.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Magnatic Round</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\">\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\t\n" +
                ".container {\n" +
                "    width: 96%%;\n" +
                "    margin: 2%%;\n" +
                "    background: white;\n" +
                "    height: 500px;\n" +
                "    border-radius: 45px;\n" +
                "}\n" +
                ".left {\n" +
                "    width: 50%%;\n" +
                "    float: left;\n" +
                "    height: 500px;\n" +
                "}\n" +
                ".right {\n" +
                "    width: 50%%;\n" +
                "    float: right;\n" +
                "    height: 500px;margin-top: 5px;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-map-marker {\n" +
                "    font-size: 49px;\n" +
                "    background: #e82c33;\n" +
                "    color: white;\n" +
                "    padding: 21px;\n" +
                "    padding-top: 58px;\n" +
                "}\n" +
                "\n" +
                "\n" +
                "\n" +
                "i.fa.fa-envelope {\n" +
                "    font-size: 40px;\n" +
                "    background: #e82c33;\n" +
                "    color: white;\n" +
                "    padding: 15px;\n" +
                "    padding-top: 50px;\n" +
                "    padding-bottom: 25px;\n" +
                "}\n" +
                "\n" +
                "i.fa.fa-phone {\n" +
                "    font-size: 51px;\n" +
                "    background: #e82c33;\n" +
                "    color: white;\n" +
                "    padding: 15px;\n" +
                "    padding-top: 50px;\n" +
                "    padding-bottom: 20px;\n" +
                "}\n" +
                "\n" +
                ".address {\n" +
                "    display: inline-flex;\n" +
                "    width: 100%%;\n" +
                "    background: #424041;\n" +
                "    margin-bottom: 20px;\n" +
                "    box-shadow: -15px 15px 15px -7px lightgrey;\n" +
                "    border-radius: 0px 45px 0px 0px;\n" +
                "}\n" +
                "\n" +
                ".phone {\n" +
                "    display: inline-flex;\n" +
                "    width: 100%%;\n" +
                "    background: #424041;\n" +
                "    margin-bottom: 20px;\n" +
                "    box-shadow: -15px 15px 15px -7px lightgrey;\n" +
                "}\n" +
                "\n" +
                ".email {\n" +
                "    display: inline-flex;\n" +
                "    width: 100%%;\n" +
                "    background: #424041;\n" +
                "    margin-bottom: 20px;\n" +
                "    box-shadow: -15px 15px 15px -7px lightgrey;\n" +
                "    border-radius: 0px 0px 45px 0px;\n" +
                "}\n" +
                "\n" +
                "h3.addresstext {\n" +
                "    padding: 44px;\n" +
                "    width: 74%%;\n" +
                "        color: #c7c7c7;\n" +
                "    font-family: serif;\n" +
                "}\n" +
                "\n" +
                "h3.phonetext {\n" +
                "    padding: 43px;\n" +
                "    width: 74%%;\n" +
                "        color: #c7c7c7;\n" +
                "    font-family: serif;\n" +
                "}\n" +
                "h3.emailtext {\n" +
                "    padding: 43px;\n" +
                "    width: 74%%;\n" +
                "        color: #c7c7c7;\n" +
                "    font-family: serif;\n" +
                "}\n" +
                ".name {\n" +
                "    display: inline-flex;\n" +
                "}\n" +
                ".data {\n" +
                "    position: relative;\n" +
                "    top: 40%%;\n" +
                "    text-align: center;\n" +
                "}\n" +
                "\n" +
                "h1.firstname {\n" +
                "    font-family: sans-serif;\n" +
                "    margin: 0px;\n" +
                "}\n" +
                "h1.secondname {\n" +
                "    font-family: fantasy;\n" +
                "    margin: 0px 0px 0px 10px;\n" +
                "    color: #e82c33;\n" +
                "    font-weight: 500;\n" +
                "}\n" +
                ".designation {\n" +
                "    margin: 0px;\n" +
                "    font-size: 18px;\n" +
                "    font-family: sans-serif;\n" +
                "    font-weight: 700;\n" +
                "}\n" +
                "i.fa.fa-globe {\n" +
                "    margin-right: 10px;\n" +
                "}\n" +
                ".website {\n" +
                "    color: #2196F3;\n" +
                "    margin-top: 15px;\n" +
                "}\n" +
                "\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "\t<div class=\"container\">\n" +
                "\t\t\n" +
                "\t\t<div class=\"left\">\n" +
                "\n" +
                "\t\t\t<div class=\"data\">"));
        // Each field is appended only when non-empty, so missing values leave no empty element
        // behind; the values are inserted through %s exactly as stored.
        if(!userName.isEmpty()){
            builder.append(String.format("<div class=\"name\"><h1 class=\"firstname\">%s</h1></div>",userName));
        }
        if(!designation.isEmpty()){
            builder.append(String.format("<div class=\"designation\">%s</div>",designation));
        }
        if(!website.isEmpty()){
            builder.append(String.format("<div class=\"website\"><i class=\"fa fa-globe\"></i>%s</div>",website));
        }
        // Closes the data block and the left column, then opens the right column for the contact
        // rows.
        builder.append(String.format("</div>\n" +
                "\n" +
                "\t\t</div>\n" +
                "\n" +
                "\n" +
                "\t\t<div class=\"right\">"));
        // The address row rounds its top-right corner and the email row its bottom-right, so when
        // all three rows are present they read as one rounded block.
        if(!address.isEmpty()){
            builder.append(String.format("<div class=\"address\">\n" +
                    "\t\t\t\t<i class=\"fa fa-map-marker\"></i>\n" +
                    "\t\t\t\t<h3 class=\"addresstext\">%s</h3>\n" +
                    "\t\t\t</div>",address));
        }
        if(!phone.isEmpty()){
            builder.append(String.format("<div class=\"phone\">\n" +
                    "\t\t\t\t<i class=\"fa fa-phone\"></i>\n" +
                    "\t\t\t\t<h3 class=\"phonetext\">%s</h3>\n" +
                    "\t\t\t</div>",phone));
        }
        if(!email.isEmpty()){
            builder.append(String.format("<div class=\"email\">\n" +
                    "\t\t\t\t<i class=\"fa fa-envelope\"></i>\n" +
                    "\t\t\t\t<h3 class=\"emailtext\">%s</h3>\n" +
                    "\t\t\t</div>",email));
        }
        builder.append(String.format("</div>\n" +
                "\n" +
                "\n" +
                "\n" +
                "\t</div>\n" +
                "\n" +
                "</body>\n" +
                "</html>"));
frontSide.loadDataWithBaseURL(null,builder.toString(),"text/html","utf-8",null);



// The back shows a dark gradient container with centred text, and the wrapper is pushed 38% down
// to sit roughly mid-card.
builder2.append(String.format("<!DOCTYPE html>\n" +
        "<html>\n" +
        "<head>\n" +
        "\t<title>Branded Card</title>\n" +
        "\t\n" +
        "\t<style type=\"text/css\">\n" +
        "\t\t\n" +
        "\t.container {\n" +
        "    width: 96%%;\n" +
        "    height: 500px;\n" +
        "    background-image: linear-gradient(#323031, #333333, #3a3939,#3e3e3e,#424242,#4e4e4e);\n" +
        "    margin: 2%%;\n" +
        "    text-align: center;\n" +
        "    border-radius: 45px;\n" +
        "}\n" +
        ".BusinessName {\n" +
        "    font-size: 45px;\n" +
        "    font-weight: bolder;\n" +
        "    font-family: sans-serif;\n" +
        "    color: white;\n" +
        "}\n" +
        ".BusinessTagline {\n" +
        "    font-size: 20px;\n" +
        "    font-weight: 100;\n" +
        "    font-family: monospace;\n" +
        "    color: white;\n" +
        "}\n" +
        ".drop-cap:first-letter {\n" +
        "   font-size: 200%%;\n" +
        "  color: #e82c33;\n" +
        "}\n" +
        ".wrapper {\n" +
        "    position: relative;\n" +
        "    top: 38%%;\n" +
        "}\n" +
        "\t\n" +
        "\t\t\t\t\n" +
        "\n" +
        "\t</style>\n" +
        "</head>\n" +
        "<body>\n" +
        "\t<div class=\"container\">\n" +
        "\t\t\n" +
        "\t\t<div class=\"wrapper\">"));
// The drop-cap class doubles the size of the business name's first letter and colours it red.
if(!businessName.isEmpty()){
    builder2.append(String.format("<div class=\"BusinessName drop-cap\">%s</div>",businessName));
}
if(!businessTagline.isEmpty()){
    builder2.append(String.format("<div class=\"BusinessTagline\">%s</div>",businessTagline));
}
builder2.append(String.format("</div>\n" +
        "\t</div>\n" +
        "\n" +
        "</body>\n" +
        "</html>"));

// Loads the back page; both pages must finish rendering before a button press can capture what
// they show.
backSide.loadDataWithBaseURL(null,builder2.toString(),"text/html","utf-8",null);


    }

    /**
     * Only passes the call on to Activity; the WebViews are not torn down here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
