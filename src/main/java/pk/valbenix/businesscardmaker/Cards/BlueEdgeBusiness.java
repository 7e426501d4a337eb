/*
 * Renders a two-sided business card from the selected stored profile into two WebViews and saves
 * each side to the gallery as a PNG. onCreate reads the profile row into the string fields. It
 * then builds the front-side HTML from fixed markup plus an HTML-encoded fragment for each
 * non-empty field, and a simpler back side that shows only the logo. Both WebViews are first given
 * a transparent background, software rendering and a desktop user agent so their drawn output can
 * be captured. On a tap of the floating button, each side is drawn into an ARGB bitmap, trimmed to
 * its non-transparent bounds and written out through MediaStore or a file under DCIM.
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
import android.text.TextUtils;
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
 * The string fields hold the profile values read in onCreate and are used only while the card HTML
 * is assembled, so they must be filled before any markup is built.
 */
public class BlueEdgeBusiness extends Activity {
    WebView frontSide;
    WebView backSide;
    FloatingActionButton downloadButton;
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
    String profilePic;
    /**
     * Decides what the back key does: while this is true, back only animates the button into place
     * instead of leaving the screen.
     */
    boolean fabMoved = false;

    private void resetFabPosition() {
        fabMoved = false;
        // A translation of 0 returns the button to its laid-out position, animated rather than
        // snapped.
        downloadButton.animate().translationY(0);
    }

