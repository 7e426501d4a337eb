/*
 * Edits one saved business-card profile: loads its row into text fields and three image slots, and
 * writes every change straight back to the database. onCreate binds the views, installs the
 * listeners and text watchers, then fills the fields from AddProfileActivity.database using the
 * static AddProfileActivity.selectedProfile. Every watcher and image handler keys its update by
 * that same selectedProfile. An image goes through several steps: tapping its view checks storage
 * permission and opens a picker (request code 1), and the picked image goes to a square crop
 * screen. The crop result is saved as a PNG by saveBitmap, and its path is stored while that
 * image's detach button is shown. Five tabs switch which single info card is visible.
 */
package pk.valbenix.businesscardmaker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Depends on AddProfileActivity.database and AddProfileActivity.selectedProfile already being set
 * when this activity starts, since nearly every handler reads them directly.
 */
public class Profile extends AppCompatActivity {

    ImageButton backButton;
    ImageButton previewButton;
    ImageView personalInfoTab;
    ImageView businessInfoTab;
    ImageView contactInfoTab;
    ImageView socialProfilesTab;
    ImageView barcodeButton;

    CardView personalInfoCard;
    CardView businessInfoCard;
    CardView contactInfoCard;
    CardView socialInfoCard;
    CardView barcodeInfoCard;

    ImageView businessLogoView;
    ImageView logoDetachView;
    ImageView barcodeView;
    ImageView barcodeDetachView;
    ImageView profilePicView;
    ImageView profilePicDetachView;

    EditText nameInput;
    EditText designationInput;
    EditText brandNameInput;
    EditText brandTaglineInput;
    EditText businessDescInput;
    EditText phoneInput;
    EditText addressInput;
    EditText emailInput;
    EditText whatsappInput;
    EditText facebookInput;
    EditText skypeInput;
    EditText websiteInput;
    EditText youtubeInput;

    /**
     * Set by saveBitmap to the file it last wrote; onActivityResult reads it right after a
     * successful save to store that file's path in the database.
     */
    File imageFile;

    /** The selected profile's row id, which keeps its image files apart from other profiles'. */
    String profileId;

    /**
     * One of "brandlogo", "barcode" or "profilepic", set by the image-view click handlers and read
     * only when the crop result comes back; onActivityResult treats any value other than the first
     * two as the profile picture.
     */
    String selectedImageType;

