package com.bravivan.express.data;

/**
 * Bus event: outcome of a WeChat or Alipay payment. A result whose status was never set counts
 * as failed.
 */
public class PaymentResult {

    public static final int STATUS_FAILED = 0;
    public static final int STATUS_SUCCESS = 1;

    public int status = STATUS_FAILED;
    public String tradeNo;

    /** The text shown for a payment that did not succeed. */
    public String getErrorMessage() {
        return "支付失败";
    }
}
