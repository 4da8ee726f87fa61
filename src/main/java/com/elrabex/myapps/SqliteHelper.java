package com.elrabex.myapps;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the child table. ViewAll and CrudActivity read "select *" by index, so the columns keep
 * this order: 0 ID, 1 childName, 2 childAge, 3 childDob, 4 childHeight, 5 childWeight,
 * 6 parentsName, 7 address, 8 phoneNo, 9 city, 10 state, 11 country.
 */
public class SqliteHelper extends SQLiteOpenHelper {

    public SqliteHelper(Context context) {
        super(context, DbManager.DATABASE_NAME, null, DbManager.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + DbManager.TABLE_NAME + " ("
                + DbManager.COLUMN_ID + " integer primary key autoincrement, "
                + DbManager.COLUMN_CHILD_NAME + " text, "
                + DbManager.COLUMN_CHILD_AGE + " text, "
                + DbManager.COLUMN_CHILD_DOB + " text, "
                + DbManager.COLUMN_CHILD_HEIGHT + " text, "
                + DbManager.COLUMN_CHILD_WEIGHT + " text, "
                + DbManager.COLUMN_PARENTSNAME + " text, "
                + DbManager.COLUMN_ADRESS + " text, "
                + DbManager.COLUMN_PHONENO + " text, "
                + DbManager.COLUMN_CITY + " text, "
                + DbManager.COLUMN_STATE + " text, "
                + DbManager.COLUMN_COUNTRY + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so there is nothing to upgrade yet.
    }
}