    /**
     * Installs every click handler: back, preview, the five tabs, the three image pickers and the
     * three detach buttons. It needs bindViews to have run first, because it dereferences all of
     * those fields.
     */
    private void setupClickListeners() {

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Runs the default back handling through super and then calls finish, so the
                // activity closes even if the default handling would not.
                Profile.super.onBackPressed();
                Profile.this.finish();
            }
        });

        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The interstitial is a static owned by SplashScreen and may still be null if it
                // never loaded. Either way, the preview screen is started right after, so the ad
                // does not gate navigation.
                InterstitialAd interstitialAd = SplashScreen.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(Profile.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                Profile.this.startActivity(new Intent(Profile.this, PreviewCards.class));
            }
        });

        // Each of the five tab handlers makes its own card VISIBLE and the other four INVISIBLE,
        // so exactly one card shows after any tab tap. INVISIBLE keeps each hidden card's layout
        // space, unlike GONE.
        personalInfoTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Profile.this.personalInfoCard.setVisibility(View.VISIBLE);
                Profile.this.businessInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.contactInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.socialInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.barcodeInfoCard.setVisibility(View.INVISIBLE);
            }
        });
        businessInfoTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Profile.this.personalInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.businessInfoCard.setVisibility(View.VISIBLE);
                Profile.this.contactInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.socialInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.barcodeInfoCard.setVisibility(View.INVISIBLE);
            }
        });
        this.contactInfoTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Profile.this.personalInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.businessInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.contactInfoCard.setVisibility(View.VISIBLE);
                Profile.this.socialInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.barcodeInfoCard.setVisibility(View.INVISIBLE);
            }
        });
        this.socialProfilesTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Profile.this.personalInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.businessInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.contactInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.socialInfoCard.setVisibility(View.VISIBLE);
                Profile.this.barcodeInfoCard.setVisibility(View.INVISIBLE);
            }
        });

        this.barcodeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Profile.this.personalInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.businessInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.contactInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.socialInfoCard.setVisibility(View.INVISIBLE);
                Profile.this.barcodeInfoCard.setVisibility(View.VISIBLE);
            }
        });

        businessLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkStoragePermission itself starts a permission request when access is missing
                // and returns false at once. On that path the else branch runs it a second time
                // before the toast, and the user has to tap the view again after granting.
                if (Profile.this.checkStoragePermission()) {
                    Profile.this.openImagePicker();
                    // Setting the type after openImagePicker still works, because
                    // startActivityForResult returns immediately and the result callback runs
                    // later on the same thread.
                    selectedImageType = "brandlogo";
                } else {
                    Profile.this.checkStoragePermission();
                    Toast.makeText(Profile.this, "Please Allow The Storage Premission!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        barcodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Profile.this.checkStoragePermission()) {
                    Profile.this.openImagePicker();
                    selectedImageType = "barcode";
                } else {
                    Profile.this.checkStoragePermission();
                    Toast.makeText(Profile.this, "Please Allow The Storage Premission!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        profilePicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Profile.this.checkStoragePermission()) {
                    Profile.this.openImagePicker();
                    selectedImageType = "profilepic";
                } else {
                    Profile.this.checkStoragePermission();
                    Toast.makeText(Profile.this, "Please Allow The Storage Premission!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The detach handlers reset the view to the placeholder, hide their own button and clear
        // the stored path, so the image stays detached on the next onCreate and on the cards.
        profilePicDetachView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePicView.setBackgroundResource(R.drawable.your_logo_here);
                // Clearing the bitmap lets the placeholder background set just above show through.
                // onActivityResult removed that background with setBackgroundResource(0) when an
                // image was picked.
                profilePicView.setImageBitmap(null);
                profilePicDetachView.setVisibility(View.INVISIBLE);
                AddProfileActivity.database.updateProfilePic(AddProfileActivity.selectedProfile, "");
            }
        });

        logoDetachView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                businessLogoView.setBackgroundResource(R.drawable.your_logo_here);
                businessLogoView.setImageBitmap(null);
                logoDetachView.setVisibility(View.INVISIBLE);
                AddProfileActivity.database.updateLogo(AddProfileActivity.selectedProfile, "");
            }
        });
        barcodeDetachView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                barcodeView.setBackgroundResource(R.drawable.your_logo_here);
                barcodeView.setImageBitmap(null);
                barcodeDetachView.setVisibility(View.INVISIBLE);
                AddProfileActivity.database.updateBarcode(AddProfileActivity.selectedProfile, "");
            }
        });

    }

    /**
     * Only the logo's detach button; hideDetachButtons and showDetachButtons cover the
     * profile-picture and logo buttons together, while the barcode's button is toggled directly
     * where needed.
     */
    private void hideLogoDetach() {
        logoDetachView.setVisibility(View.INVISIBLE);
    }

    private void showLogoDetach() {
        logoDetachView.setVisibility(View.VISIBLE);
    }

    private void hideDetachButtons() {
        profilePicDetachView.setVisibility(View.INVISIBLE);
        logoDetachView.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets both the profile-picture and logo detach buttons visible; onActivityResult calls it
     * after a profile picture is saved.
     */
    private void showDetachButtons() {
        profilePicDetachView.setVisibility(View.VISIBLE);
        logoDetachView.setVisibility(View.VISIBLE);
    }

    /**
     * Each watcher writes the field's whole current text to its own database column in
     * onTextChanged, so every keystroke, paste or deletion is one update and there is no separate
     * save step. Because onCreate installs these before it calls setText on the loaded values,
     * loading also fires every watcher and writes the same values back.
     */
    private void setupTextWatchers() {
        nameInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateName(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        designationInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateDesignation(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        brandNameInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateBusinessName(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        brandTaglineInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateTagline(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        businessDescInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateDescription(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        phoneInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updatePhone(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        addressInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateAddress(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        emailInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateEmail(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        whatsappInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateWhatsapp(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        facebookInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateFacebook(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        skypeInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateSkype(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        websiteInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateWebsite(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        youtubeInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                AddProfileActivity.database.updateYoutube(AddProfileActivity.selectedProfile, s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Must run after setContentView, since findViewById looks up the inflated layout; every later
     * setup step relies on these fields being non-null.
     */
    private void bindViews() {
        backButton = findViewById(R.id.backbtn);
        previewButton = findViewById(R.id.preview);
        personalInfoTab = findViewById(R.id.personalinfo);
        businessInfoTab = findViewById(R.id.businessinfo);
        contactInfoTab = findViewById(R.id.contactinfo);
        socialProfilesTab = findViewById(R.id.socialprofiles);
        barcodeButton = findViewById(R.id.barcodebtn);

        personalInfoCard = findViewById(R.id.personalinfocardview);
        businessInfoCard = findViewById(R.id.businessinfocardview);
        contactInfoCard = findViewById(R.id.contactinfocardview);
        socialInfoCard = findViewById(R.id.socialinfocardview);
        barcodeInfoCard = findViewById(R.id.barcodeinfocardview);

        nameInput = findViewById(R.id.name);
        designationInput = findViewById(R.id.designation);
        brandNameInput = findViewById(R.id.brandname);
        brandTaglineInput = findViewById(R.id.brandtagline);
        businessDescInput = findViewById(R.id.businessdesc);
        phoneInput = findViewById(R.id.phone);
        addressInput = findViewById(R.id.address);
        emailInput = findViewById(R.id.emailaddress);
        whatsappInput = findViewById(R.id.whatsapp);
        facebookInput = findViewById(R.id.facebook);
        skypeInput = findViewById(R.id.skype);
        websiteInput = findViewById(R.id.website);
        youtubeInput = findViewById(R.id.youtube);

        businessLogoView = findViewById(R.id.businesslogo);
        logoDetachView = findViewById(R.id.logodeattach);
        barcodeView = findViewById(R.id.barcode);
        barcodeDetachView = findViewById(R.id.barcodedeattach);
        profilePicView = findViewById(R.id.profilepic);
        profilePicDetachView = findViewById(R.id.profilepicdeattach);

        // All three detach buttons start hidden. Nothing in onCreate shows them again when stored
        // images are loaded, so they appear only after an image is saved during this session.
        hideDetachButtons();
        hideLogoDetach();
        barcodeDetachView.setVisibility(View.INVISIBLE);
    }

    /**
     * Writes the bitmap as PNG under "businesscardmaker" on external storage and leaves the target
     * in imageFile for the caller. The name is fixed per profile and image type, so each save
     * replaces that profile's earlier file of that type. Returns false when nothing was written.
     */
    private boolean saveBitmap(Bitmap bitmap, String imageName) {
        // Creates the app folder on first use; the same folder path is rebuilt below to form the
        // target file.
        if (!new File(Environment.getExternalStorageDirectory() + "/businesscardmaker").exists()) {
            new File(Environment.getExternalStorageDirectory() + "/businesscardmaker/").mkdirs();
        }
        // The file name is the profile id, an underscore and the image name. For example,
        // profileId "7" with "logo.png" gives businesscardmaker/7_logo.png. If profileId was never
        // set, string concatenation makes it "null_logo.png".
        imageFile = new File(new File(Environment.getExternalStorageDirectory() + "/businesscardmaker/"), profileId + "_" + imageName);
        // Removes an existing file of the same name first, so the new PNG fully replaces the
        // earlier image of this type for this profile.
        if (imageFile.exists()) imageFile.delete();
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            try {
                // compress returns false when it cannot encode, and turning that into an
                // IOException sends it to the same failure path as a stream error. PNG is
                // lossless, so the quality argument of 100 does not change the output.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("The image could not be written");
                }
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Image Not Saved", Toast.LENGTH_LONG).show();
            return false;
        }
        // Asks the media scanner to index the new file so gallery apps can see it; the success
        // toast follows only after a completed write.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
        Toast.makeText(this, "Image Saved Successfully", Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * Below API 23 storage permission is granted at install time, so it returns true. Otherwise a
     * missing grant starts an asynchronous request and returns false at once, without waiting for
     * the user's answer. The request code 1 matches the picker's, but permission answers arrive
     * through a separate callback, not onActivityResult.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.v("Granted", "Permission is granted");
            return true;
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Log.v("Granted", "Permission is granted");
            return true;
        }
        Log.v("Revoked", "Permission is revoked");
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE and an image MIME type limits the choice to images
     * that can be opened as a stream. Request code 1 is what onActivityResult matches to start
     * cropping.
     */
    public void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
    }

    /**
     * Handles two rounds of results. The picker's result (request code 1) starts the crop screen
     * through CropImage. Only a later result with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE is read
     * as a crop result, so the picker round returns early at that check.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays null unless an image is read successfully in one of the branches below.
        Bitmap bitmap = null;
        super.onActivityResult(requestCode, resultCode, data);
        try {
            CropImageView.CropResult result;
            // Only a successful picker result starts the crop, using the picked image's Uri from
            // data. The 1:1 aspect ratio forces a square crop for every image type.
            if (resultCode == Activity.RESULT_OK && requestCode == 1) {
                CropImage.activity(data.getData()).setAspectRatio(1, 1).start(this);
            }
            if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                return;
            }
            result = CropImage.getActivityResult(data);
            // A cancelled crop falls through both conditions and changes nothing.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // A null selectedImageType throws here, and the outer catch only logs it, so the
                // cropped image is dropped.
                if (selectedImageType.equals("brandlogo")) {
                    try {
                        // If reading fails, bitmap stays null. The view is then cleared, the save
                        // inside saveBitmap fails into its own catch, and the stored path is kept.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Removes the placeholder background so only the cropped bitmap shows, even if
                    // the save below fails.
                    businessLogoView.setBackgroundResource(0);
                    businessLogoView.setImageBitmap(bitmap);
                    // The database path and the detach button change only after saveBitmap reports
                    // a written file. imageFile was set inside that call.
                    if (saveBitmap(bitmap, "logo.png")) {
                        AddProfileActivity.database.updateLogo(AddProfileActivity.selectedProfile, imageFile.getPath());
                        showLogoDetach();
                    }
                } else if (selectedImageType.equals("barcode")) {

                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    barcodeView.setBackgroundResource(0);
                    barcodeView.setImageBitmap(bitmap);
                    // Same order for the barcode: the path and the barcode detach button change
                    // only after a successful save.
                    if (saveBitmap(bitmap, "barcode.png")) {
                        AddProfileActivity.database.updateBarcode(AddProfileActivity.selectedProfile, imageFile.getPath());
                        barcodeDetachView.setVisibility(View.VISIBLE);
                    }
                } else {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    profilePicView.setBackgroundResource(0);
                    profilePicView.setImageBitmap(bitmap);
                    if (saveBitmap(bitmap, "profilepic.png")) {
                        AddProfileActivity.database.updateProfilePic(AddProfileActivity.selectedProfile, imageFile.getPath());
                        // showDetachButtons sets the logo's detach button visible too, not only
                        // the profile picture's.
                        showDetachButtons();
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
                Toast.makeText(this, "Error Loading", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("FileSelectorActivity", "File select error", e);
        }

    }

    /**
     * The order matters: the layout is inflated, then views are bound, then listeners and watchers
     * are installed, and only then is the stored profile loaded into the views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getWindow().setSoftInputMode(39);
        // Checking here can start the permission request as soon as the screen opens, before the
        // user taps any image.
        Log.e("Permission", checkStoragePermission() ? "Permission Granted" : "Permission Rejected");

        bindViews();
        setupClickListeners();
        setupTextWatchers();
        // When getProfile returns null, no field is filled and profileId stays unset, which
        // changes the file names saveBitmap builds.
        Cursor query = AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
        if (query != null) {
            query.moveToFirst();
            // profileId is read from the row's "id" column; saveBitmap uses it to build
            // per-profile image file names.
            profileId = query.getString(query.getColumnIndex("id"));
            String name = query.getString(query.getColumnIndex("name"));
            String designation = query.getString(query.getColumnIndex("designation"));
            String businessName = query.getString(query.getColumnIndex("businessname"));
            String businessTagline = query.getString(query.getColumnIndex("businesstagline"));
            String businessDescription = query.getString(query.getColumnIndex("businessdesc"));
            String phone = query.getString(query.getColumnIndex("phone"));
            String address = query.getString(query.getColumnIndex("address"));
            String email = query.getString(query.getColumnIndex("email"));
            String whatsapp = query.getString(query.getColumnIndex("whatsapp"));
            String facebook = query.getString(query.getColumnIndex("facebook"));
            String skype = query.getString(query.getColumnIndex("skype"));
            String website = query.getString(query.getColumnIndex("website"));
            String youtube = query.getString(query.getColumnIndex("youtube"));
            String logo = query.getString(query.getColumnIndex("logo"));
            String barcode = query.getString(query.getColumnIndex("barcode"));
            String profilePic = query.getString(query.getColumnIndex("profilepic"));
            // All columns are read into locals before the cursor is closed, so the view updates
            // below no longer need the cursor.
            query.close();

            // Each setText here fires the watcher installed earlier and writes the same value back
            // to its column.
            this.nameInput.setText(name);
            this.designationInput.setText(designation);
            this.brandNameInput.setText(businessName);
            this.brandTaglineInput.setText(businessTagline);
            this.businessDescInput.setText(businessDescription);
            this.phoneInput.setText(phone);
            this.addressInput.setText(address);
            this.emailInput.setText(email);
            this.whatsappInput.setText(whatsapp);
            this.facebookInput.setText(facebook);
            this.skypeInput.setText(skype);
            this.websiteInput.setText(website);
            this.youtubeInput.setText(youtube);
            // BitmapFactory.decodeFile returns null when the path cannot be decoded. The view then
            // shows no image and its placeholder background stays.
            Bitmap bmLogo = BitmapFactory.decodeFile(new File(logo).getAbsolutePath());
            this.businessLogoView.setImageBitmap(bmLogo);
            Bitmap bmBarcode = BitmapFactory.decodeFile(new File(barcode).getAbsolutePath());
            this.barcodeView.setImageBitmap(bmBarcode);
            Bitmap bmProfilePic = BitmapFactory.decodeFile(new File(profilePic).getAbsolutePath());
            this.profilePicView.setImageBitmap(bmProfilePic);
        }
    }
}
