package com.bravivan.express.data;

/**
 * Bus event: a new receiver phone was entered (CommonUtils.showModifyPhoneDialog). code is the express id,
 * message the new phone, total the row position.
 */
public class ApiResult {

    private int code;
    private String message;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
