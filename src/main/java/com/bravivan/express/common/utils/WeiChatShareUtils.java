/*
 * Shares images, text and web pages to WeChat through the OpenSDK. One instance, created with the
 * first Context passed to getInstance, registers the app id with the API. Each share method builds
 * a WXMediaMessage, wraps it in a SendMessageToWX.Req with a transaction id and a scene, and sends
 * it. The thumbnail variant downloads its cover on a new thread, shrinks it with scaleBitmap and
 * sends from the UI thread.
 */
package com.bravivan.express.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bravivan.express.R;
import com.bravivan.express.wxapi.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 微信分享的工具类
 */
public class WeiChatShareUtils {
    SendMessageToWX.Req request ;
    WXWebpageObject webpageObject;
    WXMediaMessage mediaMessage;
    /**
     * CIRCLE posts to the timeline, and SESSION posts to a chat.
     */
    public static enum CircleOrSession {
        CIRCLE, SESSION
    }

    private final String appId = "YOUR_WECHAT_APP_ID";
    private Context context;
    private IWXAPI api;

    /**
     * Keeps the Context of the first caller for as long as the instance lives, and later contexts
     * are ignored. shareWebpageWithThumbnail casts this context to Activity, so that method needs
     * the first context to be an Activity.
     */
    public static WeiChatShareUtils instance;
    private CircleOrSession session;

    private WeiChatShareUtils(Context context) {
        this.context = context;
        this.api = WXAPIFactory.createWXAPI(this.context, appId, true);
        this.api.registerApp(appId);
    }

    public static WeiChatShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeiChatShareUtils(context);
        }
        return instance;
    }

    /**
     * 设置分享到朋友圈还是会话
     */
    private void setScene(CircleOrSession session, SendMessageToWX.Req request) {
        // A null session throws NullPointerException at the switch.
        switch (session) {
            case CIRCLE:
                request.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case SESSION:
                request.scene = SendMessageToWX.Req.WXSceneSession;
                break;
        }
    }

    /**
     * 发送分享的bitmap
     * 默认分享到用户聊天会话
     * @param data
     */
    public void shareImage(String data) {
        if(!checkWeChatInstalled()){
            return;
        }
        // Expects a data URI such as "data:image/png;base64,<data>" and decodes the part after the
        // first comma. Input without a comma throws ArrayIndexOutOfBoundsException, and bytes that
        // are not an image give a null bitmap.
        final String encodedData = data.split(",")[1];
        byte[] bytes = Base64.decode(encodedData, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Req req = new Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene =  SendMessageToWX.Req.WXSceneSession; //默认分享到用户聊天会话

        api.sendReq(req);
    }

    /**
     * 分享文字
     * @param text
     * @param session
     */
    public void shareText(String text,CircleOrSession session) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        Req req = new Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        setScene(session, req);

        api.sendReq(req);
    }

    /**
     * Uses the bundled ic_share drawable as the thumbnail, so the request is built and sent at
     * once on the calling thread.
     */
    public void shareWebpage(String url, String title, String description, String thumbUrl, final CircleOrSession session) {
        if(!checkWeChatInstalled()){
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share);
        msg.thumbData = HttpUtil.bitmapToThumbData(thumb,true);

        Req req = new Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        setScene(session, req);

        api.sendReq(req);
    }

    /**
     * 分享文章 图片。
     * @param url title description 文章标题 描述等
     * @param thumbUrl 封面图片的url
     * @param session
     */
    public void shareWebpageWithThumbnail(String url, String title, String description, String thumbUrl, final CircleOrSession session) {
        if (!checkWeChatInstalled()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Returns before the download ends; the request is sent later, and only if the download
        // and decoding succeed.
        downloadBitmap(thumbUrl, new ShareCallback() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msg.thumbData = HttpUtil.bitmapToThumbData(bitmap,true);

                        Req req = new Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        setScene(session, req);

                        api.sendReq(req);
                    }
                });
            }

            @Override
            public void onError(Exception exception) {

            }
        });
    }

    public interface ShareCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onError(Exception exception);
    }

    /**
     * Starts a new thread per call, and every outcome reaches the callback from that thread. A bad
     * URL or an unreadable response goes to onError; a decoded image, already scaled, goes to
     * onBitmapLoaded.
     */
    private void downloadBitmap(final String imageUrl, final ShareCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                URL url = null;
                try {
                    url = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    if (callback != null) callback.onError(e);
                    return;
                }
                HttpURLConnection connection = null;
                InputStream is = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    is = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    // BitmapFactory returns null for data it cannot decode; this is turned into an
                    // IOException so it takes the onError path.
                    if (bitmap == null) throw new IOException("Unable to decode image");
                    bitmap = scaleBitmap(bitmap, false);
                    if (callback != null) callback.onBitmapLoaded(bitmap);
                } catch (IOException e) {
                    if (callback != null) callback.onError(e);
                    e.printStackTrace();
                } finally {
                    // The stream and connection are released on every path, including after the
                    // callback has run.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }

    /**
     * Scales to exactly 100 by 100 pixels whatever the aspect ratio. A 400x200 image gets sx 0.25
     * and sy 0.5, so it is squeezed horizontally. With recycle false, the source bitmap stays
     * usable.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, boolean recycle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        int newSize = 100;
        float sx = ((float) newSize / width);
        float sy = ((float) newSize / height);
        matrix.postScale(sx, sy); // 长和宽放大缩小的比例
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                width, height, matrix, true);
        if (recycle) bitmap.recycle();
        return resizedBitmap;
    }

    /**
     * Shows a short toast and returns false when the WeChat app is missing, and the caller then
     * returns without sending.
     */
    private boolean checkWeChatInstalled(){
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context,"您还未安装微信客户端",Toast.LENGTH_SHORT).show();
            return false;
        }else{
            return true;
        }

    }

    /**
     * Appends the current time in milliseconds to the type, so "img" at 1000 ms gives "img1000". A
     * null type yields the digits alone.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
