/*
 * Standalone holder of flag, info and status; it repeats BaseBean's two fields without extending
 * it.
 */
package com.bravivan.express.mvp.model.bean;

public class WhereLimitAlipayBean {

    public boolean flag;
    public String info;
    public int status;


}
