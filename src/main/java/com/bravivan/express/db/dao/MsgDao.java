/*
 * Stores and reads courier messages in the MsgModel_New table: it saves one row per MessageModel,
 * lists a courier's messages filtered by type, counts unread ones, marks one as read and deletes
 * by type. Each call opens a database from the shared DBHelper. isRead holds 0 for unread and 1
 * for read, as countUnread and markAsRead use it.
 */
package com.bravivan.express.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bravivan.express.db.DBHelper;
import com.bravivan.express.db.model.MessageModel;

import java.util.ArrayList;

public class MsgDao {
    public static final int DEFAULT_LIMIT = 10;
    public DBHelper dbHelper;

    public MsgDao(DBHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Counts the courier's rows whose isRead is 0. The arguments bind as text, and the INTEGER
     * affinity of both columns lets "0" match a stored 0. If the cursor has no row, the result is
     * 0.
     */
    public int countUnread(String courierId) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select count(*)from MsgModel_New where isRead=? and courierId = ?", new String[]{"0", courierId});
        int result = 0;
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0);
        }
        cursor.close();
        return result;
    }

    /**
     * Sets isRead to 1 on every row with this id and returns how many rows changed: 0 for an
     * unknown id, and possibly more than 1, since id is not a key in this table.
     */
    public Integer markAsRead(int id) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        String ids = "" + id;
        ContentValues cv = new ContentValues();
        cv.put("isRead", Integer.valueOf(1));
        int result = db.update("MsgModel_New", cv, "id=?", new String[]{ids});
        db.close();
        return Integer.valueOf(result);
    }

    public ArrayList<MessageModel> queryMessages(String courierId, int type) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ArrayList<MessageModel> messageModels = new ArrayList<>();
        String where;
        String[] arr;
        // Type -1 returns all of the courier's messages, 0 returns types 0, 1, 10 and 11 together,
        // and any other value matches that exact type; for example, type 3 gives "courierId = ?
        // and type = ?" with args {courierId, "3"}.
        if (type == -1) {
            where = "courierId = ?";
            arr = new String[]{courierId};
        } else if (type == 0) {
            where = "courierId = ? and type in(0,1,10,11)";
            arr = new String[]{courierId};
        } else {
            arr = new String[]{courierId, String.valueOf(type)};
            where = "courierId = ? and type = ?";
        }
        // Ordered by id, highest first. Column indexes are looked up by name, so the order of the
        // table's columns does not matter.
        Cursor cursor = db.query("MsgModel_New", null, where, arr, null, null, "id desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Log.d("TAG", "cursor.moveToNext().............");
                MessageModel item = new MessageModel();
                item.id = cursor.getInt(cursor.getColumnIndex("id"));
                item.type = cursor.getInt(cursor.getColumnIndex("type"));
                item.courierId = cursor.getInt(cursor.getColumnIndex("courierId"));
                item.courierNo = cursor.getString(cursor.getColumnIndex("courierNo"));
                item.title = cursor.getString(cursor.getColumnIndex("title"));
                item.content = cursor.getString(cursor.getColumnIndex("content"));
                item.createDate = cursor.getLong(cursor.getColumnIndex("createDate"));
                item.imgUrl = cursor.getString(cursor.getColumnIndex("imgUrl"));
                item.contentUrl = cursor.getString(cursor.getColumnIndex("contentUrl"));
                item.isRead = cursor.getInt(cursor.getColumnIndex("isRead"));
                messageModels.add(item);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return messageModels;
    }

    /**
     * A null item is ignored. Every call inserts, so saving the same id twice leaves two rows.
     */
    public void saveMessage(MessageModel item) {
        if (item != null) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("id", Integer.valueOf(item.id));
            values.put("type", Integer.valueOf(item.type));
            values.put("courierId", Integer.valueOf(item.courierId));
            values.put("courierNo", item.courierNo);
            values.put("title", item.title);
            values.put("content", item.content);
            values.put("createDate", Long.valueOf(item.createDate));
            values.put("imgUrl", item.imgUrl);
            values.put("contentUrl", item.contentUrl);
            values.put("isRead", Integer.valueOf(item.isRead));
            db.insert("MsgModel_New", null, values);
            db.close();
        }
    }

    public void deleteByType(int msgtype) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        // Removes messages of this type for every courier, not just one.
        db.delete("MsgModel_New", "type = ?", new String[]{String.valueOf(msgtype)});
        db.close();
    }
}
