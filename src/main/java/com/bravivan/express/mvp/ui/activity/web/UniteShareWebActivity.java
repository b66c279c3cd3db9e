/*
 * Hosts a web page in a WebView, lets the page pick or photograph an image for file upload, and
 * exposes a JavaScript object named ld for going back and sharing. A file request from the page
 * stores its callback in filePathCallback (newer hook) or uploadCallback (older hook).
 * showImageChooser then opens a dialog that starts the gallery or the camera. onActivityResult
 * resolves the image path and hands a file Uri to whichever callback is pending, while the cancel
 * and failure paths feed null instead. Page start and finish toggle the loading indicator, and
 * share requests are parsed from JSON and run on the UI thread.
 */
package com.bravivan.express.mvp.ui.activity.web;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bravivan.express.R;
import com.bravivan.express.common.utils.Logger;
import com.bravivan.express.common.utils.ToastUtils;
import com.bravivan.express.common.utils.WeiChatShareUtils;
import com.bravivan.express.mvp.model.bean.UniteShareBean;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.tip.ConfirmDialog;

import java.io.File;

public class UniteShareWebActivity extends BaseActivity {
    private static final int REQUEST_CAPTURE = 1; //拍照
    private static final int REQUEST_PICK = 0; //选择一张图片
    private static final String CAMERA_DIR = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
    /**
     * Pending callback from onShowFileChooser; it has to be answered with onReceiveValue (null on
     * cancel) before the WebView will offer the chooser again.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Pending callback from the older openFileChooser hook, answered the same way but with a
     * single Uri.
     */
    private ValueCallback<Uri> uploadCallback = null;
    private WebView webView;
    private int requestCode;
    /**
     * Intent last started for a result; it is handed to ImageFileResolver together with the
     * returned data.
     */
    private Intent pendingIntent;
    private UniteShareBean shareBean;
    WeiChatShareUtils shareUtils;
    /**
     * Absolute path the camera was told to write to; it is used when a capture comes back with no
     * data intent.
     */
    String photoPath;

