/*
 * Pays an order in two stages. pay starts PrepayTask when isWXAppInstalled is true. The task's
 * background step builds a signed XML order body, posts it and parses the XML reply into a map.
 * onPrepayResult then runs on the main thread and either posts a failed PaymentResult, or stores
 * the reply, fills and signs the shared PayReq and sends it through the IWXAPI client. Both
 * signatures join name=value pairs in list order, append the API key, then digest and upper-case
 * the result. payReq, prepayResult and signLog belong to the instance and are reused by each
 * payment it runs.
 */
package com.bravivan.express.common.utils.pay;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Xml;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bravivan.express.common.utils.BusProvider;
import com.bravivan.express.common.utils.Logger;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.data.PaymentResult;
import com.bravivan.express.tip.LoadingDialog;
import com.bravivan.express.wxapi.DigestUtil;
import com.bravivan.express.wxapi.HttpUtil;

import java.io.StringReader;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * @className: WeixinPay
 */
public class WeixinPay {
    private static final String EMPTY_VALUE = "";

    private Context context;
    private IWXAPI api;
    /**
     * Debug log that grows with the sign string, signature and prepay id of every payment this
     * instance runs; nothing here clears it.
     */
    StringBuffer signLog;
    /**
     * Single request object reused across payments; genPayReq overwrites each field it sends
     * before signing.
     */
    PayReq payReq;
    /**
     * Set by onPrepayResult before genPayReq reads prepay_id from it.
     */
    Map<String, String> prepayResult;

    public WeixinPay(Context context) {
        this.context = context;
        // Created without an app id; sendPayReq registers one right before each send.
        api = WXAPIFactory.createWXAPI(this.context,null);
        signLog = new StringBuffer();
        payReq = new PayReq();
    }

    /**
     * Joins the pairs in list order as name=value&, appends key= and the API key, digests the
     * platform-charset bytes with DigestUtil and upper-cases the result. For example, pairs
     * appid=a and noncestr=n give the digest of appid=a&noncestr=n&key= followed by the key.
     */
    private String genSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        // logged without the API key
        String loggedStr = sb.toString() + "key=***";
        sb.append("key=");
        sb.append("YOUR_WXPAY_API_KEY");

