/*
 * Base of the response beans: each subclass inherits an integer status code, with 200, 500, 600
 * and 700 named below, and an info message.
 */
package com.bravivan.express.mvp.model.bean;

import java.io.Serializable;

/**
 * 服务返回数据的基础bean
 *
 */
public class BaseBean<T> implements Serializable {
    /**
     * 请求成功
     */
    public static  final int SUCCESS = 200;
    /**
     * 服务器请求异常
     */
    public static final int SERVER_ERROR = 500;
    /**
     * 本地错误
     */
    public static  final int LOGAL_ERROE = 600;
    /**
     * token失效
     */
    public static final int TOKEN_INVALID = 700;
    /**
     * 响应码
     */
    public  int     status;
    /**
     * 响应信息
     */
    public  String  info;

    /**
     * Subclasses that do not override this print only status and info; no field here uses the type
     * parameter T.
     */
    @Override
    public String toString() {
        return "BaseBean{" + "status=" + status + ", info='" + info + '\'' + '}';
    }
}