    /**
     * Writes the bitmap as a PNG named displayName. On API 29 and later it inserts a MediaStore
     * row under DCIM/BusinessCardMaker and writes through the returned URI, so no file path or
     * storage permission check is needed there. On older releases it creates the DCIM subfolder if
     * needed and writes displayName plus .png directly, replacing any file of that name.
     */
    public static void saveBitmapToGallery(Bitmap bitmap, String displayName, Context context) throws IOException {
        if (bitmap == null) {
            // The crop found no drawn pixel, e.g. before the page has rendered
            throw new IOException("The card has not been drawn yet");
        }
        OutputStream outputStream;
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/BusinessCardMaker");
            // The inserted row is what makes the image appear in the gallery; the stream opened
            // next fills in its content.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = resolver.openOutputStream(imageUri);
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "/BusinessCardMaker";
            File file = new File(imagesDir);
            if (!file.exists()) {
                // mkdir creates only the last folder, so this depends on the public DCIM folder
                // already existing.
                file.mkdir();
            }
            File imageFile = new File(imagesDir, displayName + ".png");
            outputStream = new FileOutputStream(imageFile);
        }
        // The finally block closes the stream even when compress fails or flush throws, so the
        // error still reaches the caller after the stream is released.
        try {
            // compress reports failure by returning false rather than throwing; turning that into
            // an IOException lets the caller's catch show the failure message. The quality value
            // is ignored for PNG, which is lossless.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("The card could not be written");
            }
            outputStream.flush();
        } finally {
            outputStream.close();
        }
    }

    /**
     * Draws the WebView's current content into a new bitmap of its measured size. It must run
     * after layout, because createBitmap rejects a width or height of 0. ARGB_8888 keeps an alpha
     * channel, and with the transparent background set in configureWebView, areas the page leaves
     * unpainted stay at alpha 0, which cropTransparentBorders relies on.
     */
    static Bitmap captureWebView(WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, bitmap.getHeight(), paint);
        canvas.drawColor(Color.TRANSPARENT);
        // The view paints its current rendering onto the canvas and so into the bitmap.
        webView.draw(canvas);
        return bitmap;
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels
    static Bitmap cropTransparentBorders(Bitmap bitmap) {
        // top and left start past the last index and bottom and right start at -1, so the first
        // visible pixel sets all four bounds. For example, in a 4x3 bitmap whose only visible
        // pixel is at (2,1), the bounds become left 2, right 2, top 1 and bottom 1, giving a 1x1
        // crop.
        int top = bitmap.getHeight();
        int left = bitmap.getWidth();
        int bottom = -1;
        int right = -1;
        // Every pixel is read through getPixel, so the time taken grows with width times height.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // The top byte of the packed ARGB color is alpha; any value above 0, however
                // faint, counts as card content.
                int alpha = (bitmap.getPixel(x, y) >> 24) & 0xFF;
                if (alpha > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }
        // The bounds stay crossed only when no pixel had alpha above 0, which includes a zero-size
        // bitmap. In that case null is returned, and saveBitmapToGallery turns it into an
        // IOException.
        if (right >= left && bottom >= top) {
            // Adding 1 makes the bounds inclusive: left 2 and right 5 give a width of 4.
            return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        }
        return null;
    }

    /**
     * Returns true only when writing to storage is already allowed. Otherwise it starts the system
     * request with request code 1 and returns false, so the user has to tap again after granting.
     * Below API 23 the permission is granted at install and is taken as present.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("Granted", "Permission is granted");
                return true;
            } else {
                Log.v("Revoked", "Permission is revoked");
                // The user's answer arrives later, so this tap ends with the permission message.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            Log.v("Granted", "Permission is granted");
            return true;
        }
    }

    /**
     * Prepares a WebView for capture. In desktop mode the user agent gets a Linux desktop
     * platform, and the wide viewport with overview mode lays the page out at desktop width scaled
     * to fit. Otherwise null is passed as the agent, which restores the WebView default.
     */
    public void configureWebView(WebView webView, boolean desktopMode) {
        String desktopUserAgent = webView.getSettings().getUserAgentString();

        if (desktopMode) {
            try {
                // Swap the platform part of the user agent for a desktop one
                String originalUA = webView.getSettings().getUserAgentString();
                // The +1 keeps both parentheses, so an agent such as Mozilla/5.0 (Linux; Android;
                // Phone) Foo becomes Mozilla/5.0 (X11; Linux x86_64) Foo.
                String platformPart = webView.getSettings().getUserAgentString().substring(
                        originalUA.indexOf("("), originalUA.indexOf(")") + 1);
                desktopUserAgent = webView.getSettings().getUserAgentString().replace(platformPart,
                        "(X11; Linux x86_64)"
                );
            } catch (Exception ex) {
                // If the agent has no parentheses, indexOf gives -1 and substring throws; the
                // default agent read above is then kept.
                ex.printStackTrace();
            }
        } else {
            desktopUserAgent = null;
        }
        // A transparent background keeps uncovered page areas at alpha 0 in the capture, so
        // cropping can find the card edges.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // Software rendering lets draw(Canvas) in captureWebView paint the page into an ordinary
        // bitmap.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setUserAgentString(desktopUserAgent);
        webView.getSettings().setUseWideViewPort(desktopMode);
        webView.getSettings().setLoadWithOverviewMode(desktopMode);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        // Reload applies the new settings to whatever page is showing; the card HTML itself is
        // loaded later in onCreate.
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        // While the button is moved, the first back press only restores it and the second one
        // leaves.
        if (!fabMoved) {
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
        frontSide = findViewById(R.id.frontside);
        backSide = findViewById(R.id.backside);
        // The profile is fetched through the static database and selection held by
        // AddProfileActivity, so both must be set before this screen starts. With no cursor the
        // fields stay null.
        Cursor cur = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
        if (cur != null) {
            cur.moveToFirst();
            // Each column is looked up by name, and all values are copied out before close, after
            // which the cursor can no longer be read.
            userName = cur.getString(cur.getColumnIndex("name"));
            designation = cur.getString(cur.getColumnIndex("designation"));
            businessName = cur.getString(cur.getColumnIndex("businessname"));
            businessTagline = cur.getString(cur.getColumnIndex("businesstagline"));
            businessDesc = cur.getString(cur.getColumnIndex("businessdesc"));
            phone = cur.getString(cur.getColumnIndex("phone"));
            address = cur.getString(cur.getColumnIndex("address"));
            email = cur.getString(cur.getColumnIndex("email"));
            whatsapp = cur.getString(cur.getColumnIndex("whatsapp"));
            facebook = cur.getString(cur.getColumnIndex("facebook"));
            skype = cur.getString(cur.getColumnIndex("skype"));
            website = cur.getString(cur.getColumnIndex("website"));
            youtube = cur.getString(cur.getColumnIndex("youtube"));
            logo = cur.getString(cur.getColumnIndex("logo"));
            barcode = cur.getString(cur.getColumnIndex("barcode"));
            profilePic = cur.getString(cur.getColumnIndex("profilepic"));
            cur.close();
        }
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toastText;
                // Both sides are captured and saved in turn. A failure on either side sets the
                // failure message, while the other side may still be saved.
                if (hasStoragePermission()) {
                    toastText = "Your Card Has Been Saved In Gallery";
                    // The capture uses whatever the WebView shows at the moment of the tap.
                    Bitmap b = captureWebView(frontSide);
                    b = cropTransparentBorders(b);
                    try {
                        // The display name is fixed, so on releases before API 29 each save
                        // replaces the previous file.
                        saveBitmapToGallery(b, "BlackEdgeFront", BlueEdgeBusiness.this);

                    } catch (IOException e) {
                        e.printStackTrace();
                        toastText = "Your Card Could Not Be Saved";
                    }


                    b = captureWebView(backSide);
                    b = cropTransparentBorders(b);
                    try {
                        saveBitmapToGallery(b, "BlackEdgeBack", BlueEdgeBusiness.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        toastText = "Your Card Could Not Be Saved";
                    }
                } else {
                    toastText = "Please Allow Storage Permission";
                }
                Toast t = Toast.makeText(BlueEdgeBusiness.this, toastText, Toast.LENGTH_LONG);
                t.show();


            }
        });

        // The front page is built piece by piece, with fixed markup appended between optional
        // fragments. Every user text goes through TextUtils.htmlEncode so characters such as < or
        // & show as text rather than markup.
        StringBuilder HTML = new StringBuilder();
        StringBuilder HTMLBack = new StringBuilder();
        // The settings are applied before the HTML is loaded so the page is laid out with the
        // desktop agent and viewport.
        configureWebView(frontSide, true);
        configureWebView(backSide, true);
        // Each piece passes through String.format, so every literal percent in the CSS is written
        // as %%; with no arguments, format only turns %% into %.
        HTML.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Blue Edge</title>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\">" +
                "\t<style type=\"text/css\">\n\n" +
                "\t\t.container {\n" +
                "    width: 96%%;\n" +
                "    height: 550px;\n" +
                "    margin: 2%%;\n" +
                "}\n" +
                ".upper {\n" +
                "    background: #efeeee;\n" +
                "    height: 200px;\n" +
                "}\n" +
                ".lower {\n" +
                "    background: black;\n" +
                "    height: 350px;\n" +
                "}\n\n" +
                ".lowercontent {\n" +
                "    height: 250px;\n" +
                "    top: 13%%;\n" +
                "    background-image: url(file:///android_asset/blueedge/bgcontent.png);\n" +
                "    position: relative;\n" +
                "}\n" +
                ".lowerleft {\n" +
                "    width: 50%%;\n" +
                "    float: left;\n" +
                "}\n" +
                ".lowerright {\n" +
                "    width: 50%%;\n" +
                "    float: right;\n" +
                "}\n\n" +
                ".block {\n" +
                "    width: 100%%;\n" +
                "    height: 80px;\n" +
                "    top: 81px;\n" +
                "    position: relative;\n" +
                "    display: inline-flex;\n" +
                "}\n" +
                ".blueblock {\n" +
                "    background: #03A9F4;\n" +
                "    width: 16%%;\n" +
                "    height: 80px;\n" +
                "    text-align:center;\n" +
                "}\n" +
                ".name {\n" +
                "    font-size: 36px;\n" +
                "    margin-left: 10px;\n" +
                "    color: white;\n" +
                "    font-family: sans-serif;\n" +
                "}\n" +
                ".designation {\n" +
                "    font-size: 25px;\n" +
                "    margin-left: 7px;\n" +
                "    margin-top: 5px;\n" +
                "}\n\n" +
                ".phone {\n" +
                "    width: 100%%;\n" +
                "    height: 80px;\n" +
                "    position: relative;\n" +
                "    display: inline-flex;\n" +
                "}\n" +
                ".email {\n" +
                "    width: 100%%;\n" +
                "    height: 80px;\n" +
                "    position: relative;\n" +
                "    margin-top: 4px;\n" +
                "    margin-bottom: 4px;\n" +
                "    display: inline-flex;\n" +
                "}\n" +
                ".address {\n" +
                "    width: 100%%;\n" +
                "    height: 80px;\n" +
                "    position: relative;\n" +
                "    display: inline-flex;\n" +
                "}\n\n" +
                ".phonenumber {\n" +
                "    color: white;\n" +
                "    font-size: 26px;\n" +
                "    margin-left: 10px;\n" +
                "    margin-top: 24px;\n" +
                "}\n" +
                ".emailaddress {\n" +
                "    color: white;\n" +
                "    font-size: 26px;\n" +
                "    margin-left: 10px;\n" +
                "   word-break: break-all;" +
                "    margin-top: 24px;\n" +
                "}\n" +
                ".offaddress {\n" +
                "    color: white;\n" +
                "    font-size: 23px;\n" +
                "    margin-left: 9px;\n" +
                "    margin-top: 16px;\n" +
                "    width: 68%%;\n" +
                "}\n" +
                "i.fa.fa-phone {\n" +
                "    font-size: 60px;\n" +
                "    text-align: center;\n" +
                "    top: 10px;\n" +
                "    position: relative;\n" +
                "    color: white;\n" +
                "}\n\n" +
                "i.fa.fa-envelope {\n" +
                "    font-size: 60px;\n" +
                "    text-align: center;\n" +
                "    top: 10px;\n" +
                "    position: relative;\n" +
                "     color: white;\n" +
                "}\n\n" +
                "i.fa.fa-map-marker {\n" +
                "    font-size: 60px;\n" +
                "    text-align: center;\n" +
                "    top: 10px;\n" +
                "    position: relative;\n" +
                "     color: white;\n" +
                "}\n\n" +
                "img.barcode {\n" +
                "    width: 26%%;\n" +
                "       top: 7%%;\n" +
                "    left: 6%%;" +
                "    position: relative;\n" +
                "}\n" +
                ".logo {\n" +
                "    width: 22%%;\n" +
                "    height: 60%%;\n" +
                "}\n" +
                ".logoblock {\n" +
                "    width: 100%%;\n" +
                "    height: 200px;\n" +
                "    position: relative;\n" +
                "    display: inline-flex;\n" +
                "    top: 14px;\n" +
                "}\n\n" +
                ".upperleft {\n" +
                "    width: 50%%;\n" +
                "    float: left;\n" +
                "   height: 200px;" +
                "}\n" +
                ".upperright {\n" +
                "    width: 50%%;\n" +
                "    float: right;\n" +
                "}\n" +
                ".logo img {\n" +
                "    width: 100%%;\n" +
                "}\n\n" +
                ".companyname {\n" +
                "    font-size: 36px;\n" +
                "    margin-left: 10px;\n" +
                "    color: black;\n" +
                "    font-weight: 900;\n" +
                "    font-family: sans-serif;\n" +
                "    height: 150px;\n" +
                "    position: relative;\n" +
                "    top: 23px;\n" +
                "}\n\n" +
                ".tagline {\n" +
                "    font-size: 25px;\n" +
                "    margin-left: 0px;\n" +
                "    margin-top: 5px;\n" +
                "}\n\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n\n" +
                "<div class=\"container\">\n" +
                "\t<div class=\"upper\">\n" +
                "\t\t\n" +
                "\t\t\t<div class=\"upperleft\">\n" +
                "\t\t\t\t\n"));
       if(!barcode.isEmpty()) {
           HTML.append(String.format("\t\t\t\t\t<img src=\"%s\" class=\"barcode\">\n", "file:///" + barcode));
       }
        HTML.append(String.format("" +
                "\n" +
                "\t\t\t</div>\n" +
                "\t\t\t<div class=\"upperright\">\n" +
                "\t\t\t\t\n\n" +
                "\t\t\t\t<div class=\"logoblock\">\n" +
                "\t\t\t\t\t<div class=\"logo\">\t\n"));
        if(!logo.isEmpty()) {
            HTML.append(String.format("\t\t\t\t\t\t<img src=\"%s\">\n", "file:///" + logo));
        }

		// Besides the name, this fragment closes the logo div and opens the companyname div,
		// inside which the tagline is nested.
		if(!businessName.isEmpty()) {
			HTML.append(String.format("" +
					"\t\t\t\t\t</div>\n" +
					"\t\t\t\t\t<div class=\"companyname\">%s\n", TextUtils.htmlEncode(businessName)));
		}

		if(!businessTagline.isEmpty()) {

			HTML.append(
					String.format("\t\t\t\t\t\t<div class=\"tagline\">%s</div>\n", TextUtils.htmlEncode(businessTagline)));
		}
		HTML.append(String.format("" +

				"\t\t\t\t\t</div>\n" +
				"\t\t\t\t</div>\n" +
				"\t\t\t\n\n" +
				"\t\t\t</div>\n\n\n\n" +
				"\t</div>\n" +
				"\t<div class=\"lower\">\n" +
				"\t\t\n" +
				"\t\t<div class=\"lowercontent\">\n" +
				"\t\t\t\n" +
				"\t\t\t<div class=\"lowerleft\">\n"));

	// The name row opens with the blue strip, then the name with its designation nested inside it.
	HTML.append(String.format("\t\t\t\t<div class=\"block\"><div class=\"blueblock\"></div>"));
