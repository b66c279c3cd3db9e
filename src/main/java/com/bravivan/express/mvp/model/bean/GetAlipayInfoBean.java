/*
 * Response bean whose data is a plain list of strings.
 */
package com.bravivan.express.mvp.model.bean;

import java.util.List;

public class GetAlipayInfoBean extends BaseBean {

    public List<String> data;


}
