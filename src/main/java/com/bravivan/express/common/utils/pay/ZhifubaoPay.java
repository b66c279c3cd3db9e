package com.bravivan.express.common.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.data.PaymentResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hands an order to Alipay's PayTask on a worker thread and posts the outcome as a PaymentResult
 * on the bus, from the main thread. resultStatus "9000" is paid; anything else ("6001" cancelled,
 * "4000" failed, ...) is a failure. The context must be the paying Activity.
 */
public class ZhifubaoPay {

    private static final String STATUS_PAID = "9000";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ZhifubaoPay(Context context) {
        this.context = context;
    }

    /**
     * Builds the order on the client (the old mobile.securitypay form) from PayHelper's partner and
     * seller, signs it with PayHelper.PRIVATE_KEY and pays it. An order that cannot be signed is
     * reported as failed without reaching Alipay.
     */
    public void pay(String body, double fee, boolean withTime, String outTradeNoPrefix, List<String> orderParts) {
        String orderInfo = "partner=\"" + PayHelper.PARTNER_ID + "\""
                + "&seller_id=\"" + PayHelper.SELLER_ID + "\""
                + "&out_trade_no=\"" + new WeixinPay(context).buildOutTradeNo(withTime, outTradeNoPrefix, orderParts) + "\""
                + "&subject=\"" + body + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + String.format(Locale.US, "%.2f", fee) + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
        try {
            pay(orderInfo + "&sign=\"" + URLEncoder.encode(sign(orderInfo), "UTF-8") + "\"&sign_type=\"RSA\"");
        } catch (GeneralSecurityException | UnsupportedEncodingException | IllegalArgumentException e) {
            postResult(PaymentResult.STATUS_FAILED);
        }
    }

    /**
     * Pays an order string the server has built and signed.
     */
    public void pay(final String orderString) {
        new Thread(() -> {
            Map<String, String> result = new PayTask((Activity) context).payV2(orderString, true);
            postResult(STATUS_PAID.equals(result.get("resultStatus"))
                    ? PaymentResult.STATUS_SUCCESS : PaymentResult.STATUS_FAILED);
        }).start();
    }

    private void postResult(final int status) {
        mainHandler.post(() -> {
            PaymentResult paymentResult = new PaymentResult();
            paymentResult.status = status;
            BusProvider.getBus().post(paymentResult);
        });
    }

    /**
     * SHA1withRSA over the UTF-8 order text with the Base64 PKCS#8 key, Base64-encoded.
     */
    private static String sign(String content) throws GeneralSecurityException, UnsupportedEncodingException {
        Signature signature = Signature.getInstance("SHA1WithRSA");
        signature.initSign(KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(PayHelper.PRIVATE_KEY, Base64.DEFAULT))));
        signature.update(content.getBytes("UTF-8"));
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
