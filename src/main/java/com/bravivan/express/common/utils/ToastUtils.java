/*
 * Shows toasts through one static Toast that is created on the first call and reused afterwards,
 * so a new message replaces the text and duration of the current toast instead of queueing
 * another; the int overloads first resolve a string resource id.
 */
package com.bravivan.express.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	
	private static Toast toast;

	public static void showLong(Context context , int message) {
    		showToast(context , context.getResources().getText(message).toString() , Toast.LENGTH_LONG);
    }

	public static void showLong(Context context , String message){
    		showToast(context , message , Toast.LENGTH_LONG);
    }
    
    public static void showShort(Context context, int message) {
    		showToast(context , context.getResources().getText(message).toString() , Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, String message){
    		showToast(context , message , Toast.LENGTH_SHORT);
    }
    
    
    private static void showToast(Context context , String message, int duration) {
    		if(context == null) return;
        if (toast == null) {
        		// Built from the application context so that the cached toast does not keep an
        		// Activity alive.
        		toast = Toast.makeText(context.getApplicationContext(), message , duration);
        }else {
        		toast.setText(message);
        		toast.setDuration(duration);
        }
        toast.show();
    }
    
}
