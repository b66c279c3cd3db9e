/*
 * Response bean that also persists itself. Gson fills token, and fills userInfo from the JSON key
 * row. The three static methods read, write or delete one serialized copy stored in the app's
 * files directory under FILE_NAME. Each method builds the same path, so a saved object is found
 * only while FILE_NAME stays unchanged.
 */
package com.bravivan.express.mvp.model.bean;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.bravivan.express.common.utils.Logger;
import com.bravivan.express.common.utils.SerializableFileUtils;

import java.io.File;
import java.io.Serializable;

/**
 * 用户信息实体
 */
public class UserBean extends BaseBean {

    /**
     * token认证
     */
    public String token;
    /**
     * 用户信息
     */
    @SerializedName("row")
    public UserInfo userInfo;

    /**
     * 开通,有权限目前是扫码来件
     */
    public  static final int AUTHOIZE_OPEN = 1;
    /**
     * 没有开通
     */
    public static  final int AUTHOIZE_NO_OPEN = 0;

    public static final String TransferCodeOff = "";
    public static final String TransferCodeOn = "TRUE";

    /**
     * A fixed value lets Java serialization read files written before compatible field additions;
     * changing it makes existing saved files unreadable as a UserBean.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 读取和写入的文件名
     */
    private static final String FILE_NAME = "UserBean";

    /**
     * 获得UserBean
     *
     * @param context
     *            上下文
     */
    public static UserBean getUserBean(Context context) {
        // The path is rebuilt on each call from getFilesDir and FILE_NAME, the same way
        // saveUserBean and deleteUserBean build it.
        File file = new File(context.getFilesDir(), FILE_NAME);
        Logger.debug("file path:" + file.getAbsolutePath());
        // The result is cast directly, so a stored object of any other type throws
        // ClassCastException here.
        return (UserBean) SerializableFileUtils.readObject(file.getAbsolutePath());
    }

    /**
     * 保存UserBean
     *
     * @param context
     *            上下文
     */
    public static void saveUserBean(Context context,UserBean userBean) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // This writes to the same path that getUserBean reads and deleteUserBean removes.
        SerializableFileUtils.writeObject(file.getAbsolutePath(), userBean);
    }

    /**
     * 删除UserBean
     *
     * @param context
     *            上下文
     */
    public static void deleteUserBean(Context context) {
        File file = new File(context.getFilesDir(), FILE_NAME);
        SerializableFileUtils.deleteFile(file.getAbsolutePath());
    }

   /**
    * Serializable, so the whole UserInfo is saved along with the UserBean that holds it.
    */
   public static class UserInfo implements Serializable {

        public String businessModel;
        /**
         * SerializedName maps JSON keys to these Java names, but Java serialization records the
         * Java names, so renaming a field loses its value in files saved earlier.
         */
        @SerializedName("courierNo")
        public String courier;
        @SerializedName("pointName")
        public String point;
        @SerializedName("partnerName")
        public String company;
        public String name;
        public int id;
        @SerializedName("appValid")
        public String app_valid;
        @SerializedName("appValidCode")
        public String app_valid_code;
        @SerializedName("expressNum")
        public int count;
        @SerializedName("zoneId")
        public int zone;
        public String telephone;
        /**
         * 原密码
         */
        public String password;

        /**服务站授权码，1表示有权限扫码来件，0表示无权限扫码授权件*/
        public int                   openAuthStore;

        @Override
        public String toString() {
            // The output includes every field except businessModel and openAuthStore.
            return "UserInfo{" + "id=" + id + ", name='" + name + '\'' + ", telephone='" + telephone + '\'' +
                                            ", company='" + company + '\'' + ", point='" + point + '\'' +
                                            ", courier='" + courier + '\'' + ", count=" + count + ", zone=" + zone +
                                            ", app_valid='" + app_valid + '\'' + ", app_valid_code='" +
                                            app_valid_code + '\'' + ", password='" + password + '\'' + '}';
        }
    }


    @Override
    public String toString() {
        return "UserBean{" + "token='" + token + '\'' + ", userInfo=" + userInfo + '}';
    }
}