    /**
     * Answers any pending upload callback with null so the page stops waiting; it runs on dialog
     * cancel, when storage is not mounted, and when the returned image cannot be resolved.
     */
    private class UploadCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            try {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                } else {
                    Logger.log("mUploadMsg is null.");
                }
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                } else {
                    Logger.log("mUploadMsg is null.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The left button starts the gallery picker and the right button the camera; cancelling the
     * dialog goes through UploadCancelListener so the pending callbacks still get an answer.
     */
    private void showImageChooser() {
        try {
            ConfirmDialog mShowPicDialog = new ConfirmDialog(this, "", "", false);
            mShowPicDialog.setOnCancelListener(new UploadCancelListener());
            mShowPicDialog.setOnButtonClickListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onLeftClick() {
                    pendingIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pendingIntent, REQUEST_PICK);

                }

                @Override
                public void onRightClick() {
                    // Camera output goes to external storage, so when no media is mounted the
                    // request is cancelled at once rather than left pending.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        pendingIntent = createCameraIntent();
                        startActivityForResult(pendingIntent, REQUEST_CAPTURE);
                    } else {
                        Toast.makeText(getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                        new UploadCancelListener().onCancel(null);
                    }
                }
            });
            mShowPicDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建拍照Intent，保存图片
     */
    private Intent createCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = null;
        // The file name is the current millisecond time plus .jpg; for example, 1234567 gives
        // 1234567.jpg in the external storage root.
        String fileName = System.currentTimeMillis() + ".jpg";



            photoPath = new File(Environment.getExternalStorageDirectory(), fileName)
                    .getAbsolutePath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider
                        .getUriForFile(
                                this,
                                "com.bravivan.express.fileprovider",
                                new File(Environment.getExternalStorageDirectory(),
                                        fileName));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                grantUriPermission(getPackageName(), fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                fileUri = Uri
                        .fromFile(new File(Environment.getExternalStorageDirectory(),
                                fileName));
            }



        // EXTRA_OUTPUT makes the camera write the full-size image to fileUri instead of returning
        // it in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        return intent;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_notitle_web;
    }

    @Override
    public void handleIntent(Intent intent) {
        // JavaScript is needed for the ld bridge; LOAD_NO_CACHE makes every load go to the network
        // instead of the cache.
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            // Not an override: older WebView versions call this signature for file inputs, so it
            // only stores the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadCallback = uploadMsg;
                showImageChooser();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                UniteShareWebActivity.this.filePathCallback = filePathCallback;
                showImageChooser();
                // Returning true tells the WebView that this activity will answer filePathCallback
                // itself.
                return true;
            }
        });
        webView.setWebViewClient(new PageStateClient());
        // Pages reach JsBridge as window.ld, for example ld.share(json) or ld.backToPrevious().
        webView.addJavascriptInterface(new JsBridge(this), "ld");
        String url = intent.getStringExtra("url");
        webView.loadUrl(url);
        shareUtils = WeiChatShareUtils.getInstance(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri destUri;
        // Any result other than RESULT_OK, such as a user cancel, answers both pending callbacks
        // with null.
        if (resultCode != Activity.RESULT_OK) {
            try {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(null);
                    uploadCallback = null;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            switch (requestCode) {
                case REQUEST_CAPTURE:
                case REQUEST_PICK:
                    try {
                        // There is nothing to deliver when no chooser is waiting, for example when
                        // the callbacks were already cleared by a cancel.
                        if (filePathCallback == null && uploadCallback == null) {
                            return;
                        }
                        final String sourcePath;
                        // The gallery returns data to resolve; a camera capture with EXTRA_OUTPUT
                        // may return none, so the path chosen in createCameraIntent is used
                        // instead.
                        if (data != null) {
                            sourcePath = ImageFileResolver.resolveImagePath(this, pendingIntent, data);
                            // An empty or nonexistent path cancels both callbacks, and the break
                            // then skips the delivery below.
                            if (TextUtils.isEmpty(sourcePath) || !new File(sourcePath).exists()) {
                                Logger.log("sourcePath empty or not exists.");
                                new UploadCancelListener().onCancel(null);
                                break;
                            }
                        } else {
                            sourcePath=photoPath;
                        }
                        // The same file Uri goes to both callback styles, wrapped in a one-element
                        // array for the newer one.
                        destUri = Uri.fromFile(new File(sourcePath));
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(new Uri[]{destUri});
                        }
                        if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(destUri);
                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reloads its url extra into the existing WebView, keeping the clients and
        // bridge set up in handleIntent.
        String url = intent.getStringExtra("url");
        webView.loadUrl(url);
    }

    // Webview 客户端回调
    class PageStateClient extends WebViewClient {
        /**
         * Each page start shows the loading indicator, and each finish hides it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoading();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoading();
        }
    }

    // JS交互接口 定义
    class JsBridge {
        Activity activity;

        public JsBridge(Activity activity) {
            this.activity = activity;
        }

        /**
         * JS交互方法，返回上一个页面
         */
        @JavascriptInterface
        public void backToPrevious() {
            // JavascriptInterface methods are called on a WebView background thread, so UI work is
            // posted with runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            });
        }

        /**
         * 调用方式: ld.share
         */
        @JavascriptInterface
        public void share(String params) {
           // params is JSON mapped onto UniteShareBean; the parsed bean is kept in the shareBean
           // field and read later by the posted runnable.
           shareBean= new Gson().fromJson(params,UniteShareBean.class);
           runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   // type selects the action: 1 shares the link page with its thumbnail to
                   // SESSION, 2 to CIRCLE, 3 shares shareImg as an image, 4 copies the link; other
                   // values do nothing.
                   switch (shareBean.type){
                       case 1:
                           shareUtils.shareWebpageWithThumbnail(shareBean.link,
                                   shareBean.title,shareBean.desc,shareBean.imgUrl,WeiChatShareUtils.CircleOrSession.SESSION);
                           break;
                       case 2:
                           shareUtils.shareWebpageWithThumbnail(shareBean.link,
                                   shareBean.title,shareBean.desc,shareBean.imgUrl, WeiChatShareUtils.CircleOrSession.CIRCLE);

                           break;
                       case 3:
                            WeiChatShareUtils.getInstance(UniteShareWebActivity.this).shareImage(shareBean.shareImg);
                           break;
                       case 4:
                           // The link is placed on the clipboard as plain text labelled Link, and
                           // a toast confirms the copy.
                           ClipboardManager clip=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                           clip.setPrimaryClip(ClipData.newPlainText("Link",shareBean.link));
                           ToastUtils.showLong(UniteShareWebActivity.this,"复制成功");
                           break;
                       default:
                           break;
                   }
               }
           });
        }
    }
}
