/*
 * Keeps a count of how often each name has been recorded in HistoryModel and returns the names
 * with the highest count first. recordHistory either raises the count on an existing row or
 * inserts a new one. clearHistory empties the table by dropping and recreating it. Each method
 * opens its database through the shared DBHelper.
 */
package com.bravivan.express.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravivan.express.db.DBHelper;
import com.bravivan.express.db.model.HistoryItem;

import java.util.ArrayList;

public class HistoryDao {

    private DBHelper dbHelper;

    public HistoryDao(DBHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Returns names ordered by count, highest first; an empty table gives an empty list. The
     * cursor and the database are closed before returning.
     */
    public ArrayList<String> getHistoryNames() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("HistoryModel", null, null, null, null, null, "count DESC");
        ArrayList<String> results = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                results.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
        return results;
    }

    public void recordHistory(String name) {
        HistoryItem item;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Only the first matching row is used if several rows share the name.
        Cursor cursor = db.query("HistoryModel", null, "name =?", new String[]{name}, null, null, null);
        if (cursor == null || !cursor.moveToNext()) {
            item = null;
        } else {
            item = new HistoryItem();
            item.id = cursor.getInt(cursor.getColumnIndex("id"));
            item.name = cursor.getString(cursor.getColumnIndex("name"));
            item.count = cursor.getInt(cursor.getColumnIndex("count"));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (item != null) {
            item.count++;
        } else {
            item = new HistoryItem(name);
        }
        ContentValues values;
        // A row found above with count 1 now holds 2 and is updated by its id; a count that is not
        // above 1 takes the insert path, which stores the name and count as a new row.
        if (item.count > 1) {
            values = new ContentValues();
            values.put("count", Integer.valueOf(item.count));
            db.update("HistoryModel", values, "id =?", new String[]{String.valueOf(item.id)});
            return;
        }
        values = new ContentValues();
        values.put("count", Integer.valueOf(item.count));
        values.put("name", item.name);
        db.insert("HistoryModel", null, values);
    }

    public void clearHistory() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Dropping and recreating inside one transaction removes all rows and restarts the
            // autoincrement ids; if the CREATE fails, the transaction rolls back and the old table
            // stays.
            db.execSQL("drop table HistoryModel");
            db.execSQL("CREATE TABLE HistoryModel(id INTEGER primary key autoincrement, name TEXT,count INTEGER)");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            if (db != null) {
                db.close();
            }
        }
    }
}
