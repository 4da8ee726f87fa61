/*
 * Wraps one SQLite table of child records. open builds a SqliteHelper and keeps its writable
 * database; the insert, update, delete and query methods all work on that handle, and close
 * releases it through the helper. Every data method needs open to have run first, since database
 * is null before then. Rows are written with ContentValues keyed by the column constants. Reads
 * return either a Cursor the caller must close or, in getAllChildData, a filled list.
 */
package com.elrabex.myapps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DbManager {

        public static final String DATABASE_NAME = "loopwiki.com";
        public static final int DATABASE_VERSION = 1;
        public static final String TABLE_NAME = "tbl_child";
        /**
         * Key column used in the update and delete where clauses; insertData leaves it out.
         */
        public static final String COLUMN_ID = "ID";
        public static final String COLUMN_CHILD_NAME = "childName";
        public static final String COLUMN_CHILD_AGE = "childAge";
        public static final String COLUMN_CHILD_DOB = "childDob";
        public static final String COLUMN_CHILD_HEIGHT = "childHeight";
        public static final String COLUMN_CHILD_WEIGHT = "childWeight";
        public static final String COLUMN_ADRESS = "address";
        public static final String COLUMN_PARENTSNAME = "parentsName";
        public static final String COLUMN_PHONENO = "phoneNo";
        public static final String COLUMN_CITY = "city";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_COUNTRY = "country";
        private Context context;
        private SQLiteDatabase database;
        private SqliteHelper dbHelper;

        public DbManager(Context context) {
            this.context = context;
        }

        /**
         * Returns this so the call can be chained after construction. It throws SQLException when
         * the database cannot be opened.
         */
        public DbManager open() throws SQLException
        {
            dbHelper = new SqliteHelper(context);
            database = dbHelper.getWritableDatabase();
            return this;
        }

        public void close()
        {
            // Closes through the helper, which closes the database it handed out. This needs open
            // to have run, since dbHelper is set there.
            dbHelper.close();
        }

        public boolean insertData(String name,String age,String dob,String height,String weight,
                               String address,String parentsname,String phoneno,String city,String state,String country)
        {
            ContentValues contentValue = new ContentValues();
            contentValue.put(COLUMN_CHILD_NAME, name);
            contentValue.put(COLUMN_CHILD_AGE,age);
            contentValue.put(COLUMN_CHILD_DOB,dob);
            contentValue.put(COLUMN_CHILD_HEIGHT,height);
            contentValue.put(COLUMN_CHILD_WEIGHT,weight);
            contentValue.put(COLUMN_ADRESS,address);
            contentValue.put(COLUMN_PARENTSNAME,parentsname);
            contentValue.put(COLUMN_PHONENO,phoneno);
            contentValue.put(COLUMN_CITY,city);
            contentValue.put(COLUMN_STATE,state);
            contentValue.put(COLUMN_COUNTRY,country);
            // insert returns the new row id, or -1 on error, so a result of 3 gives true and -1
            // gives false.
            long result = database.insert(TABLE_NAME, null, contentValue);
            if(result == -1)
                return false;
            else
                return true;
        }

        public Cursor getAllData(){
            // Returns all columns in table order; the caller owns the cursor and must close it.
            return database.rawQuery("select * from " + TABLE_NAME, null);
        }

    /**
     * Fills only the id and name of each ChildModel, from columns 0 and 1; the other fields keep
     * ChildModel's defaults.
     */
    public List<ChildModel> getAllChildData(){
        Cursor res = database.rawQuery("select * from " + TABLE_NAME, null);
        List<ChildModel> childList = new ArrayList<ChildModel>();
        while (res.moveToNext()) {
            ChildModel child = new ChildModel();
            child.setChildId(res.getInt(0));
            child.setChildName(res.getString(1));
            childList.add(child);
        }
        res.close();

        return childList;
    }

        public boolean updateData(String id, String childName,String age,String dob,String height,String weight,
                               String address,String parentsname,String phoneno,String city,String state,String country) {
            ContentValues contentValue = new ContentValues();
            // Writes the key back unchanged alongside the other fields, so the row keeps its id.
            contentValue.put(COLUMN_ID,id);
            contentValue.put(COLUMN_CHILD_NAME,childName);
            contentValue.put(COLUMN_CHILD_AGE,age);
            contentValue.put(COLUMN_CHILD_DOB,dob);
            contentValue.put(COLUMN_CHILD_HEIGHT,height);
            contentValue.put(COLUMN_CHILD_WEIGHT,weight);
            contentValue.put(COLUMN_ADRESS,address);
            contentValue.put(COLUMN_PARENTSNAME,parentsname);
            contentValue.put(COLUMN_PHONENO,phoneno);
            contentValue.put(COLUMN_CITY,city);
            contentValue.put(COLUMN_STATE,state);
            contentValue.put(COLUMN_COUNTRY,country);
            // Binds id as a where argument instead of building it into the SQL. The row count that
            // update returns is discarded, and true is returned in every case.
            database.update(TABLE_NAME, contentValue, "ID = ?", new String[]{id});
            return true;
        }

        public Integer deleteData (String id) {
            // Returns the number of rows removed, which is 0 when no row has that id.
            return database.delete(TABLE_NAME, "ID = ?", new String[]{id});
        }
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Cursor fetchChildList() {
    String[] columns = new String[]{COLUMN_ID, COLUMN_CHILD_NAME,COLUMN_CHILD_AGE,COLUMN_CHILD_DOB,COLUMN_CHILD_HEIGHT,
    COLUMN_CHILD_WEIGHT, COLUMN_ADRESS,COLUMN_PARENTSNAME,COLUMN_PHONENO,COLUMN_CITY,COLUMN_STATE,COLUMN_COUNTRY};
              // Selects the twelve columns in the array's order, so index 0 is ID and index 11 is
              // country whatever the table's own column order is.
              Cursor cursor = database.query(TABLE_NAME, columns, null, null, null, null, null);
              // Leaves the cursor on the first row, or past the end when the table is empty.
              if (cursor != null) {
                  cursor.moveToFirst();
              }
              return cursor;
             }
    }
