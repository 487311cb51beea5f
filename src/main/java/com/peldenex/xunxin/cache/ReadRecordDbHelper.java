/*
 * Keeps a small SQLite table of newId strings, each with an isRead flag, in its own database file.
 * Every method opens the writable database into a local variable, scans or changes the table, and
 * closes it before returning. The read methods walk the whole table in query order and keep the
 * last row's value. They therefore give a single clear answer when the table holds one row, which
 * ReadRecordStore arranges by clearing before each insert.
 */
package com.peldenex.xunxin.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ReadRecordDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "coll.db";
    private static final String TABLE_NAME = "CollTbl";
    /**
     * Cursor indexes follow this order: 0 _id, 1 newId, 2 isRead.
     */
    private static final String CREATE_TABLE_SQL = " create table  " + TABLE_NAME + "(_id integer primary key autoincrement,newId text,isRead integer) ";
    private SQLiteDatabase database;
    private final String idColumn;

    public ReadRecordDbHelper(Context context) {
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
     * Insert failures go unreported because the row id from insert is dropped.
     */
    public void insertRecord(ContentValues values) {

        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        if (db != null) {
            db.close();
        }
    }

    /**
     * Walks to the last row the query returns and gives its newId; null when the table is empty.
     */
    public String getLatestNewId() {

        String res = null;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null,
                null, null, null);

        if (cursor.moveToFirst()) {
            boolean next = true;
            while (next) {
                res = cursor.getString(1);
                next = cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }

        return res;
    }

    public boolean hasUnread() {

        // -1 stands for an empty table, which the check below turns into false.
        int res = -1;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null,
                null, null, null);

        if (cursor.moveToFirst()) {

            boolean next = true;
            while (next) {
                // Overwritten on every row, so only the last row's isRead decides the result; rows
                // holding 1 then 0 give false.
                res = cursor.getInt(2);
                next = cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }

        // Zero, a negative value or the empty-table -1 all give false; only a positive value gives
        // true.
        if(res<=0)return false;


        boolean isRead=res>0;
        return isRead;
    }

    public boolean containsNewId(String newId) {

        boolean res = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null,
                null, null, null);

        if (cursor.moveToFirst()) {
            boolean next = true;
            while (next) {
                String dbNewId = cursor.getString(1);
                // A null on either side never matches; the scan stops at the first equal row.
                if (dbNewId != null && newId != null && newId.equals(dbNewId)) {
                    res = true;
                    break;
                }
                next = cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }

        return res;
    }

    public boolean deleteAll() {

        boolean res = false;

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null,
                null, null, null);

        if (cursor.moveToFirst()) {
            boolean next = true;
            while (next) {
                int id = cursor.getInt(0);
                // Each row is removed by its _id; the result is true only if the last delete
                // removed a row, and false on an empty table.
                res = db.delete(TABLE_NAME, "_id=" + id, null) > 0;
                next = cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }

        return res;
    }

    public boolean deleteByNewId(String newId) {

        boolean res = false;

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, null, null,
                null, null, null);

        if (cursor.moveToFirst()) {
            boolean next = true;
            while (next) {
                String dbNewId = cursor.getString(1);
                int id = cursor.getInt(0);
                // Only the first row whose newId matches is deleted; later rows with the same
                // newId stay.
                if (newId != null && dbNewId != null && dbNewId.equals(newId)) {
                    res = db.delete(TABLE_NAME, "_id=" + id, null) > 0;
                    break;
                }
                next = cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }

        return res;
    }
}
