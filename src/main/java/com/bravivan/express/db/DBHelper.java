/*
 * SQLiteOpenHelper for express.db that defines the HistoryModel table and the MsgModel_New message
 * table, which HistoryDao and MsgDao read and write.
 */
package com.bravivan.express.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "express.db";
    /**
     * Raising this makes onUpgrade run on existing databases; onCreate runs only for a new file.
     */
    public static final int DATABASE_VERSION = 2;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // HistoryDao.clearHistory recreates this table with the same statement, so both must
        // change together.
        db.execSQL("CREATE TABLE HistoryModel(id INTEGER primary key autoincrement, name TEXT,count INTEGER)");
        db.execSQL("CREATE TABLE MsgModel_New(id INTEGER,type INTEGER,courierId INTEGER, courierNo INTEGER, title TEXT, content TEXT,createDate INTEGER,imgUrl TEXT,contentUrl TEXT,isRead INTEGER)");
        Log.d("TAG", "DB...onCreate。。。。");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs for any stored version below 2 without checking oldVersion; it adds MsgModel_New
        // and leaves HistoryModel as it is.
        db.execSQL("CREATE TABLE MsgModel_New(id INTEGER,type INTEGER,courierId INTEGER, courierNo INTEGER, title TEXT, content TEXT,createDate INTEGER,imgUrl TEXT,contentUrl TEXT,isRead INTEGER)");
        Log.d("TAG", "DB...onUpgrade。。。。");
    }
}