        String appSign = sb.toString();
        signLog.append("sign str\n"+ loggedStr + "\n\n");
        Logger.debug(EMPTY_VALUE, ""+ loggedStr);
        appSign = DigestUtil.digest(appSign.getBytes());
        appSign = appSign.toUpperCase();
        Logger.debug(EMPTY_VALUE, "genAppSign appSign: "+appSign);
        return appSign;
    }

    private void genPayReq() {

        payReq.appId = EMPTY_VALUE;
        payReq.partnerId = EMPTY_VALUE;
        payReq.prepayId    = prepayResult.get("prepay_id");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr    = genNonceStr();
        // Seconds since the epoch, not milliseconds.
        payReq.timeStamp   = String.valueOf(currentTimestamp());

        // genSign does not sort, so the signature covers the pairs in exactly this order, which is
        // ascending by name.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        // Signed last, after every field it covers has been set.
        payReq.sign = genSign(signParams);

        signLog.append("sign\n"+payReq.sign +"\n\n");
        Logger.debug("", "【KUAI DI : genPayReq with sign:" + signLog.toString() + "");
    }

    /**
     * 生成一个随机字符串
     */
    private String genNonceStr() {
        // Each nonce is the DigestUtil digest of the decimal text of a fresh SecureRandom long.
        Random random = new SecureRandom();
        return DigestUtil.digest(String.valueOf(random.nextLong()).getBytes());
    }

    /**
     * Builds the XML request body for the prepay call; any exception yields null.
     */
    private String buildUnifiedOrder(String body, double fee, boolean withTime, String prefix, List<String> parts) {

        StringBuffer xml =  new StringBuffer();

        String nonceStr = null;
        try {
            nonceStr = genNonceStr();
            xml.append("</xml>");

            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", EMPTY_VALUE));
            packageParams.add(new BasicNameValuePair("body", body));
            packageParams.add(new BasicNameValuePair("", EMPTY_VALUE));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url", "http://pay-notify.example/server/wcpay/successNoticeV2.htm"));
            packageParams.add(new BasicNameValuePair("out_trade_no", buildOutTradeNo(withTime, prefix, parts)));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", EMPTY_VALUE));
            // Multiplies by 100 and truncates toward zero, so a fee of 12.5 becomes 1250.
            packageParams.add(new BasicNameValuePair("total_fee", "" + (int) (fee*100)));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            // Signed before the sign pair is appended, so the signature never covers itself.
            String sign = signParams(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));
            String xmlstring = toXml(packageParams);

            String result = new String(xmlstring.toString().getBytes(),"ISO8859-1");

            return result;
        } catch (Exception e) {
            return null;
        }
    }

    private String signParams(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WXPAY_API_KEY");
        String sign = DigestUtil.digest(sb.toString().getBytes()).toUpperCase();
        return sign;
    }

    private long currentTimestamp() {
        return System.currentTimeMillis()/1000;
    }

    /**
     * Wraps each pair as an element inside the root; for example, [(a, 1), (b, 2)] gives
     * <xml><a>1</a><b>2</b></xml>.
     */
    private String toXml(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            sb.append("<"+params.get(i).getName()+">");
            sb.append(params.get(i).getValue());
            sb.append("</"+params.get(i).getName()+">");
        }
        sb.append("</xml>");
        return sb.toString();
    }

    private void sendPayReq() {
        api.registerApp(EMPTY_VALUE);
        api.sendReq(payReq);
    }

    /**
     * Appends the optional formatted time, then prefix plus part for every part, so the prefix
     * repeats: prefix P with parts [7, 9] and no time gives P7P9.
     */
    public String buildOutTradeNo(boolean withTime, String outTradeNoPrefix, List<String> orderParts) {
        StringBuffer sb = new StringBuffer();
        if (withTime) {
            SimpleDateFormat format = new SimpleDateFormat("");
            sb.append(format.format(new Date(System.currentTimeMillis())));
        }
        for(String part : orderParts) {
            sb.append(outTradeNoPrefix+part);
        }
        Logger.info(EMPTY_VALUE, ""+sb.toString());
        return sb.toString();
    }

    /**
     * Reads a flat XML reply into a map of element name to text, skipping the root xml tag. A
     * repeated name keeps its last value, and any parse error, such as a nested element, returns
     * null.
     */
    public Map<String, String> parseXml(String content) {
        try {
            Map<String, String> xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                String nodeName=parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:

                        if ("xml".equals(nodeName)==false) {
                            // nextText leaves the parser on the matching end tag, which next()
                            // then steps past.
                            xml.put(nodeName, parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();
            }

            return xml;
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * When isWXAppInstalled is false, only a toast is shown and no PaymentResult is posted.
     */
    public void pay(String body, double fee, boolean withTime, String outTradeNoPrefix, List<String> orderParts) {
        if (api.isWXAppInstalled()) {
            new PrepayTask(body, fee, withTime, outTradeNoPrefix, orderParts).execute(new Void[0]);
        } else {
            ToastUtils.showLong(context, "");
        }
    }

    /**
     * Raw AsyncTask, so its parameters and result pass as Object and are cast back. doInBackground
     * runs off the main thread and onPostExecute runs back on it. As an inner class it shares the
     * outer context, signLog and prepayResult.
     */
    private class PrepayTask extends AsyncTask {
        LoadingDialog tip;
        private String tradeBody;
        private Double amount;
        private boolean withTime;
        private String outTradeNoPrefix;
        private List<String> orderParts;

        public PrepayTask(String tradeBody, double fee, boolean withTime, String outTradeNoPrefix, List<String>
                orderParts) {
            this.orderParts = orderParts;
            this.tradeBody = tradeBody;
            this.amount = fee;
            this.outTradeNoPrefix = outTradeNoPrefix;
            this.withTime = withTime;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Object o) {

            onPrepayResult((Map<String, String>)o);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute receives a Void[] directly, so params is that same array and the cast holds.
            return requestPrepay((Void[])params);
        }

        protected Map<String, String> requestPrepay(Void... params) {
            String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
            String entity = buildUnifiedOrder(tradeBody, amount, withTime, outTradeNoPrefix, orderParts);

            // Blocking HTTP POST of the XML body, kept inside doInBackground; the reply is decoded
            // with the platform charset.
            byte[] buf = HttpUtil.httpPost(url, entity);

            String content = new String(buf);

            Map<String, String> xml = parseXml(content);
            return xml;
        }



        /**
         * Runs on the main thread after the request; a reply without prepay_id is reported as a
         * failure, and otherwise the payment goes ahead.
         */
        protected void onPrepayResult(Map<String, String> result) {
            signLog.append("prepay_id\n"+result.get("prepay_id")+"\n\n");
            String prepayId = result.get("prepay_id");
            Logger.debug(EMPTY_VALUE, "prepay result:"+result.toString());
            Logger.debug(EMPTY_VALUE, "prepay_id:"+prepayId);
            if(prepayId == null) {
                    ToastUtils.showLong(context, "");
                    PaymentResult paymentResult = new PaymentResult();
                    paymentResult.status = PaymentResult.STATUS_FAILED;
                    paymentResult.tradeNo = EMPTY_VALUE;
                    // The failure reaches subscribers through the event bus as a PaymentResult
                    // marked STATUS_FAILED.
                    BusProvider.getBus().post(paymentResult);
            } else {
                // Stored first because genPayReq reads prepay_id from prepayResult.
                prepayResult = result;
                genPayReq();
                sendPayReq();
            }
        }
    }
}
