/*
 * Response bean whose row wraps a single int flag, openAuthStore.
 */
package com.bravivan.express.mvp.model.bean;

public class AuthorizePointStatusBean extends BaseBean {

  public  OpenAuthStore row;

    public class OpenAuthStore {
        public int openAuthStore;
    }


}
