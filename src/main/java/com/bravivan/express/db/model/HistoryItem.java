/*
 * Row model for a SQLite table of names with a use count, where id is an autoincrement key.
 * CREATE_SQL builds the table from TABLE_NAME and the public fields mirror its columns.
 */
package com.bravivan.express.db.model;

public class HistoryItem {
    public static final String TABLE_NAME = "HistoryModel";

    public static final String CREATE_SQL = "CREATE TABLE "+ HistoryItem.TABLE_NAME +
            "(" +
            "id INTEGER primary key autoincrement, " +
            "name TEXT," +
            "count INTEGER"+
            ")";

    public int id;

    public String name;

    public int count;

    public HistoryItem() {
    }
    /**
     * Starts a new entry at count 1; id stays 0 until it is set.
     */
    public HistoryItem(String num){
        this.name = num;
        count = 1;
    }

    @Override
    public String toString() {
        return "HistoryModel{" +
                "name='" + name + '\'' +
                ", count=" + count +
                '}';
    }
}
