/*
 * Wraps one private SharedPreferences file named preference_data with typed put and get calls.
 * Every put opens an editor, writes one key and commits synchronously, so the value is on disk
 * when the call returns. Gets fall back to 0, false or null when the key is absent. Serializable
 * objects are stored as strings by passing Java serialization bytes through StringEncoder, and
 * getSerializable reverses those steps.
 */
package com.bravivan.express.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravivan.express.common.utils.codec.StringEncoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PreferenceUtils {
    public static final String LOCAL_CODE = "LocalCode";
    public static final String LOCAL_CODE_STATUS = "LocalCodeStatus";
    private static String PREFERENCE_NAME = "preference_data";
    private SharedPreferences preferences;

    public PreferenceUtils(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public PreferenceUtils(Context context, String config) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, including keys written through other instances, since all
     * instances share the file.
     */
    public void clear() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }

    public void putFloat(String key, float f) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putFloat(key, f);
        edit.commit();
    }

    public void putInt(String key, int val) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key, val);
        edit.commit();
    }

    public void putLong(String key, long val) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, val);
        edit.commit();
    }

    /**
     * On IOException, for example a non-serializable member in the object graph, nothing is
     * written and the earlier value under the key stays.
     */
    public void putSerializable(String key, Serializable serializedObject) {
        try {
            final ByteArrayOutputStream bo = new ByteArrayOutputStream();
            final ObjectOutputStream oo = new ObjectOutputStream(bo);
            oo.writeObject(serializedObject);
            String objVal = new String(StringEncoder.encode(bo.toByteArray()));

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, objVal);
            editor.commit();
        } catch (IOException e) {
        }
    }

    public void putString(String key, String val) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, val);
        edit.commit();
    }

    public void putBoolean(String key, boolean val) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, val);
        edit.commit();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float defVal) {
        return preferences.getFloat(key, defVal);
    }

    /**
     * Reading a key stored under a different type throws ClassCastException from SharedPreferences
     * rather than returning the default.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defVal) {
        return preferences.getInt(key, defVal);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defVal) {
        return preferences.getLong(key, defVal);
    }

    public Object getSerializable(String key) {
        return getSerializable(key, null);
    }

    /**
     * Any failure to decode or deserialize returns defobjVal instead of throwing, for example a
     * key written by putString or a class no longer present. The caller must cast the result.
     */
    public Object getSerializable(String key, Serializable defobjVal) {
        String objStr = preferences.getString(key, null);
        if (objStr == null) {
            return defobjVal;
        }
        try {
            byte[] buffer = StringEncoder.decode(objStr);
            Object obj = null;
            ObjectInputStream oi = new ObjectInputStream(new ByteArrayInputStream(buffer));
            obj = oi.readObject();
            return obj;
        } catch (Exception e) {
            return defobjVal;
        }
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defVal) {
        return preferences.getString(key, defVal);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return preferences.getBoolean(key, defVal);
    }
}
