package com.bravivan.express.data;

/**
 * Bus event: show the messages of one type. level is the type (-1 = all), text the title.
 */
public class ReportEntry {

    public int level;
    public String text;
}
