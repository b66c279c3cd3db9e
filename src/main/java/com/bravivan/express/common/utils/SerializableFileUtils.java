/*
 * Saves a Serializable object to a file with Java serialization and reads it back. readObject
 * returns null on any failure. writeObject deletes an existing file before writing and deletes it
 * again if serialization throws, so a failed write leaves no file. Both methods swallow their
 * exceptions, so callers see only a null result or a missing file.
 */
package com.bravivan.express.common.utils;

import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableFileUtils {

    private SerializableFileUtils() {

    }

    /**
     * 功能:反序列化
     * 参数:filePath
     * 返回:Object
     */
    public static Object readObject(String filePath){
        // A null or empty path returns null without touching the disk.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Object data = null;
        DataInputStream dis = null;
        ObjectInputStream input = null;

        try {
            File file = new File(filePath);
            dis = new DataInputStream(new FileInputStream(file));
            input = new ObjectInputStream(dis);
            // Any exception, such as a missing file, corrupt data or an unknown class, is caught
            // and leaves data null.
            data = input.readObject();

        } catch (Exception e) {
        } finally {
            // Close errors are ignored, so a failed close never replaces an object that was read
            // successfully.
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {

                }
            }
        }
        return data;
    }

    /**
     * 功能:序列化
     * 参数:filePath, saveObject
     */
    public static void writeObject(String filePath, Serializable saveObject) {
        // A null object returns at once and leaves any existing file in place.
        if (saveObject == null)
            return;

        File file = new File(filePath);
        // Deleting first means the previously saved copy is lost even if the new write fails.
        if (file.exists()) {
            file.delete();
        }
        DataOutputStream dos = null;
        ObjectOutputStream output = null;
        try {
            dos = new DataOutputStream(new FileOutputStream(file));
            output = new ObjectOutputStream(dos);
            output.writeObject(saveObject);

        } catch (Exception e) {
            // Remove a partially written file.
            file.delete();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 功能:删除
     * 参数:filePath
     * 返回:void
     */
    public static void deleteFile(String filePath) {
        // The result of delete is ignored, so a missing file is not treated as an error.
        File file = new File(filePath);
        file.delete();
    }

}
