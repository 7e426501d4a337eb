/*
 * Stores business card profiles in one SQLite table, with one text column per card field plus an
 * integer id, and finds rows by their profile name. A caller adds a full profile with
 * insertProfile, then changes single fields with the update methods, each of which matches on
 * profile_name. Profiles are read back either as a whole row in a cursor or as the list of all
 * names. Nothing in the schema makes profile_name unique, so every row sharing a name is touched
 * by an update and returned by getProfile.
 */
package pk.valbenix.businesscardmaker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ProfileDatabase extends SQLiteOpenHelper{

    public ProfileDatabase(Context context)
    {
        // Version 1; raising it runs onUpgrade, which drops the table and every saved profile with
        // it.
        super(context, "BusinessCard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is declared integer primary key, so SQLite assigns it when an insert leaves it out,
        // as insertProfile does; every other column is free text and may be NULL.
        db.execSQL("create table profiles" + "(id integer primary key, profile_name text,name text,designation text,businessname text,businesstagline text,businessdesc text,phone text,address text,email text,whatsapp text,facebook text,skype text, website text,youtube text, logo text, barcode text, profilepic text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Old rows are discarded rather than migrated, then the table is rebuilt with the current
        // layout.
        db.execSQL("DROP TABLE IF EXISTS profiles");
        onCreate(db);
    }

    /**
     * Each argument goes into the column of the same name; a null argument is stored as NULL.
     */
    public boolean insertProfile(String profile_name, String name, String designation, String businessname,
                                 String businesstagline, String businessdesc, String phone, String address,
                                 String email, String whatsapp, String facebook, String skype, String website,
                                 String youtube, String logo, String barcode, String profilepic)
    {
        // getWritableDatabase opens or creates the database on first use, which runs onCreate when
        // the table does not exist yet.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("name", name);
        contentValues.put("designation", designation);
        contentValues.put("businessname", businessname);
        contentValues.put("businesstagline", businesstagline);
        contentValues.put("businessdesc", businessdesc);
        contentValues.put("phone", phone);
        contentValues.put("address", address);
        contentValues.put("email", email);
        contentValues.put("whatsapp", whatsapp);
        contentValues.put("facebook", facebook);
        contentValues.put("skype", skype);
        contentValues.put("website", website);
        contentValues.put("youtube", youtube);
        contentValues.put("logo", logo);
        contentValues.put("barcode", barcode);
        contentValues.put("profilepic", profilepic);
        // The row id or -1 that insert returns is not kept, so the true below does not tell
        // whether a row was added.
        db.insert("profiles", null, contentValues);
        return true;
    }

    /**
     * Sets name on every row whose profile_name equals the argument. Writing profile_name back
     * with the same value leaves the key as it was, and a name with no row changes nothing yet
     * still returns true.
     */
    public boolean updateName(String profile_name, String name)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("name", name);
        // The name is passed as a bound argument, so quotes or other SQL characters in it are
        // matched as plain text.
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    /**
     * Same pattern as updateName, for the designation column only.
     */
    public boolean updateDesignation(String profile_name, String designation)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("designation", designation);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    public boolean updateBusinessName(String profile_name, String businessname)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("businessname", businessname);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    /**
     * Same single-column update, keyed on profile_name, for the tagline.
     */
    public boolean updateTagline(String profile_name, String businesstagline)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("businesstagline", businesstagline);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    /**
     * Same single-column update for businessdesc.
     */
    public boolean updateDescription(String profile_name, String businessdesc)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("businessdesc", businessdesc);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    /**
     * Phone is stored as text, so leading zeros and symbols such as a plus sign are kept as given.
     */
    public boolean updatePhone(String profile_name, String phone)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("phone", phone);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    public boolean updateAddress(String profile_name, String address)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("address", address);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    public boolean updateEmail(String profile_name, String email)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("email", email);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    public boolean updateWhatsapp(String profile_name, String whatsapp)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("whatsapp", whatsapp);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    /**
     * Same single-column update for facebook; like the others it does not look at how many rows
     * update reports changing.
     */
    public boolean updateFacebook(String profile_name, String facebook)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("facebook", facebook);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    public boolean updateSkype(String profile_name, String skype)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("skype", skype);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    /**
     * Same single-column update for website, keyed on the profile name given.
     */
    public boolean updateWebsite(String profile_name, String website)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("website", website);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    public boolean updateYoutube(String profile_name, String youtube)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("youtube", youtube);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    /**
     * Logo, barcode and profile picture columns hold whatever string the caller stores for the
     * image, written here unchanged.
     */
    public boolean updateLogo(String profile_name, String logo)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("logo", logo);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    public boolean updateBarcode(String profile_name, String barcode)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("barcode", barcode);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    public boolean updateProfilePic(String profile_name, String profilepic)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("profile_name", profile_name);
        contentValues.put("profilepic", profilepic);
        db.update("profiles", contentValues, "profile_name = ? ", new String[] { profile_name });
        return true;
    }

    /**
     * Returns an open cursor positioned before the first row; the caller must move it and close
     * it. The distinct flag collapses only rows identical in every listed column, and since id
     * differs per row, rows that share a name still come back separately.
     */
    public Cursor getProfile(String profile_name)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.query(true, "profiles", new String[] {
                "id", "profile_name", "name" ,"designation", "businessname", "businesstagline", "businessdesc", "phone", "address", "email", "whatsapp", "facebook",
                "skype", "website", "youtube", "logo", "barcode", "profilepic"}, "profile_name=?", new String[]{profile_name}, null, null, null, null);
    }

    /**
     * Collects profile_name from every row in the order the query returns them, including any
     * repeated names.
     */
    public ArrayList<String> getProfileNames()
    {
        ArrayList<String> array_list = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from profiles", null );
        // On an empty table moveToFirst fails and the cursor is already after the last row, so the
        // loop is skipped and an empty list is returned.
        res.moveToFirst();
        while(res.isAfterLast() == false){
            // The column index is looked up by name, so a change to the column order in onCreate
            // does not shift the values read.
            array_list.add(res.getString(res.getColumnIndex("profile_name")));
            res.moveToNext();
        }
        // Closed here because only the collected strings leave the method.
        res.close();
        return array_list;
    }

}
