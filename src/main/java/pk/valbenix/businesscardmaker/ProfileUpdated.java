/*
 * Edits one business card profile: the row that AddProfileActivity.selectedProfile picks out of
 * AddProfileActivity.database. onCreate first binds the views, then attaches the click handlers
 * and per-field text watchers. It then loads the row into the fields and decodes the stored logo,
 * barcode and profile picture paths into their image views. Text edits are written to the row as
 * they are typed, and the section buttons swap the button grid for one card at a time. An image
 * tap records its kind in imageType, opens a picker and passes the image through a square crop;
 * the result is saved as a PNG named after profileId and its path stored in the row, while detach
 * controls blank that path.
 */
package pk.valbenix.businesscardmaker;

import android.Manifest;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class ProfileUpdated extends AppCompatActivity
{
    /**
     * Grid of section buttons; every handler that switches panels makes either this or
     * profileLayout visible and the other invisible.
     */
    private LinearLayout buttonsLayout;
    ImageButton backButton;
    ImageView previewButton,personalInfoButton,businessInfoButton,contactInfoButton,socialProfilesButton,barcodeButton,homeButton;

    CardView personalInfoCard;
    CardView businessInfoCard;
    CardView contactInfoCard;
    CardView socialInfoCard;
    CardView barcodeInfoCard;

    EditText nameEdit;
    EditText designationEdit;
    EditText brandNameEdit;
    EditText brandTaglineEdit;
    EditText businessDescEdit;
    EditText phoneEdit;
    EditText addressEdit;

    EditText emailEdit;
    EditText whatsappEdit;
    EditText facebookEdit;
    EditText skypeEdit;
    EditText websiteEdit;
    EditText youtubeEdit;

    ImageView businessLogoView;
    ImageView logoDetach;
    ImageView barcodeView;
    ImageView barcodeDetach;
    ImageView profilePicView;
    ImageView profilePicDetach;

    /**
     * Editor panel, shown together with whichever section card is open.
     */
    private RelativeLayout profileLayout;
    /**
     * Target of the most recent saveBitmap call; callers read it only after a true return, to
     * store the path in the profile row.
     */
    File savedFile;
    // The selected profile's row id, which keeps its image files apart from other profiles'.
    String profileId;
    /**
     * Which image the next crop result belongs to: "brandlogo", "barcode", or any other value for
     * the profile picture. It is set by the image view click handlers and read in
     * onActivityResult.
     */
    String imageType;



    /**
     * Wires every click handler. The section buttons, back button and onBackPressed share one
     * panel rule. The image views share the permission-then-picker flow that ends in
     * onActivityResult, and each detach control undoes what a saved image set up.
     */
    private void setupButtons()
    {
        // Same panel reset as onBackPressed: all cards hidden, grid shown, editor panel hidden.
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                personalInfoCard.setVisibility(View.INVISIBLE);
                businessInfoCard.setVisibility(View.INVISIBLE);
                contactInfoCard.setVisibility(View.INVISIBLE);
                socialInfoCard.setVisibility(View.INVISIBLE);
                barcodeInfoCard.setVisibility(View.INVISIBLE);
                buttonsLayout.setVisibility(View.VISIBLE);
                profileLayout.setVisibility(View.INVISIBLE);
            }
        });

        // The interstitial comes from the static field on SplashScreen and is shown only when it
        // is non-null; PreviewCards is started in either case.
        previewButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InterstitialAd interstitialAd = SplashScreen.interstitialAd;
                if (interstitialAd != null)
                    interstitialAd.show(ProfileUpdated.this);
                else
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");

                Intent toPreviewCards = new Intent(ProfileUpdated.this, PreviewCards.class);
                startActivity(toPreviewCards);
            }
        });


        // Each of the five section buttons shows only its own card, hides the grid and shows the
        // editor panel; the handlers differ only in which card is made VISIBLE.
        personalInfoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                personalInfoCard.setVisibility(View.VISIBLE);
                businessInfoCard.setVisibility(View.INVISIBLE);
                contactInfoCard.setVisibility(View.INVISIBLE);
                socialInfoCard.setVisibility(View.INVISIBLE);
                barcodeInfoCard.setVisibility(View.INVISIBLE);
                buttonsLayout.setVisibility(View.INVISIBLE);
                profileLayout.setVisibility(View.VISIBLE);
            }
        });

        businessInfoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                personalInfoCard.setVisibility(View.INVISIBLE);
                businessInfoCard.setVisibility(View.VISIBLE);
                contactInfoCard.setVisibility(View.INVISIBLE);
                socialInfoCard.setVisibility(View.INVISIBLE);
                barcodeInfoCard.setVisibility(View.INVISIBLE);
                buttonsLayout.setVisibility(View.INVISIBLE);
                profileLayout.setVisibility(View.VISIBLE);
            }
        });

        contactInfoButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                personalInfoCard.setVisibility(View.INVISIBLE);
                businessInfoCard.setVisibility(View.INVISIBLE);
                contactInfoCard.setVisibility(View.VISIBLE);
                socialInfoCard.setVisibility(View.INVISIBLE);
                barcodeInfoCard.setVisibility(View.INVISIBLE);
                buttonsLayout.setVisibility(View.INVISIBLE);
                profileLayout.setVisibility(View.VISIBLE);
            }
        });

        socialProfilesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                personalInfoCard.setVisibility(View.INVISIBLE);
                businessInfoCard.setVisibility(View.INVISIBLE);
                contactInfoCard.setVisibility(View.INVISIBLE);
                socialInfoCard.setVisibility(View.VISIBLE);
                barcodeInfoCard.setVisibility(View.INVISIBLE);
                buttonsLayout.setVisibility(View.INVISIBLE);
                profileLayout.setVisibility(View.VISIBLE);
            }
        });

        barcodeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                personalInfoCard.setVisibility(View.INVISIBLE);
                businessInfoCard.setVisibility(View.INVISIBLE);
                contactInfoCard.setVisibility(View.INVISIBLE);
                socialInfoCard.setVisibility(View.INVISIBLE);
                barcodeInfoCard.setVisibility(View.VISIBLE);
                buttonsLayout.setVisibility(View.INVISIBLE);
                profileLayout.setVisibility(View.VISIBLE);
            }
        });

        // Image taps open the picker only if storage permission is already held. imageType is set
        // after the picker is launched, which still takes effect because the result arrives later
        // through onActivityResult on the main thread.
        businessLogoView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (checkStoragePermission())
                {
                    openImagePicker();
                    imageType="brandlogo";
                }
                else
                {
                    // The first check has already asked for the permission. This call asks once
                    // more and the toast prompts the user, while the picker stays closed until the
                    // image is tapped again.
                    checkStoragePermission();
                    Toast.makeText(ProfileUpdated.this,"Please Allow The Storage Premission!",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Same flow as the logo, tagging the pick as barcode so onActivityResult routes it to
        // barcodeView and barcode.png.
        barcodeView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (checkStoragePermission())
                {
                    openImagePicker();
                    imageType="barcode";
                }
                else
                {
                    checkStoragePermission();
                    Toast.makeText(ProfileUpdated.this,"Please Allow The Storage Premission!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same flow again; "profilepic" lands in the final else branch of onActivityResult.
        profilePicView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (checkStoragePermission())
                {
                    openImagePicker();
                    imageType="profilepic";
                }
                else
                {
                    checkStoragePermission();
                    Toast.makeText(ProfileUpdated.this,"Please Allow The Storage Premission!",Toast.LENGTH_SHORT).show();
                }
            }
        });

        profilePicDetach.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The view is reset to the placeholder and the stored path is cleared. The saved
                // file is left as it is.
                profilePicView.setBackgroundResource(R.drawable.your_logo_here);
                profilePicView.setImageBitmap(null);
                profilePicDetach.setVisibility(View.INVISIBLE);
                // Because file names are fixed per profile, the next pick of this kind overwrites
                // the file that was left behind.
                AddProfileActivity.database.updateProfilePic(AddProfileActivity.selectedProfile,"");
            }
        });

        // Logo counterpart of the profile picture detach: placeholder back, bitmap cleared,
        // control hidden, logo path blanked in the row.
        logoDetach.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                businessLogoView.setBackgroundResource(R.drawable.your_logo_here);
                businessLogoView.setImageBitmap(null);
                logoDetach.setVisibility(View.INVISIBLE);
                AddProfileActivity.database.updateLogo(AddProfileActivity.selectedProfile,"");
            }
        });

        // Barcode counterpart of the same reset.
        barcodeDetach.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                barcodeView.setBackgroundResource(R.drawable.your_logo_here);
                barcodeView.setImageBitmap(null);
                barcodeDetach.setVisibility(View.INVISIBLE);
                AddProfileActivity.database.updateBarcode(AddProfileActivity.selectedProfile,"");
            }
        });


        homeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // super.onBackPressed bypasses this class's override, which only swaps panels, so
                // the activity's default back handling runs; finish() then closes this screen.
                ProfileUpdated.super.onBackPressed();
                finish();
            }
        });
    }

    /**
     * Hides only the logo detach control; hideDetachButtons covers it along with the profile
     * picture control.
     */
    private void hideLogoDetach()
    {
        logoDetach.setVisibility(View.INVISIBLE);
    }

    /**
     * Called after a logo has been saved successfully.
     */
    private void showLogoDetach()
    {
        logoDetach.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the profile picture and logo detach controls together; the barcode control is handled
     * on its own.
     */
    private void hideDetachButtons()
    {
        profilePicDetach.setVisibility(View.INVISIBLE);
        logoDetach.setVisibility(View.INVISIBLE);
    }

    /**
     * Called after a profile picture is saved; it makes the logo detach control visible as well as
     * the profile picture one.
     */
    private void showDetachButtons()
    {
        profilePicDetach.setVisibility(View.VISIBLE);
        logoDetach.setVisibility(View.VISIBLE);
    }

    /**
     * Each watcher passes the field's full current text to a database update for the selected
     * profile on every change. Edits are therefore stored as they are typed, with no separate
     * save; beforeTextChanged and afterTextChanged are left empty.
     */
    private void setupTextWatchers()
    {
        nameEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // s holds the whole current text, not just the changed range, so each write
                // replaces the stored value; typing "Ann" writes "A", "An", then "Ann".
                AddProfileActivity.database.updateName(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        designationEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateDesignation(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        brandNameEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateBusinessName(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        brandTaglineEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateTagline(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // The description box writes through updateDescription; the remaining personal and
        // business fields follow the same one-field-one-method pattern.
        businessDescEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateDescription(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updatePhone(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        addressEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateAddress(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // Contact and social fields use the same per-change write, one update method per field.
        emailEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateEmail(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        whatsappEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateWhatsapp(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        facebookEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateFacebook(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        skypeEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateSkype(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        websiteEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateWebsite(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        youtubeEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AddProfileActivity.database.updateYoutube(AddProfileActivity.selectedProfile,s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * Looks up every view the handlers use, so it must run before setupButtons and
     * setupTextWatchers, which dereference these fields. All three detach controls start hidden
     * and become visible only after an image is saved in this session.
     */
    private void bindViews()
    {
        buttonsLayout= findViewById(R.id.ll_buttons);
        profileLayout= findViewById(R.id.rl_profile);

        backButton = findViewById(R.id.backbtn);
        previewButton=findViewById(R.id.preview);

        personalInfoButton=findViewById(R.id.personalinfo);
        businessInfoButton=findViewById(R.id.businessinfo);
        contactInfoButton=findViewById(R.id.contactinfo);
        socialProfilesButton=findViewById(R.id.socialprofiles);
        barcodeButton=findViewById(R.id.barcodebtn);
        homeButton=findViewById(R.id.iv_home);

        personalInfoCard=findViewById(R.id.personalinfocardview);
        businessInfoCard=findViewById(R.id.businessinfocardview);
        contactInfoCard=findViewById(R.id.contactinfocardview);
        socialInfoCard=findViewById(R.id.socialinfocardview);
        barcodeInfoCard=findViewById(R.id.barcodeinfocardview);

        nameEdit=findViewById(R.id.name);
        designationEdit=findViewById(R.id.designation);
        brandNameEdit=findViewById(R.id.brandname);
        brandTaglineEdit=findViewById(R.id.brandtagline);
        businessDescEdit=findViewById(R.id.businessdesc);
        phoneEdit=findViewById(R.id.phone);
        addressEdit=findViewById(R.id.address);

        emailEdit=findViewById(R.id.emailaddress);
        whatsappEdit=findViewById(R.id.whatsapp);
        facebookEdit=findViewById(R.id.facebook);
        skypeEdit=findViewById(R.id.skype);
        websiteEdit=findViewById(R.id.website);
        youtubeEdit=findViewById(R.id.youtube);

        businessLogoView=findViewById(R.id.businesslogo);
        logoDetach=findViewById(R.id.logodeattach);
        barcodeView=findViewById(R.id.barcode);
        barcodeDetach=findViewById(R.id.barcodedeattach);
        profilePicView=findViewById(R.id.profilepic);
        profilePicDetach=findViewById(R.id.profilepicdeattach);

        hideDetachButtons();
        hideLogoDetach();
        barcodeDetach.setVisibility(View.INVISIBLE);
    }

    /**
     * Writes the bitmap as PNG under businesscardmaker/ in external storage and records the target
     * in savedFile. Returns false when nothing was written.
     */
    private boolean saveBitmap(Bitmap BitmapImage,String bitmapName)
    {
        // The folder is created on first use; mkdirs also builds missing parent folders, and its
        // result is not checked, so a failure surfaces when the stream is opened.
        File dir = new File(Environment.getExternalStorageDirectory()+"/businesscardmaker");
        if (!dir.exists())
        {
            File saveDirectory = new File(Environment.getExternalStorageDirectory() + "/businesscardmaker/");
            saveDirectory.mkdirs();
        }

        // The file names are fixed per profile, so each pick of the same kind replaces that
        // profile's previous image.
        File file = new File(new File(Environment.getExternalStorageDirectory()+"/businesscardmaker/"), profileId+"_"+bitmapName);
        // For profileId "7" and bitmapName "logo.png" the target is businesscardmaker/7_logo.png
        // under the external storage root. savedFile is set before the write, so after a failed
        // save it names the target that was not written.
        savedFile=file;

        // An existing file at this path is removed before the new one is written; the caller
        // updates the database path only when this method returns true.
        if (file.exists())
        {
            file.delete();
        }
        try
        {
            FileOutputStream fos = new FileOutputStream(file);
            try
            {
                // PNG is lossless, so the quality argument has no effect; a false return from
                // compress is turned into an exception to share the failure path below.
                if (!BitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos))
                {
                    throw new IOException("The image could not be written");
                }
                fos.flush();
            }
            finally
            {
                // Closing in finally releases the stream whether or not compress or flush threw.
                fos.close();
            }

        }
        catch (Exception e)
        {
            // Any failure lands here and returns false, so no path is recorded. Examples are a
            // null bitmap from a failed decode or a stream that cannot be opened.
            e.printStackTrace();
            Toast.makeText(ProfileUpdated.this,"Image Not Saved",Toast.LENGTH_LONG).show();
            return false;
        }
        // Asks the media scanner to index the new file so gallery apps can list it.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        Toast.makeText(ProfileUpdated.this,"Image Saved Successfully",Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * Returns true only when the app already holds write access to external storage. On API 23 and
     * later a missing permission triggers a request and returns false at once. The user's answer
     * arrives asynchronously, not through this return value.
     */
    public boolean checkStoragePermission()
    {
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
            {
                Log.v("Granted","Permission is granted");
                return true;
            }
            else
            {
                Log.v("Revoked","Permission is revoked");
                // Request code 1 is reported to the permission callback, not onActivityResult, so
                // it does not clash with the picker's request code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else
            { //permission is automatically granted on sdk<23 upon installation
                Log.v("Granted","Permission is granted");
                return true;
            }
    }

    /**
     * Starts a system chooser for any app that can return an openable image; the chosen item
     * returns to onActivityResult with request code 1.
     */
    public void openImagePicker()
    {
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);

        galleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 1);

    }

    /**
     * Handles two results in sequence. The picker's result starts a square crop, and the crop's
     * result decodes, shows and saves the image for the kind in imageType. Both checks are
     * separate ifs, and each call acts on the one whose request code matches.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        try
        {
            if(resultCode == RESULT_OK && requestCode == 1)
            {
                // data is read only on RESULT_OK, so a cancelled pick does nothing.
                Uri imageUri = data.getData();

                // setAspectRatio(1, 1) fixes the crop box to a square; the crop screen's result
                // comes back here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(imageUri).setAspectRatio(1, 1).start(this);

            }

            if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            {
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK)
                {
                    Uri resultUri = result.getUri();
                    Bitmap bitmap = null;
                    // A null imageType throws here and is only logged by the outer catch.
                    if(imageType.equals("brandlogo"))
                    {
                        try {
                            // If decoding fails bitmap stays null; the view is then cleared and
                            // saveBitmap returns false, so the row keeps its previous path.
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),resultUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Clearing the background removes the placeholder drawable so only the
                        // cropped image is shown.
                        businessLogoView.setBackgroundResource(0);
                        businessLogoView.setImageBitmap(bitmap);
                        // The row gets the file path only after a successful save, when savedFile
                        // holds that path.
                        if (saveBitmap(bitmap,"logo.png"))
                        {
                            AddProfileActivity.database.updateLogo(AddProfileActivity.selectedProfile,savedFile.getPath());
                            showLogoDetach();
                        }
                    }

                    else if(imageType.equals("barcode"))
                    {
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),resultUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        barcodeView.setBackgroundResource(0);
                        barcodeView.setImageBitmap(bitmap);
                        // Saved as barcode.png for this profile; the barcode detach control is
                        // shown directly, since neither helper covers it.
                        if (saveBitmap(bitmap,"barcode.png"))
                        {
                            AddProfileActivity.database.updateBarcode(AddProfileActivity.selectedProfile,savedFile.getPath());
                            barcodeDetach.setVisibility(View.VISIBLE);
                        }
                    }

                    else
                        {
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),resultUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        profilePicView.setBackgroundResource(0);
                        profilePicView.setImageBitmap(bitmap);
                        // Saved as profilepic.png for this profile; showDetachButtons also reveals
                        // the logo detach control.
                        if (saveBitmap(bitmap,"profilepic.png"))
                        {
                            AddProfileActivity.database.updateProfilePic(AddProfileActivity.selectedProfile,savedFile.getPath());
                            showDetachButtons();
                        }
                    }

                }
                else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
                {
                    Exception error = result.getError();
                    Toast.makeText(ProfileUpdated.this,"Error Loading",Toast.LENGTH_SHORT).show();
                }
            }
        }

        catch (Exception e)
        {
            // Exceptions from either step are logged under the FileSelectorActivity tag and not
            // shown to the user.
            Log.e("FileSelectorActivity", "File select error", e);
        }
    }

    /**
     * super.onBackPressed is not called, so hardware back never closes the activity; homeButton
     * reaches the default behaviour by calling super directly.
     */
    @Override
    public void onBackPressed()
    {
        // Back returns to the section grid; iv_home leaves the editor.
        personalInfoCard.setVisibility(View.INVISIBLE);
        businessInfoCard.setVisibility(View.INVISIBLE);
        contactInfoCard.setVisibility(View.INVISIBLE);
        socialInfoCard.setVisibility(View.INVISIBLE);
        barcodeInfoCard.setVisibility(View.INVISIBLE);
        buttonsLayout.setVisibility(View.VISIBLE);
        profileLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_info);
        getWindow().setSoftInputMode(39);

        // Checked at launch so the request can appear before any image is tapped; the outcome here
        // is only logged.
        if (checkStoragePermission())
        {
            Log.e("Permission","Permission Granted");
        }
        else {
            Log.e("Permission", "Permission Rejected");
        }

        // Views must be bound before listeners are attached. The watchers are attached before the
        // loaded values are set below, so each setText also fires its watcher and writes the same
        // value back to the row.
        bindViews();
        setupButtons();
        setupTextWatchers();

        // A null cursor leaves the fields as the layout defines them and profileId unset.
        Cursor c=AddProfileActivity.database.getProfile(AddProfileActivity.selectedProfile);
        if(c!=null)
        {
            c.moveToFirst();

            // profileId must be read before any image is saved, since saveBitmap builds file names
            // from it.
            profileId = c.getString(c.getColumnIndex("id"));
            String sName = c.getString(c.getColumnIndex("name"));
            String sDesignation = c.getString(c.getColumnIndex("designation"));
            String sBusinessName = c.getString(c.getColumnIndex("businessname"));
            String sBusinessTagline = c.getString(c.getColumnIndex("businesstagline"));
            String sBusinessDesc = c.getString(c.getColumnIndex("businessdesc"));
            String sPhone = c.getString(c.getColumnIndex("phone"));
            String sAddress = c.getString(c.getColumnIndex("address"));

            String sEmail = c.getString(c.getColumnIndex("email"));
            String sWhatsApp = c.getString(c.getColumnIndex("whatsapp"));
            String sFacebook = c.getString(c.getColumnIndex("facebook"));
            String sSkype = c.getString(c.getColumnIndex("skype"));
            String sWebsite = c.getString(c.getColumnIndex("website"));
            String sYoutube = c.getString(c.getColumnIndex("youtube"));

            String slogo = c.getString(c.getColumnIndex("logo"));
            String sbarcode = c.getString(c.getColumnIndex("barcode"));
            String sProfilePic = c.getString(c.getColumnIndex("profilepic"));
            // All columns are copied into locals first so the cursor can be closed before the
            // views are filled.
            c.close();


            nameEdit.setText(sName);
            designationEdit.setText(sDesignation);
            brandNameEdit.setText(sBusinessName);
            brandTaglineEdit.setText(sBusinessTagline);
            businessDescEdit.setText(sBusinessDesc);
            phoneEdit.setText(sPhone);
            addressEdit.setText(sAddress);

            emailEdit.setText(sEmail);
            whatsappEdit.setText(sWhatsApp);
            facebookEdit.setText(sFacebook);
            skypeEdit.setText(sSkype);
            websiteEdit.setText(sWebsite);
            youtubeEdit.setText(sYoutube);

            // Each stored path is decoded straight from disk, and a path that names no readable
            // image decodes to null, leaving the view without a bitmap. The detach controls stay
            // hidden from bindViews even when an image loads here.
            File imgFile = new  File(slogo);
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            businessLogoView.setImageBitmap(myBitmap);

            File imgFile2 = new  File(sbarcode);
            Bitmap myBitmap2 = BitmapFactory.decodeFile(imgFile2.getAbsolutePath());
            barcodeView.setImageBitmap(myBitmap2);

            File imgFile3 = new  File(sProfilePic);
            Bitmap myBitmap3 = BitmapFactory.decodeFile(imgFile3.getAbsolutePath());
            profilePicView.setImageBitmap(myBitmap3);

        }
    }
}
