/*
 * Wraps ReadRecordDbHelper so each save replaces the stored record. saveRecord clears the table
 * before inserting, leaving one row for hasUnread and getLatestNewId to read. A null newId is
 * ignored and leaves the previous record in place.
 */
package com.peldenex.xunxin.cache;

import android.content.ContentValues;
import android.content.Context;

public class ReadRecordStore {

    private Context context = null;
    private ReadRecordDbHelper dbHelper = null;

    public ReadRecordStore(Context context) {
        this.context = context;
        dbHelper = new ReadRecordDbHelper(this.context);
    }

    public void saveRecord(String newId, int isRead) {
        if (dbHelper == null || newId == null) return;
        clearRecords();
        ContentValues values = new ContentValues();
        values.put("newId", newId);
        values.put("isRead", isRead);
        dbHelper.insertRecord(values);
    }

    public void clearRecords() {

        if (dbHelper != null) dbHelper.deleteAll();
    }


    public boolean hasUnread() {

        return dbHelper != null ? dbHelper.hasUnread() : false;
    }

    public String getLatestNewId() {

        return dbHelper != null ? dbHelper.getLatestNewId() : null;
    }
}
