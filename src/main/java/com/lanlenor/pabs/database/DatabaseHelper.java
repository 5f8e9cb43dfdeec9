/*
 * Stores app data in a local SQLite database of three tables: sports, sizes and announcements.
 * SQLiteOpenHelper opens the database on the first getWritableDatabase or getReadableDatabase
 * call, then runs onCreate or onUpgrade if needed. The insert methods write one row each and
 * always return true. getAll*Data hands back an open Cursor over a whole table. Only the sports
 * table has a bulk delete; rows in the other two tables accumulate until an upgrade drops every
 * table.
 */
package com.lanlenor.pabs.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "EventWizard.db";
    public static final String TABLE_SPORTS_DATA = "Sports";
    public static final String TABLE_SPORTS_SIZE = "Sizes";
    public static final String TABLE_ANNOUNCEMENTS = "announcements";



    /**
     * Column names for the Sports table; the key column "id" has the same name as the key columns
     * of the other two tables, but each table holds its own values.
     */
    public static final String ID = "id";
    public  static final String SPORTID  = "sportid";
    public  static final String SPORTNAME  = "sportname";
    public  static final String SPORTIMAGE  = "sportimage";
    public  static final String SPORTCOLOR  = "sportcolor";

    /**
     * Sizes table columns; ID_SIZE is the same "id" string as ID, so renaming one constant does
     * not rename the other table's column.
     */
    public static final String ID_SIZE = "id";
    public  static final String SIZEID  = "sizeid";
    public  static final String SIZE  = "size";
    public  static final String DISPLAYSIZE  = "displaysize";
    public  static final String USERID  = "user_id";

    /**
     * Used only as the last column of the announcements table, although it is declared among the
     * size constants.
     */
    public  static final String DATETIME = "date_time";


    public static final String AUTOID_ANNOUNCEMENTS = "id";
    public  static final String ID_ANNOUNCEMENTS  = "announcementId";
    public  static final String EVENTID  = "eventid";
    public  static final String ANNOUNCEMENT  = "announcement";


    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices holding an older
     * database, which wipes all three tables.
     */
    private static final int DATABASE_VERSION = 2;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null,  DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each id column is INTEGER PRIMARY KEY, so SQLite fills it with the next rowid when an
        // insert leaves it out. Every other column is TEXT, and no column is UNIQUE, so inserting
        // the same sport, size or announcement twice stores two rows.
        db.execSQL("CREATE TABLE " + TABLE_SPORTS_DATA + "(" + ID + " INTEGER PRIMARY KEY, " + SPORTID + " TEXT, " + SPORTNAME + " TEXT, " + SPORTIMAGE + " TEXT, " + SPORTCOLOR + " TEXT" + ")");
        db.execSQL("CREATE TABLE " + TABLE_SPORTS_SIZE + "(" + ID_SIZE + " INTEGER PRIMARY KEY, " + SIZEID + " TEXT, " + SIZE + " TEXT, " + DISPLAYSIZE + " TEXT, " + USERID + " TEXT" + ")");
        db.execSQL("CREATE TABLE " + TABLE_ANNOUNCEMENTS + "(" + AUTOID_ANNOUNCEMENTS + " INTEGER PRIMARY KEY, " + ID_ANNOUNCEMENTS + " TEXT, " + EVENTID + " TEXT, " + ANNOUNCEMENT + " TEXT, " + DATETIME + " TEXT" + ")");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading keeps no data: all three tables are dropped and rebuilt empty by onCreate,
        // whatever the old and new versions are. IF EXISTS stops the drop from failing when a
        // table is already gone.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_SPORTS_DATA);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_SPORTS_SIZE);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_ANNOUNCEMENTS);
        onCreate(db);
    }

    /**
     * Removes every row from Sports only; Sizes and announcements are left as they are.
     */
    public void deleteSportsData() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from "+ TABLE_SPORTS_DATA);
    }

    /**
     * The arguments come in the order id, name, color, image, but the columns go image then color,
     * so callers must pass color third.
     */
    public boolean insertSportsData(String sportsid,String sportsname,String sportscolor,String sportsimage) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SPORTID, sportsid);
        contentValues.put(SPORTNAME, sportsname);
        contentValues.put(SPORTIMAGE, sportsimage);
        contentValues.put(SPORTCOLOR, sportscolor);
        // db.insert returns the new rowid, or -1 on failure, but the value is discarded, so the
        // method reports true even when no row was written.
        db.insert(TABLE_SPORTS_DATA, null, contentValues);
        return true;
    }

    public boolean insertSportsSizeData(String sizeid,String size, String displaysize, String userid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SIZEID, sizeid);
        contentValues.put(SIZE, size);
        contentValues.put(DISPLAYSIZE, displaysize);
        contentValues.put(USERID, userid);
        db.insert(TABLE_SPORTS_SIZE, null, contentValues);
        return true;
    }

    public boolean insertAnnouncementData(String announcementId,String eventId,String announcement,String dateTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ID_ANNOUNCEMENTS, announcementId);
        contentValues.put(EVENTID, eventId);
        contentValues.put(ANNOUNCEMENT, announcement);
        contentValues.put(DATETIME, dateTime);
        db.insert(TABLE_ANNOUNCEMENTS, null, contentValues);
        return true;
    }

    /**
     * Each getAll method runs SELECT * with no WHERE or ORDER BY, so row order is whatever SQLite
     * returns. The caller owns the returned Cursor and must close it.
     */
    public Cursor getAllSportsData() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM "+ TABLE_SPORTS_DATA,null);
        return res;
    }

    public Cursor getAllSizeData() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM "+ TABLE_SPORTS_SIZE,null);
        return res;
    }

    public Cursor getAllAnnouncementData() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("SELECT * FROM "+ TABLE_ANNOUNCEMENTS,null);
        return res;
    }

}
