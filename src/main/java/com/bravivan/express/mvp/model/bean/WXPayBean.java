package com.bravivan.express.mvp.model.bean;

/**
 * WeChat pay order built and signed by the server, handed to PayHelper2.
 */
public class WXPayBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
