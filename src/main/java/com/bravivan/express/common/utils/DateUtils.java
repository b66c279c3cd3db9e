/*
 * Converts between epoch-millisecond times and date strings with SimpleDateFormat, building a new
 * formatter on every call so no formatter instance is shared between threads. Parsing goes through
 * parseDate, which reports unparsable input as 0 instead of throwing. Formatting goes through
 * formatDate(Object, String), which takes a Date or a boxed millisecond count.
 */
package com.bravivan.express.common.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

    /**
     * Reads the string in the device's default time zone; on a ParseException the trace is printed
     * and 0 is returned.
     */
    public static long parseDate(String date, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        long time = 0;
        try {
            time = dateFormat.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String currentDate() {
        return formatDate(new Long(new java.util.Date().getTime()), "yyyy-MM-dd");
    }

    /**
     * Calendar months are 0-based, so monthOfYear 0 is January and (y, 11, 31) formats as y-12-31;
     * the time of day from getInstance is kept, but the pattern drops it.
     */
    public static String formatDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);
        java.util.Date time = cal.getTime();
        return formatDate(time, "yyyy-MM-dd");
    }

    public static String formatDate(long date) {
        return formatDate(Long.valueOf(date), "yyyy-MM-dd");
    }

    public static String formatDate(Object date, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(date);
    }

    public static String toSlashDate(String date) {
    	SimpleDateFormat formatter = new SimpleDateFormat("");
		Long time = 0L;
        try {
        	time = formatter.parse(date).getTime();
        } catch (ParseException e){
        	e.printStackTrace();
        }
		return formatDate(time, "yyyy/MM/dd");
    }

    public static int daysSince(long time) {
        long now = new Date().getTime();
        long diff = now - time;
        // There are 86,400,000 ms in a day and the division truncates toward zero, so a time 36
        // hours ago gives 1 and a future time gives 0 or a negative count.
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    public static long parseMinuteDate(String date) {
        return parseDate(date, "yyyy/MM/dd HH:mm");
    }

    public static String currentMinuteDate() {
        return formatDate(new Long(new java.util.Date().getTime()), "yyyy/MM/dd HH:mm");
    }

    public static long parseDateTime(String date) {
        return parseDate(date, "");
    }

    public static String formatDateTime(long datetime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(datetime);
    }

    public static String formatDefault(long datetime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("");
        return dateFormat.format(datetime);
    }

}
