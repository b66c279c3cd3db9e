/*
 * Response bean whose rows list AuthorizePointResult entries, each giving an address, a nickname
 * and a userId.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class AuthorizePointBean extends BaseBean {
    public  List<AuthorizePointResult> rows;

    public class AuthorizePointResult {
        public String address;
        public String nickname;
        public int userId;
    }

}
