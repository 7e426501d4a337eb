/*
 * Shows the chosen profile as two HTML pages, one per WebView, and saves both as pictures.
 * onCreate reads the profile row named by AddProfileActivity.selectedProfile into the string
 * fields. It then builds the front and back from one shared head and tail, adding a block only for
 * a field that is not empty. The save button checks the storage permission, then captures, crops
 * and stores each side through the helpers on BlueEdgeBusiness.
 */
package pk.valbenix.businesscardmaker.Cards;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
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

/**
 * Elegant template: a dark card with gold lettering. The front carries the person and the contact
 * rows, the back the logo, business name and tagline. Empty fields are left off the card.
 */
public class ElegantCard extends Activity {
    WebView frontSide;
    WebView backSide;
    FloatingActionButton downloadButton;
    /**
     * Filled from the profile cursor in onCreate; the page builders call isEmpty() on each, so
     * they rely on the row holding "" rather than null.
     */
    String name, designation, businessName, businessTagline, phone, address, email, website, logo;

    public boolean hasStoragePermission() {
        // Below API 23 the permission is granted at install, so only newer systems are checked at
        // run time.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Log.v("Revoked", "Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            // Returning false right after asking means the tap that caused the request saves
            // nothing; the user taps again once the permission is granted.
            return false;
        }
        Log.v("Granted", "Permission is granted");
        return true;
    }

    // Wide viewport with overview: the page is laid out at desktop width and zoomed out to fit
    public void configureWebView(WebView webView) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // File access lets the page load the logo from its file path on the device.
        webView.getSettings().setAllowFileAccess(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardone);
        downloadButton = findViewById(R.id.downloadfab);
        frontSide = findViewById(R.id.frontside);
        backSide = findViewById(R.id.backside);
        // The profile is looked up by the name the profile list stored, and only the first row of
        // the cursor is read.
        Cursor cur = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
        if (cur != null) {
            cur.moveToFirst();
            name = cur.getString(cur.getColumnIndex("name"));
            designation = cur.getString(cur.getColumnIndex("designation"));
            businessName = cur.getString(cur.getColumnIndex("businessname"));
            businessTagline = cur.getString(cur.getColumnIndex("businesstagline"));
            phone = cur.getString(cur.getColumnIndex("phone"));
            address = cur.getString(cur.getColumnIndex("address"));
            email = cur.getString(cur.getColumnIndex("email"));
            website = cur.getString(cur.getColumnIndex("website"));
            logo = cur.getString(cur.getColumnIndex("logo"));
            cur.close();
        }
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String toastText;
                // Each side is saved in its own try, so a failure on the front still lets the back
                // be tried. Either failure switches the message to the failure text, and one toast
                // reports the whole tap.
                if (hasStoragePermission()) {
                    toastText = "Your Card Has Been Saved In Gallery";
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(BlueEdgeBusiness.cropTransparentBorders(BlueEdgeBusiness.captureWebView(frontSide)), "ElegantCardFront", ElegantCard.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        toastText = "Your Card Could Not Be Saved";
                    }
                    try {
                        BlueEdgeBusiness.saveBitmapToGallery(BlueEdgeBusiness.cropTransparentBorders(BlueEdgeBusiness.captureWebView(backSide)), "ElegantCardBack", ElegantCard.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        toastText = "Your Card Could Not Be Saved";
                    }
                } else {
                    toastText = "Please Allow Storage Permission";
                }
                Toast.makeText(ElegantCard.this, toastText, Toast.LENGTH_LONG).show();
            }
        });

        configureWebView(frontSide);
        configureWebView(backSide);
        // The body is transparent and the card sits inside a 2% margin, so the captured picture
        // has a clear border that the crop step trims away.
        String head = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/assets/css/font-awesome.min.css\">\n" +
                "<style type=\"text/css\">\n" +
                "body { background: transparent; margin: 0; }\n" +
                ".card { width: 96%; height: 500px; margin: 2%; background: #1c1c1c; border: 6px double #c9a227;\n" +
                "    box-sizing: border-box; color: #c9a227; font-family: serif; text-align: center; }\n" +
                ".name { font-size: 44px; letter-spacing: 3px; margin-top: 60px; }\n" +
                ".designation { font-size: 24px; font-style: italic; color: #e8d9a8; }\n" +
                ".rule { width: 40%; margin: 24px auto; border-top: 2px solid #c9a227; }\n" +
                ".row { font-size: 24px; color: #e8d9a8; margin: 10px; }\n" +
                ".row i { color: #c9a227; margin-right: 12px; }\n" +
                "img.logo { width: 26%; margin-top: 70px; }\n" +
                ".businessname { font-size: 42px; text-transform: uppercase; letter-spacing: 4px; margin-top: 20px; }\n" +
                ".tagline { font-size: 24px; font-style: italic; color: #e8d9a8; }\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"card\">\n";
        String tail = "</div>\n" +
                "</body>\n" +
                "</html>";

        StringBuilder front = new StringBuilder(head);
        if (!name.isEmpty()) {
            // htmlEncode escapes markup characters, so typed text shows as text; for example, &
            // becomes &amp; and < becomes &lt;.
            front.append(String.format("<div class=\"name\">%s</div>\n", TextUtils.htmlEncode(name)));
        }
        if (!designation.isEmpty()) {
            front.append(String.format("<div class=\"designation\">%s</div>\n", TextUtils.htmlEncode(designation)));
        }
        // The divider is always drawn, even when name and designation are both empty.
        front.append("<div class=\"rule\"></div>\n");
        // Each row pairs a fixed icon class with a value, in the order phone, email, website,
        // address; the icon names come from this table and so are not encoded.
        String[][] rows = {{"fa-phone", phone}, {"fa-envelope", email}, {"fa-globe", website}, {"fa-map-marker", address}};
        for (String[] row : rows) {
            if (!row[1].isEmpty()) {
                front.append(String.format("<div class=\"row\"><i class=\"fa %s\"></i>%s</div>\n", row[0], TextUtils.htmlEncode(row[1])));
            }
        }
        front.append(tail);
        // The page is loaded from a string as UTF-8 HTML with no base URL; the stylesheet and the
        // logo are addressed by full file URLs.
        frontSide.loadDataWithBaseURL(null, front.toString(), "text/html", "utf-8", null);

        StringBuilder back = new StringBuilder(head);
        if (!logo.isEmpty()) {
            back.append(String.format("<img src=\"%s\" class=\"logo\">\n", "file:///" + logo));
        }
        if (!businessName.isEmpty()) {
            back.append(String.format("<div class=\"businessname\">%s</div>\n", TextUtils.htmlEncode(businessName)));
        }
        if (!businessTagline.isEmpty()) {
            back.append(String.format("<div class=\"tagline\">%s</div>\n", TextUtils.htmlEncode(businessTagline)));
        }
        back.append(tail);
        backSide.loadDataWithBaseURL(null, back.toString(), "text/html", "utf-8", null);
    }
}
