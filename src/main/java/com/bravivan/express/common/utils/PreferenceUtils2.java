/*
 * Stores and reads typed values in one SharedPreferences file whose name is a static field shared
 * by every method. putValue and getValue choose the typed SharedPreferences call from the simple
 * class name of the value or the default, so the default's type decides how a key is read. The
 * local code and its status are saved and read as strings through these two methods. clearAll,
 * removeValue, getAll and containsKey work on the same named file, and setPreferenceName moves
 * every later call to another file.
 */
package com.bravivan.express.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

/**
 *
 *  Preference工具类
 *
 */
public class PreferenceUtils2 {

    /**
     * Read again on each call, so a new name applies to every later read and write.
     */
    private static String preferenceName = "preference_data";

    public static String getPreferenceName() {
        return preferenceName;
    }

    /**
     * A null or empty name is ignored and the current file name is kept.
     */
    public static void setPreferenceName(String name) {
        if (!TextUtils.isEmpty(name)) {
            preferenceName = name;
        }
    }

    /**
     * 记载key
     */
    public static final String KEY_LOCAL_CODE= "LocalCode";

    /**
     * Gives "FALSE" when the status has never been saved, and null when context is null, because
     * getValue returns null in that case.
     */
    public static String getLocalCodeStatus(Context context){
        String isChecked = (String) PreferenceUtils2.getValue(context, KEY_LOCAL_CODE_STATUS, "FALSE");
        return isChecked;
    }

    public static void setLocalCodeStatus(Context context, String status){
        PreferenceUtils2.putValue(context, KEY_LOCAL_CODE_STATUS, status);
    }
    public static final String KEY_LOCAL_CODE_STATUS= "LocalCodeStatus";
    /**
     *
     * 功能: 保存key-value
     * 参数:key,value
     * 返回:void
     *
     */
    public static void putValue(Context context, String key, Object value){
        // The value must not be null, since getClass runs first. A type other than String,
        // Integer, Boolean, Float or Long matches no branch, so a Double, for example, is dropped
        // while commit still runs.
        String simpleName=value.getClass().getSimpleName();
        SharedPreferences preferences=context.getSharedPreferences(
                preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        if("String".equals(simpleName)){
            editor.putString(key, (String)value);
        }else if("Integer".equals(simpleName)){
            editor.putInt(key, (Integer)value);
        }else if("Boolean".equals(simpleName)){
            editor.putBoolean(key, (Boolean)value);
        }else if("Float".equals(simpleName)){
            editor.putFloat(key, (Float)value);
        }else if("Long".equals(simpleName)){
            editor.putLong(key, (Long)value);
        }
        // commit writes synchronously, and its boolean result is discarded here.
        editor.commit();
    }

    /**
     *
     * 功能: 通过key读取value
     * 参数:key,defalut
     * 返回:Object
     *
     */
    public static Object getValue(Context context, String key, Object defalut){
        // The class name is taken before the null-context check, so a null default throws even
        // when context is null. For example, the default "---" gives "String" and routes to
        // getString.
        String simpleName=defalut.getClass().getSimpleName();
        Logger.d("type", simpleName);
        if (context == null) {
            return  null;
        }
        SharedPreferences preferences=context.getSharedPreferences(
                preferenceName, Context.MODE_PRIVATE);
        // If the stored type differs from the default's type, such as an Integer read with a
        // String default, SharedPreferences throws ClassCastException.
        if("String".equals(simpleName)){
            return preferences.getString(key, (String)defalut);
        }else if("Integer".equals(simpleName)){
            return preferences.getInt(key,(Integer)defalut);
        }else if("Boolean".equals(simpleName)){
            return preferences.getBoolean(key, (Boolean)defalut);
        }else if("Float".equals(simpleName)){
            return preferences.getFloat(key, (Float)defalut);
        }else if("Long".equals(simpleName)){
            return preferences.getLong(key, (Long)defalut);
        }
        // Reached only when the default is none of the five supported types.
        return null;
    }

    public static String getLocalCode(Context context){
        // "---" is returned when no local code has been saved yet.
        String localCode = (String) PreferenceUtils2.getValue(context, KEY_LOCAL_CODE, "---");
        return localCode;
    }

    public static void setLocalCode(Context context, String code){
        PreferenceUtils2.putValue(context, KEY_LOCAL_CODE, code);
    }

    /**
     *
     * 功能: 清空preference
     * 返回:boolean
     *
     */
    public static boolean clearAll(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // Returns commit's result, which is true when the emptied file was written.
        return editor.commit();
    }

    /**
     *
     * 功能: 删除对应key-value
     * 参数:String
     * 返回:boolean
     *
     */
    public static boolean removeValue(Context context, String key) {
        SharedPreferences preferences =
                context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     *
     * 功能: 获取所有key-value
     * 返回:Map<String, ?>:键值对
     *
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences preferences =
                context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return preferences.getAll();
    }

    /**
     *
     * 功能: 查询某个key是否已经存在
     * 参数: String
     * 返回:boolean
     *
     */
    public static boolean containsKey(Context context, String key) {
        SharedPreferences preferences =
                context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

}
