/*
 * Stores push messages in a local SQLite table and reads them back as JPushMessage objects. Each
 * public method opens the writable database and runs one insert, query, update or delete. Most of
 * them then close the handle and clear the database field, so no connection is held between those
 * calls. getAllMessages returns rows newest-first by the date text column. The row's _id, not
 * msg_id, becomes the message id that updateReadState and deleteMessage take back.
 */
package com.peldenex.xunxin.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.peldenex.xunxin.jpushd.JPushMessage;
import com.peldenex.xunxin.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class MessageDbHelper  extends SQLiteOpenHelper {

    private static final String DB_NAME = "2coll.db";
    private static final String TABLE_NAME = "CollTb2";
    /**
     * Column order fixes the cursor indexes used in getAllMessages: 0 _id, 1 msg_id, 2 title, 3
     * contents, 4 date, 5 other, 6 isRead.
     */
    private static final String CREATE_TABLE_SQL = " create table  " + TABLE_NAME + "(_id integer primary key autoincrement,msg_id integer,title text,contents text,date text,other text,isRead integer) ";
    private SQLiteDatabase database;
    private final String idColumn;

    public MessageDbHelper(Context context) {
        // Schema version 2; onCreate runs only when the database file does not exist yet.
        super(context, DB_NAME, null, 2);
        idColumn = "_id";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        database = db;
        db.execSQL(CREATE_TABLE_SQL);
        Log.v("lyr", "create SQL");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new row id, or -1 if SQLiteDatabase.insert fails; keys in values must match the
     * column names above.
     */
    public long insertMessage(ContentValues values) {

        database  = getWritableDatabase();
        long rowId = database.insert(TABLE_NAME, null, values);
        if (database  != null) {
            database .close();
            database  = null;
        }
        return rowId;
    }

    public List<JPushMessage> getAllMessages() {

        database  = getWritableDatabase();
        List<JPushMessage> result = new ArrayList<JPushMessage>();
        // Sorting on date as text is chronological only if the stored strings sort lexically, such
        // as a fixed year-first format.
        Cursor cursor = database .query(TABLE_NAME, null, null, null,
                null, null, "date desc");

        if (cursor.moveToFirst()) {
            boolean next = true;
            while (next) {
                // Index 1 (msg_id) is skipped, so each message's id is the local _id.
                int id = cursor.getInt(0);
                String title = cursor.getString(2);
                String contents = cursor.getString(3);
                String dateTimeStr = cursor.getString(4);
                String other = cursor.getString(5);
                int isRead = cursor.getInt(6);

                JPushMessage msg = new JPushMessage();
                msg.content = contents;
                msg.title = title;
                msg.date = dateTimeStr;
                msg.id = id;
                msg.other = other;
                msg.readState = isRead;
                result.add(msg);
                next = cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database  != null) {
            database .close();
            database  = null;
        }

        return result;
    }

    public boolean deleteAllMessages() {

        boolean res = false;

        database  = getWritableDatabase();
        Cursor cursor = database .query(TABLE_NAME, null, null, null,
                null, null, null);

        // Deletes one row per _id; the returned flag reflects only the last delete and stays false
        // on an empty table.
        if (cursor.moveToFirst()) {
            boolean next = true;
            while (next) {
                int id = cursor.getInt(0);
                res = database .delete(TABLE_NAME, "_id=" + id, null) > 0;
                next = cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database  != null) {
            database .close();
            database  = null;
        }

        return res;
    }

    public boolean updateReadState(int id, int isRead) {

        boolean res = true;

        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        // Any positive value is stored as 1 and zero or negative as 0, so 5 becomes 1.
        isRead = isRead > 0 ? 1 : 0;
        try {


            values.put("isRead", isRead);
            String[] whereArgs = {String.valueOf(id)};

            // rows is 0 when no row has that _id, yet the method still returns true because only
            // an exception sets false.
            int rows = database.update(TABLE_NAME, values, "_id=?", whereArgs);
            AppLog.logError("Update nofify:" + rows);

        } catch (Exception e) {
            AppLog.logError("Update error:" + e.getMessage());
            res = false;
        }

        return res;
    }

    public boolean deleteMessage(int id) {

        database = getWritableDatabase();
        // Returns true whether or not a row matched the id.
        database.delete(TABLE_NAME, "_id=?", new String[]{String.valueOf(id)});
        if (database != null) {
            database.close();
            database = null;
        }

        return true;
    }

}