if(!userName.isEmpty()) {

	HTML.append(String.format("<div class=\"name\">%s", TextUtils.htmlEncode(userName)));
	if(!designation.isEmpty()) {

		HTML.append(String.format("<div class=\"designation\">%s</div>", TextUtils.htmlEncode(designation)));
	}

HTML.append(String.format("</div>"));
}				HTML.append(String.format("</div>\n" +
				"\t\t\t</div>\n" +
				"\t\t\t<div class=\"lowerright\">\n\n" +
				"\t\t\t\t<div class=\"phone\">\n" +
				"\t\t\t\t\t<div class=\"blueblock\"><i class=\"fa fa-phone\"></i></div>\n"));
			// Each contact row keeps its icon block even when its value is empty, so the lower
			// right side always shows three rows.
			if(!phone.isEmpty()) {

				HTML.append(String.format("" +
						"\t\t\t\t\t<div class=\"phonenumber\">%s</div>\n", TextUtils.htmlEncode(phone)));
			}
				HTML.append(String.format("" +
				"\t\t\t\t</div>\n" +
				"\t\t\t\t<div class=\"email\">\n" +
				"\t\t\t\t\t<div class=\"blueblock\"><i class=\"fa fa-envelope\"></i></div>\n"));
			if(!email.isEmpty()){
				HTML.append(String.format("" +
						"\t\t\t\t\t<div class=\"emailaddress\">%s</div>\n", TextUtils.htmlEncode(email)));
			}
				HTML.append(String.format("" +
				"\t\t\t\t</div>\n" +
				"\t\t\t\t<div class=\"address\">\n" +
				"\t\t\t\t\t<div class=\"blueblock\"><i class=\"fa fa-map-marker\"></i></div>\n"));
			if(!address.isEmpty()) {

				HTML.append(String.format("<div class=\"offaddress\">%s</div>\n", TextUtils.htmlEncode(address)));
			}
			HTML.append(String.format("" +
				"\t\t\t\t</div>\n\n" +
				"\t\t\t</div>\n\n" +
				"\t\t</div>\n\n" +
				"\t</div>\n\n" +
				"</div>\n\n\n" +
				"</body>\n" +
				"</html>"));


        frontSide.loadDataWithBaseURL(null, HTML.toString(), "text/html", "utf-8", null);
        // The back side reuses the front's background image and shows only the logo, centred by
        // text-align.
        HTMLBack.append(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title></title>\n" +
                "\t<style type=\"text/css\">\n" +
                ".container {\n" +
                "    width: 96%%;\n" +
                "    height: 500px;\n" +
                "    margin: 2%%;\n" +
                "    text-align: center;\n" +
                "    background-image: url(file:///android_asset/blueedge/bgcontent.png);\n" +
                "}\n" +
                "img.logo {\n" +
                "    width: 30%%;\n" +
                "    top: 14%%;\n" +
                "    position: relative;\n" +
                "}\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "\t<div class=\"container\">\n\n"));
		if(!logo.isEmpty()) {

			HTMLBack.append(String.format("<img src=\"%s\" class=\"logo\">\n","file:///" + logo));
		}
HTMLBack.append(String.format("" +
				"</div>\n" +
				"</body>\n" +
				"</html>"));
        backSide.loadDataWithBaseURL(null, HTMLBack.toString(), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
