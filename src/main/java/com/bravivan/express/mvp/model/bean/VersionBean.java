/*
 * Response bean whose row holds one version record: a download URL, a platform, a description, a
 * versionName string and an int versionNo.
 */
package com.bravivan.express.mvp.model.bean;

public class VersionBean extends BaseBean {


   public  VersionInfo row;

    public static class VersionInfo {
        public String downUrl;
        public int    id;
        public String platform;
        public String versionDesc;
        public String versionName;
        public int    versionNo;
    }


}
